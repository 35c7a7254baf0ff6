/*
 * A RecyclerView that opts out of nested scrolling. Both startNestedScroll overloads report false
 * without calling super, and both stopNestedScroll overloads do nothing, so the list never hands
 * its scroll distances to an enclosing nested-scrolling parent.
 */
package com.melrora.widget;

import android.content.Context;
import android.util.AttributeSet;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

public class NoNestedScrollRecycleView extends RecyclerView {
    public NoNestedScrollRecycleView(@NonNull Context context) {
        super(context);
    }

    public NoNestedScrollRecycleView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public NoNestedScrollRecycleView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    @Override
    public void stopNestedScroll() {
    }

    /**
     * Returning false tells RecyclerView's own touch and fling handling that no cooperating parent
     * was found.
     */
    @Override
    public boolean startNestedScroll(int axes) {
        return false;
    }

    @Override
    public void stopNestedScroll(int type) {
    }

    @Override
    public boolean startNestedScroll(int axes, int type) {
        return false;
    }
}
