/*
 * Types 0 and 1 pass touches to VastVideoView.handleTouch and return false. Other types return the
 * result of a BaseTitleBar's gesture detector.
 */
package ui.media;

import android.view.MotionEvent;
import android.view.View;
import android.widget.FrameLayout;

import san.video.VastVideoView;

import com.tallefen.widget.BaseTitleBar;

public final class TouchListener
        implements View.OnTouchListener {
    public final int type;
    public final Object target;

    /**
     * target must be a VastVideoView for types 0 and 1, or the cast in onTouch throws.
     */
    public TouchListener(FrameLayout target, int type) {
        this.type = type;
        this.target = target;
    }

    @Override
    public final boolean onTouch(View view, MotionEvent event) {
        switch (type) {
            default:
                return ((BaseTitleBar) target).gestureDetector.onTouchEvent(event);

            case 0:
                ((VastVideoView) target).handleTouch(view, event);
                return false;

            case 1:
                ((VastVideoView) target).handleTouch(view, event);
                return false;
        }
    }
}
