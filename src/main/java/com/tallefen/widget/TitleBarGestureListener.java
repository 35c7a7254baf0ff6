/*
 * Listens for gestures on a BaseTitleBar, and its double-tap handling depends on the bar's
 * doubleTapListener.
 */
package com.tallefen.widget;

import android.view.GestureDetector;
import android.view.MotionEvent;

import java.util.Objects;

public class TitleBarGestureListener
    extends GestureDetector.SimpleOnGestureListener
{
    public final BaseTitleBar titleBar;
    
    public TitleBarGestureListener(BaseTitleBar titleBar)
    {
        this.titleBar = titleBar;
    }

    @Override
    public boolean onDoubleTap(MotionEvent e)
    {
        // Throws NullPointerException when the title bar has no doubleTapListener; otherwise it
        // returns the default false.
        Objects.requireNonNull(titleBar.doubleTapListener);
        return super.onDoubleTap(e);
    }

}
