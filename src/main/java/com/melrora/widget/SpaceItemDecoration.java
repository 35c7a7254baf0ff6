/*
 * Adds spacing around RecyclerView items by filling each item's offset rectangle in
 * getItemOffsets. For GridLayoutManager and StaggeredGridLayoutManager it splits the horizontal
 * space across columns by span index, so every column loses the same width, and puts the vertical
 * space under each item, optionally none under the last row. For a LinearLayoutManager it adds
 * space only after each item along the scroll direction, except after the last item. Items whose
 * adapter position is below mFromIndex get no offsets at all.
 */
package com.melrora.widget;

import android.graphics.Rect;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

public class SpaceItemDecoration extends RecyclerView.ItemDecoration {

    private int mHorizontalSpace;
    private int mVerticalSpace;
    /**
     * Adapter positions below this value get no spacing; it can also be changed later through
     * setFromIndex.
     */
    public int mFromIndex;
    /**
     * When true, grid items in the last row get a zero bottom offset so the list ends flush.
     */
    private boolean mSpaceInner;

    public SpaceItemDecoration(int space) {
        this( space,  space);
    }

    public int getFromIndex() {
        return mFromIndex;
    }

    public SpaceItemDecoration(int horizontal, int vertical) {
        this(horizontal, vertical, 0);
    }

    public SpaceItemDecoration(int horizontal, int vertical, int from ) {
        this(horizontal, vertical, from, false);
    }

    public SpaceItemDecoration(int horizontal, int vertical, boolean inner ) {
        this(horizontal, vertical, 0, inner);
    }

    public SpaceItemDecoration(int horizontal, int vertical, int from,boolean inner) {
        mHorizontalSpace = horizontal;
        mVerticalSpace = vertical;
        mFromIndex = from;
        mSpaceInner = inner;
    }

    @Override
    public void getItemOffsets(Rect outRect, View view,
                               RecyclerView parent, RecyclerView.State state) {
        // A view that is not bound to an adapter position reports RecyclerView.NO_POSITION (-1),
        // which is below the default start index of 0, so it returns with no offsets.
        int position = parent.getChildAdapterPosition(view);
        if (position < mFromIndex) {
            return;
        }
        RecyclerView.LayoutManager layoutManager = parent.getLayoutManager();
        if ((layoutManager instanceof GridLayoutManager) || (layoutManager instanceof StaggeredGridLayoutManager)) {
            int column = 0;
            // Column stays 0 when the params are of neither grid type.
            if (view.getLayoutParams() instanceof GridLayoutManager.LayoutParams) {
                GridLayoutManager.LayoutParams layoutParams = (GridLayoutManager.LayoutParams) view.getLayoutParams();
                column = layoutParams.getSpanIndex();
            } else if (view.getLayoutParams() instanceof StaggeredGridLayoutManager.LayoutParams) {
                StaggeredGridLayoutManager.LayoutParams layoutParams = (StaggeredGridLayoutManager.LayoutParams) view.getLayoutParams();
                column = layoutParams.getSpanIndex();
            }
            // 获取该 RecyclerView 的列数
            int spanCount = getSpanCount(parent);
            // 计算当前 item 所处的列数
            int position1 = column % spanCount;
                // Each item ends up with mHorizontalSpace/spanCount of horizontal offset, and
                // adjacent columns share one full gap. For example, with space 30 and 3 spans,
                // column 0 gets left 0 and right 20, column 1 gets 10 and 10, and column 2 gets 20
                // and 0. Integer division can lose a pixel when space is not divisible by
                // spanCount.
                outRect.left = mHorizontalSpace * position1 / spanCount;
                outRect.right = mHorizontalSpace - (position1 + 1) * mHorizontalSpace / spanCount;
            if(mSpaceInner){

                int itemCount = state.getItemCount();
                // 计算最后一行首个索引的前一个位置（后续据此判断当前 item 是否在最后一行）
                int lastCount = itemCount % spanCount == 0 ? itemCount - 1 - spanCount : itemCount - itemCount % spanCount - 1;
                // 如果是最后一行，则不需要底部间距
                if (position == lastCount + position1 + 1) {
                    outRect.bottom = 0;
                } else {
                    outRect.bottom = mVerticalSpace;
                }
            }else{
                outRect.bottom = mVerticalSpace;
            }
        } else if (layoutManager instanceof LinearLayoutManager) {
            // A horizontal list only gets a right gap between neighbours; the item at
            // layoutManager.getItemCount() - 1 gets none.
            if (((LinearLayoutManager) layoutManager).getOrientation() == RecyclerView.HORIZONTAL) {
                outRect.bottom = 0;
                outRect.top = 0;
                outRect.left = 0;
                if (position == layoutManager.getItemCount() - 1) {
                    outRect.right = 0;
                } else {
                    outRect.right = mHorizontalSpace;
                }
            } else {
                // A vertical list only gets a bottom gap between neighbours, and the last item
                // gets none.
                outRect.right = 0;
                outRect.top = 0;
                outRect.left = 0;
                if (position == layoutManager.getItemCount() - 1) {
                    outRect.bottom = 0;
                } else {
                    outRect.bottom = mVerticalSpace;
                }
            }
        }
    }

    /**
     * Returns 1 for any other layout manager, so the column modulo in getItemOffsets always yields
     * 0 in that case.
     */
    public int getSpanCount(RecyclerView parent) {
        // 列数
        RecyclerView.LayoutManager layoutManager = parent.getLayoutManager();
        int spanCount = 1;
        if (layoutManager instanceof GridLayoutManager) {
            spanCount = ((GridLayoutManager) layoutManager).getSpanCount();
        } else if (layoutManager instanceof StaggeredGridLayoutManager) {
            spanCount = ((StaggeredGridLayoutManager) layoutManager).getSpanCount();
        }
        return spanCount;
    }

    public void setFromIndex(int fromWidth) {
        mFromIndex = fromWidth;
    }

}
