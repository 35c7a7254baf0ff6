/*
 * Abstract base for list rows bound to data of type T. It forwards each constructor form to
 * BaseRecyclerViewHolder and requires subclasses to reflect a downloading flag.
 */
package com.melrora.base.holder;

import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.LayoutRes;

import com.bumptech.glide.RequestManager;

public abstract class BaseVideoContentViewHolder<T> extends BaseRecyclerViewHolder<T> {
    public BaseVideoContentViewHolder(View itemView) {
        super(itemView);
    }

    public BaseVideoContentViewHolder(ViewGroup parent, @LayoutRes int itemLayoutId) {
        super(parent, itemLayoutId);
    }

    public BaseVideoContentViewHolder(ViewGroup parent, @LayoutRes int itemLayoutId, RequestManager mGlideManager) {
        super(parent, itemLayoutId, mGlideManager);
    }

    /**
     * Subclasses receive true or false and update their own views to match.
     */
    public abstract void updateDownloadStatus(boolean isDownloading);
}
