package com.melrora.base.widget.cyclic;

import com.melrora.base.adapter.BaseViewPagerAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * Pager adapter for CyclicViewPager: the items are laid out with offset copies at each end
 * (the last ones before the first, the first ones after the last), so that paging wraps around.
 */
public abstract class CyclicViewpagerAdapter<T> extends BaseViewPagerAdapter<T> {

    private int mOffset;
    private int mRealCount;

    @Override
    public void updateData(List<T> datas) {
        updateData(datas, 0);
    }

    public void updateData(List<T> datas, int offset) {
        int size = datas == null ? 0 : datas.size();
        mOffset = size == 0 ? 0 : Math.min(offset, size);
        mRealCount = size;
        List<T> pages = new ArrayList<>();
        if (size > 0) {
            pages.addAll(datas.subList(size - mOffset, size));
            pages.addAll(datas);
            pages.addAll(datas.subList(0, mOffset));
        }
        super.updateData(pages);
    }

    public int getOffset() {
        return mOffset;
    }

    public int getRealCount() {
        return mRealCount;
    }

    /** The index in the data of the page at this pager position. */
    public int getNormalPosition(int position) {
        if (mRealCount == 0) {
            return position;
        }
        return ((position - mOffset) % mRealCount + mRealCount) % mRealCount;
    }

    /** The pager position of the real page for this position: a copy at either end maps to its original. */
    public int getPagerPosition(int position) {
        if (mRealCount == 0) {
            return position;
        }
        if (position < mOffset) {
            return position + mRealCount;
        }
        if (position >= mRealCount + mOffset) {
            return position - mRealCount;
        }
        return position;
    }
}
