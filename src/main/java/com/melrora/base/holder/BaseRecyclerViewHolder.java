package com.melrora.base.holder;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.LayoutRes;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.RequestManager;

/**
 * Base of the list holders: inflates its layout, keeps the bound data and reports child-view
 * events to the adapter's listener.
 */
public class BaseRecyclerViewHolder<T> extends RecyclerView.ViewHolder {

    /** Receives events (such as a click on "view more") from a holder's child views. */
    public interface OnHolderItemClickListener {
        void onHolderChildViewEvent(BaseRecyclerViewHolder holder, int event);
    }

    private T mData;
    private OnHolderItemClickListener mOnHolderItemClickListener;
    public RequestManager mRequestManager;

    public BaseRecyclerViewHolder(View itemView) {
        super(itemView);
    }

    public BaseRecyclerViewHolder(ViewGroup parent, @LayoutRes int itemLayoutId) {
        this(LayoutInflater.from(parent.getContext()).inflate(itemLayoutId, parent, false));
    }

    public BaseRecyclerViewHolder(ViewGroup parent, @LayoutRes int itemLayoutId, RequestManager requestManager) {
        this(parent, itemLayoutId);
        mRequestManager = requestManager;
    }

    public void onBindViewHolder(T data) {
        mData = data;
    }

    public void onUnbindViewHolder() {
    }

    public T getData() {
        return mData;
    }

    public Context getContext() {
        return itemView.getContext();
    }

    public View getView(int id) {
        return itemView.findViewById(id);
    }

    public boolean isSupportImpTracker() {
        return true;
    }

    public OnHolderItemClickListener getOnHolderItemClickListener() {
        return mOnHolderItemClickListener;
    }

    public void setOnHolderItemClickListener(OnHolderItemClickListener listener) {
        mOnHolderItemClickListener = listener;
    }
}
