/*
 * Abstract list-row holder that shows a cycling image pager built from one bound data object. The
 * constructor sizes the row, then asks the subclass for the pager, adapter and indicator and wires
 * them together. Adapter clicks are routed to onPageItemClicked, and indicator page changes are
 * routed to bindItemView. Each bind pulls the page list and ad list out of the data and refreshes
 * the adapter. It then resets the pager position on a later message and refreshes the indicator.
 * Auto-scroll is stopped whenever the row is unbound.
 */
package com.melrora.base.holder;

import android.view.ViewGroup;

import androidx.annotation.CallSuper;
import androidx.annotation.LayoutRes;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.bumptech.glide.RequestManager;
import com.melrora.base.adapter.BaseViewPagerAdapter;
import com.brivatix.utils.DeviceUtils;
import com.melrora.base.widget.cyclic.CirclePageIndicator;
import com.melrora.base.widget.cyclic.CyclicViewPager;
import com.melrora.base.widget.cyclic.CyclicViewpagerAdapter;
import com.melrora.frame.R;

import pager.NextPageHandler;

import java.util.List;

public abstract class BaseImgPagerHolder<D, T, A> extends BaseRecyclerViewHolder<D> implements NextPageHandler {

    private CyclicViewPager mViewPager;
    private CirclePageIndicator mIndicator;
    private CyclicViewpagerAdapter<T> mAdapter;

    public BaseImgPagerHolder(ViewGroup parent, @LayoutRes int itemLayoutId, RequestManager glideManager) {
        super(parent, itemLayoutId, glideManager);
        // The height is set before the subclass builds its views, so createCyclicViewPager and the
        // others run against an item view that already has its final layout params.
        resetLayoutParams();
        mViewPager = createCyclicViewPager();
        mAdapter = createViewPagerAdapter();
        mAdapter.setPagerClickListener(new BaseViewPagerAdapter.PagerClickListener<T>() {
            @Override
            public void onPageItemClicked(int position, T data) {
                BaseImgPagerHolder.this.onPageItemClicked(position, data);
            }
        });
        mViewPager.setAdapter(mAdapter);
        mIndicator = createCirclePageIndicator();
        mIndicator.setViewPager(mViewPager);
        mIndicator.setOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                // The indicator reports a cyclic pager position, so it is first mapped through
                // getPagerPosition before the item is looked up; getItem returns null if the
                // mapped index is outside the adapter's count.
                bindItemView(position, getItem(mAdapter.getPagerPosition(position)));
            }
        });
    }

    public abstract CyclicViewPager createCyclicViewPager();

    public abstract CyclicViewpagerAdapter<T> createViewPagerAdapter();

    public abstract CirclePageIndicator createCirclePageIndicator();

    public abstract void bindItemView(int position, T data);

    /**
     * 广告位开始加载
     */
    public abstract void startLoadAd(D contentData, List<A> ads);

    public boolean canCycleWhenOneItem() {
        return true;
    }

    @CallSuper
    @Override
    public void onBindViewHolder(D data) {
        super.onBindViewHolder(data);
        // A null bind leaves the pager showing whatever it held before.
        if (data == null) {
            return;
        }
        bindViewPager(data);
    }

    public void notifyImgPagerChanged() {
        mAdapter.notifyDataSetChanged();
    }

    @Override
    public void toNextPage() {
    }

    @CallSuper
    @Override
    public void onUnbindViewHolder() {
        super.onUnbindViewHolder();
        // Stopped here so a recycled row does not keep scrolling off screen.
        stopAutoScroll();
    }

    public void resetLayoutParams() {
        // Height is 56% of the screen width minus 16dp on each side, plus 14dp. For example, with
        // a width of 1080px, 16dp at 48px and 14dp at 42px: (1080 - 96) * 0.56 = 551.04, truncated
        // to 551, plus 42 gives 593px.
        int pagerHeight = (int) ((DeviceUtils.getScreenWidth(getContext())
                - getContext().getResources().getDimensionPixelOffset(R.dimen.common_dimens_16dp) * 2)
                * 0.56)
                + getContext().getResources().getDimensionPixelOffset(R.dimen.common_dimens_14dp);
        RecyclerView.LayoutParams params = new RecyclerView.LayoutParams(RecyclerView.LayoutParams.MATCH_PARENT,
                pagerHeight);
        itemView.setLayoutParams(params);
    }

    public void onPageItemClicked(int position, T data) {
        //do nothing
    }

    public void bindViewPager(D data) {
        List<T> items = getViewPagerData(data);
        updateItems(items);
        List<A> ads = getAdPagerData(data);
        if (ads != null && !ads.isEmpty()) {
            startLoadAd(data, ads);
        }
        // resetPosition is posted, not called directly, so it runs after updateData and the rest
        // of this bind have finished on the main thread.
        getCyclicViewPager().post(new Runnable() {
            @Override
            public void run() {
                getCyclicViewPager().resetPosition();
            }
        });
        // This runs after updateItems, so mAdapter.getOffset reflects the new data.
        updateIndicator(items);
    }

    public abstract List<A> getAdPagerData(D data);

    public abstract List<T> getViewPagerData(D data);

    public CyclicViewPager getCyclicViewPager() {
        return mViewPager;
    }

    public CirclePageIndicator getIndicator() {
        return mIndicator;
    }

    public void updateItems(List<T> items) {
        // An empty list uses the one-argument update. Otherwise the second argument is 1, except
        // for a single item when canCycleWhenOneItem is false, where it is 0. So three items pass
        // 1, and one item passes 1 by default.
        if (items.isEmpty()) {
            mAdapter.updateData(items);
        } else {
            boolean notKeepFirst = items.size() == 1 && !canCycleWhenOneItem();
            mAdapter.updateData(items, notKeepFirst ? 0 : 1);
        }
    }

    /**
     * Returns null for any index outside 0..getCount()-1 instead of letting the adapter fail.
     */
    public T getItem(int position) {
        if (position >= 0 && position < mAdapter.getCount()) {
            return mAdapter.getItem(position);
        }
        return null;
    }

    /**
     * Out-of-range positions are returned unchanged rather than mapped.
     */
    public int getPosition(int position) {
        if (position >= 0 && position < mAdapter.getCount()) {
            return mAdapter.getNormalPosition(position);
        }
        return position;
    }

    public void updateIndicator(List<T> items) {
        mIndicator.notifyChanged();
        if (items != null && !items.isEmpty()) {
            mIndicator.onPageSelected(mAdapter.getOffset());
        }
    }

    public void startAutoScroll() {
        // Guards against a subclass whose createCyclicViewPager returned null.
        if (null != mViewPager) {
            mViewPager.startAutoScroll();
        }
    }

    public void stopAutoScroll() {
        if (null != mViewPager) {
            mViewPager.stopAutoScroll();
        }
    }
}
