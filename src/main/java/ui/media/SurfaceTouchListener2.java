/*
 * Hands each touch to the owner's handleTouch and returns false, leaving the view's own touch
 * handling to run.
 */
package ui.media;

import android.view.MotionEvent;
import android.view.View;

import san.video.VastVideoView;

public final class SurfaceTouchListener2
        implements View.OnTouchListener {
    public final VastVideoView owner;

    public SurfaceTouchListener2(VastVideoView owner) {
        this.owner = owner;
    }

    @Override
    public final boolean onTouch(View view, MotionEvent event) {
        owner.handleTouch(view, event);
        return false;
    }
}
