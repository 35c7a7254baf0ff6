/*
 * Base list holder that stores display flags and an operation listener; the flags default to
 * editable, expanded, show-more and long-open enabled. Setters return the holder so calls can be
 * chained, and subclasses fill in initView, bindModel and updateModel.
 */
package com.melrora.main.media.holder;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import core.data.BaseItem;

import listener.OpListener;

public class BaseLocalHolder extends RecyclerView.ViewHolder {
    private final static String TAG = "BaseViewHolder";
    public OpListener mOpListener;
    public boolean mIsEditable = true;

    public boolean mIsExpanded = true;
    public boolean mIsShowMore = true;
    public boolean mIsSupportLongOpen = true;

    public BaseLocalHolder(View itemView) {
        super(itemView);

        // Runs inside this constructor, before any subclass field initializers, so subclass fields
        // read in initView still hold their default values.
        initView(itemView);
    }

    public void initView(View root) {

    }

    public void bindModel(BaseItem item, int position) {

    }

    public void updateModel(BaseItem item) {

    }
    public BaseLocalHolder setIsEditable(boolean isEditable) {
        mIsEditable = isEditable;
        return this;
    }

    public BaseLocalHolder setIsExpanded(boolean isExpanded) {
        mIsExpanded = isExpanded;
        return this;
    }

    public BaseLocalHolder setIsShowMore(boolean isShow) {
        mIsShowMore = isShow;
        return this;
    }

    public BaseLocalHolder setIsSupportLongOpen(boolean enableLong) {
        mIsSupportLongOpen = enableLong;
        return this;
    }
    public BaseLocalHolder setOpListener(OpListener listener) {
        mOpListener = listener;
        return this;
    }


}
