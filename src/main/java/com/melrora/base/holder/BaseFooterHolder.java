/*
 * Footer row holder whose bound value is a nullable Integer state, which it hands to the
 * subclass's setState on each bind.
 */
package com.melrora.base.holder;

import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.CallSuper;
import androidx.annotation.LayoutRes;

public abstract class BaseFooterHolder extends BaseRecyclerViewHolder<Integer> {

    public BaseFooterHolder(ViewGroup parent, @LayoutRes int itemLayoutId) {
        super(parent, itemLayoutId);
    }

    public BaseFooterHolder(View view) {
        super(view);
    }

    @CallSuper
    @Override
    public void onBindViewHolder(Integer state) {
        super.onBindViewHolder(state);
        // A null state becomes 0, so setState always receives a plain int and subclasses never
        // check for null.
        setState(state == null ? 0 : state);
    }

    public abstract void setState(int state);
}
