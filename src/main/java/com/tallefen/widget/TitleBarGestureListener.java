/*
 * Runs the title bar's double-tap callback, if one is set, whenever a gesture detector reports a
 * double tap.
 */
package com.tallefen.widget;

import android.view.GestureDetector;
import android.view.MotionEvent;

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
        if (titleBar.doubleTapListener != null)
        {
            titleBar.doubleTapListener.run();
        }
        // Returns the superclass result, which is false, so the double tap is reported as not
        // consumed.
        return super.onDoubleTap(e);
    }

}
