package com.melrora.widget.layoutmanager;

import androidx.recyclerview.widget.StaggeredGridLayoutManager;

/**
 * The staggered grid layout manager of the app's lists; CommonDividerItemDecoration spaces its items by span.
 */
public class CustomStaggeredLayoutManager extends StaggeredGridLayoutManager {

    public CustomStaggeredLayoutManager(int spanCount, int orientation) {
        super(spanCount, orientation);
    }
}
