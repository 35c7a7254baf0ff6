package com.melrora.base.widget.cyclic;

import android.content.Context;
import android.util.AttributeSet;

import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

/**
 * A ViewPager that wraps around (with a CyclicViewpagerAdapter) and can scroll itself page by page.
 */
public class CyclicViewPager extends ViewPager {

    private static final long AUTO_SCROLL_INTERVAL = 3000L;

    private boolean mAutoScrolling;

    private final Runnable mAutoScrollRunnable = new Runnable() {
        @Override
        public void run() {
            PagerAdapter adapter = getAdapter();
            if (mAutoScrolling && adapter != null && adapter.getCount() > 1) {
                setCurrentItem(getCurrentItem() + 1, true);
            }
            if (mAutoScrolling) {
                postDelayed(this, AUTO_SCROLL_INTERVAL);
            }
        }
    };

    public CyclicViewPager(Context context) {
        this(context, null);
    }

    public CyclicViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
        addOnPageChangeListener(new SimpleOnPageChangeListener() {
            @Override
            public void onPageScrollStateChanged(int state) {
                // once a copy at either end is reached, jump to its original without animation
                if (state == SCROLL_STATE_IDLE && getAdapter() instanceof CyclicViewpagerAdapter) {
                    int current = getCurrentItem();
                    int real = ((CyclicViewpagerAdapter<?>) getAdapter()).getPagerPosition(current);
                    if (real != current) {
                        setCurrentItem(real, false);
                    }
                }
            }
        });
    }

    /** Shows the first real page. */
    public void resetPosition() {
        if (getAdapter() instanceof CyclicViewpagerAdapter) {
            setCurrentItem(((CyclicViewpagerAdapter<?>) getAdapter()).getOffset(), false);
        }
    }

    public void startAutoScroll() {
        stopAutoScroll();
        mAutoScrolling = true;
        postDelayed(mAutoScrollRunnable, AUTO_SCROLL_INTERVAL);
    }

    public void stopAutoScroll() {
        mAutoScrolling = false;
        removeCallbacks(mAutoScrollRunnable);
    }

    @Override
    protected void onDetachedFromWindow() {
        stopAutoScroll();
        super.onDetachedFromWindow();
    }
}
