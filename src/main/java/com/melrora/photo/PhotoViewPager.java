/*
 * ViewPager that notices horizontal drags past the first or last page and reports them to an
 * optional listener, while leaving normal paging to the base class. Each constructor sets a
 * horizontal threshold from the system touch slop and a vertical limit of 30dp.
 * onInterceptTouchEvent saves the down point and compares each later move against it, so the
 * listener can be called on every qualifying move. Size changes are passed on with the page margin
 * taken off.
 */
package com.melrora.photo;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.ViewConfiguration;

import androidx.viewpager.widget.ViewPager;

import q7.a_2;

public class PhotoViewPager extends ViewPager {

    private float mStartDragX;
    private float mStartDragY;
    private float mMinScrollDistanceX;
    private float mMaxScrollDistanceY;
    private a_2 mOnSwipeOutListener;

    public PhotoViewPager(Context context) {
        super(context);
        initView(context);
    }

    public PhotoViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }

    private void initView(Context context) {
        ViewConfiguration viewConfiguration = ViewConfiguration.get(getContext());
        mMinScrollDistanceX = viewConfiguration.getScaledTouchSlop();
        // Converts 30dp to pixels and truncates to a whole pixel; for example, density 2.0 gives
        // 60.
        mMaxScrollDistanceY = (int) (30 * context.getResources().getDisplayMetrics().density);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        try {
            float curX = ev.getX();
            float curY = ev.getY();
            switch (ev.getAction()) {
                case MotionEvent.ACTION_DOWN:
                    mStartDragX = curX;
                    mStartDragY = curY;
                    break;
                case MotionEvent.ACTION_MOVE:
                    // A move that drifts 30dp or more vertically is not treated as a swipe out.
                    if (Math.abs(curY - mStartDragY) >= mMaxScrollDistanceY) break;
                    // A rightward drag beyond the touch slop on page 0 calls b(), and a leftward
                    // one on the last page calls a().
                    if (curX - mStartDragX > mMinScrollDistanceX && getCurrentItem() == 0) {
                        if (mOnSwipeOutListener != null) {
                            mOnSwipeOutListener.b();
                        }
                    } else if (mStartDragX - curX > mMinScrollDistanceX
                            && getCurrentItem() == getAdapter().getCount() - 1) {
                        if (mOnSwipeOutListener != null) {
                            mOnSwipeOutListener.a();
                        }
                    }
            }
            return super.onInterceptTouchEvent(ev);
        } catch (Exception ignored) {
            // Any exception during interception means the event is not intercepted.
            return false;
        }
    }

    // Report sizes without the page margin
    @Override
    public void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w - getPageMargin(), h, oldw - getPageMargin(), oldh);
    }

    public void setOnSwipeOutListener(a_2 listener) {
        mOnSwipeOutListener = listener;
    }
}
