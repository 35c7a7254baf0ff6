/*
 * Row holder that always uses the feed_empty_card layout, whatever its data type.
 */
package com.melrora.base.holder;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.melrora.frame.R;

public class EmptyViewHolder<T> extends BaseRecyclerViewHolder<T> {

    public EmptyViewHolder(ViewGroup parent) {
        super(parent, R.layout.feed_empty_card);
    }

    /**
     * Inflates that same layout with attachToRoot false, so the caller decides when to add it to
     * the parent.
     */
    public static View inflateView(ViewGroup parent) {
        return LayoutInflater.from(parent.getContext()).inflate(R.layout.feed_empty_card, parent, false);
    }
}
