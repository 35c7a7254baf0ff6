package com.melrora.widget.layoutmanager;

import android.content.Context;
import android.util.AttributeSet;

import androidx.recyclerview.widget.StaggeredGridLayoutManager;

/**
 * Staggered grid of the widget kit's lists; its spacing is set by CommonDividerItemDecoration.
 */
public class CustomStaggeredLayoutManager extends StaggeredGridLayoutManager {

    public CustomStaggeredLayoutManager(int spanCount, int orientation) {
        super(spanCount, orientation);
    }

    public CustomStaggeredLayoutManager(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
    }
}
