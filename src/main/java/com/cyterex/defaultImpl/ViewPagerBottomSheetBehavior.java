package com.cyterex.defaultImpl;

import android.view.View;
import android.view.ViewGroup;

import androidx.core.view.ScrollingView;
import androidx.core.view.ViewCompat;
import androidx.viewpager.widget.ViewPager;

/**
 * Makes a bottom sheet scroll with the list of its ViewPager's current page: the sheet's BottomSheetBehavior
 * follows the first nested-scrolling view it finds at layout, so only the current page's scrolling views are
 * left nested-scrolling and the sheet is laid out again.
 */
public class ViewPagerBottomSheetBehavior {

    private final View sheet;

    public ViewPagerBottomSheetBehavior(View sheet) {
        this.sheet = sheet;
    }

    public void updateScrollingChild() {
        ViewPager pager = findPager(sheet);
        if (pager == null) {
            return;
        }
        for (int i = 0; i < pager.getChildCount(); i++) {
            View page = pager.getChildAt(i);
            // pages are laid out side by side; the current one starts where the pager has scrolled to
            setNestedScrolling(page, page.getLeft() == pager.getScrollX());
        }
        sheet.requestLayout();
    }

    private static ViewPager findPager(View view) {
        if (view instanceof ViewPager) {
            return (ViewPager) view;
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                ViewPager pager = findPager(group.getChildAt(i));
                if (pager != null) {
                    return pager;
                }
            }
        }
        return null;
    }

    // the page's scrolling views (lists, nested scroll views) take part in the sheet's drag or not
    private static void setNestedScrolling(View view, boolean enabled) {
        if (view instanceof ScrollingView) {
            ViewCompat.setNestedScrollingEnabled(view, enabled);
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                setNestedScrolling(group.getChildAt(i), enabled);
            }
        }
    }
}
