/*
 * ViewPager whose swipe paging can be turned off. After setCanScroll(false), both touch hooks
 * return false before reaching ViewPager, so it neither intercepts nor handles touches.
 */
package com.braberio.widget.easynavigation.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.viewpager.widget.ViewPager;

public class CustomViewPager extends ViewPager {

    private boolean isCanScroll = true;

    public CustomViewPager(Context context) {
        super(context);
    }

    public CustomViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent event) {
        return isCanScroll && super.onInterceptTouchEvent(event);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        return isCanScroll && super.onTouchEvent(event);
    }

    /**
     * Takes effect from the next touch event; page changes made in code are not affected.
     */
    public void setCanScroll(boolean isCanScrollParam) {
        this.isCanScroll = isCanScrollParam;
    }

}
