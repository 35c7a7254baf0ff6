/*
 * Abstract RecyclerView adapter over a list of BaseItem that maps group, video and music items to
 * view-type constants and leaves view holders to subclasses. Callers replace the whole list with
 * setItems or patch it with updateItem, delItem and removeItems, and each sends the matching
 * fine-grained notification. A scroll listener added on attach feeds an optional
 * ImpressionTracker, which is released on detach.
 */
package com.melrora.search.adapter;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import tracker.ImpressionTracker;

import model.GroupItem;
import core.data.BaseItem;

import listener.OpListener;

import mediaitem.MusicItem;
import mediaitem.VideoItem;


import java.util.ArrayList;
import java.util.List;

public abstract class BaseSearchLocalAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private static final String TAG = "BaseSearchLocalAdapter";

    public static final int TYPE_CONTAINER = 257;

    /**
     * 视频
     */
    public static final int TYPE_VIDEO = 259;

    public static final int TYPE_MUSIC = 260;

    public static final int TYPE_APP = 261;

    public static final int TYPE_FILE = 262;

    public List<BaseItem> mItems = new ArrayList<>();

    public OpListener mOpListener;

    public View.OnClickListener onMoreMenuClickListener;

    public boolean mIsEditable = true;

    public boolean mIsExpanded = true;

    public ImpressionTracker mImpressionTracker;

    /**
     * 以item数据为参数，对外提供单条数据刷新
     */
    public void updateItem(BaseItem updatedItem) {
        // Matching uses equals, so the passed object replaces the first equal element at the same
        // index; it is also sent as the change payload for partial binding.
        if (mItems.contains(updatedItem)) {
            int position = mItems.indexOf(updatedItem);
            mItems.remove(position);
            mItems.add(position, updatedItem);
            notifyItemChanged(position, updatedItem);

        }
    }

    /**
     * 以item数据为参数，对外提供单条数据删除
     */
    public synchronized void delItem(BaseItem removedItem) {
        if (!mItems.contains(removedItem)) {
            return;
        }

        // The index is taken before removal so notifyItemRemoved gets the old position;
        // remove(Object) drops the same first equal element that indexOf found.
        int position = mItems.indexOf(removedItem);
        mItems.remove(removedItem);
        notifyItemRemoved(position);
    }

    public void removeItems(List<BaseItem> removedData) {
        // Nothing is removed unless every given item is present, and an empty list removes
        // nothing. Walking backwards keeps unvisited indices stable: for [a, b, c] minus [a, c],
        // index 2 is removed and notified, then index 0.
        if (mItems.containsAll(removedData)) {
            for (int i = mItems.size() - 1; i >= 0; i--) {
                if (removedData.contains(mItems.get(i))) {
                    this.mItems.remove(i);
                    this.notifyItemRemoved(i);
                }
            }
        }
    }

    public void setOpListener(OpListener opListener) {
        this.mOpListener = opListener;
    }

    public void setIsEditable(boolean isEditable) {
        this.mIsEditable = isEditable;
    }

    public boolean isEditable() {
        return this.mIsEditable;
    }

    public void setIsExpanded(boolean isExpanded) {
        this.mIsExpanded = isExpanded;
    }

    @Override
    public int getItemViewType(int position) {
        BaseItem item = mItems.get(position);
        if (item instanceof GroupItem) {
            return TYPE_CONTAINER;
        } else if (item instanceof VideoItem) {
            return TYPE_VIDEO;
        } else if (item instanceof MusicItem) {
            return TYPE_MUSIC;
        }

        // Any other item type falls back to the default view type 0.
        return super.getItemViewType(position);
    }

    // 每次adapter变化时，清空所有数据，重新赋值
    public void setItems(List<BaseItem> itemsData) {
        // The elements are copied into the existing list, so later changes to the caller's list do
        // not reach the adapter.
        mItems.clear();
        this.mItems.addAll(itemsData);
        this.notifyDataSetChanged();
    }

    public void clearDataAndNotify() {
        mItems.clear();
        this.notifyDataSetChanged();
    }

    public void setImpressionTracker(ImpressionTracker impressionTracker) {
        mImpressionTracker = impressionTracker;
    }

    private RecyclerView.OnScrollListener mScrollListener = new RecyclerView.OnScrollListener() {
        @Override
        public void onScrollStateChanged(final RecyclerView recyclerView, final int newState) {
            super.onScrollStateChanged(recyclerView, newState);
            // Any scroll state change marks the tracker as scrolled, but impressions are recorded
            // only when scrolling settles to idle.
            ImpressionTracker impressionTracker = mImpressionTracker;
            if (impressionTracker != null) {
                if (!impressionTracker.scrolled) {
                    impressionTracker.scrolled = true;
                }
                if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                    // 滚动监听变化，只在滚动完成时，进行曝光
                    impressionTracker.trackImpressions();
                }

            }
        }
    };

    @Override
    public int getItemCount() {
        return mItems.size();
    }

    @Override
    public void onAttachedToRecyclerView(final RecyclerView recyclerView) {
        super.onAttachedToRecyclerView(recyclerView);
        recyclerView.addOnScrollListener(mScrollListener);
    }

    @Override
    public void onDetachedFromRecyclerView(final RecyclerView recyclerView) {
        super.onDetachedFromRecyclerView(recyclerView);
        // The listener is removed and the tracker released only when a tracker has been set.
        if (mImpressionTracker != null) {
            recyclerView.removeOnScrollListener(mScrollListener);
            mImpressionTracker.release();
        }
    }
}
