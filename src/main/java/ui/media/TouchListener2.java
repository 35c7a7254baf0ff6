/*
 * Forwards touches to the owner's handleTouch for every type value, since both branches do the
 * same. It always returns false, so the view's own touch handling continues.
 */
package ui.media;

import android.view.MotionEvent;
import android.view.View;

import san.video.VastVideoView;

public final class TouchListener2 implements View.OnTouchListener {
    public final int type;
    public final VastVideoView owner;

    public TouchListener2(VastVideoView owner, int type) {
        this.type = type;
        this.owner = owner;
    }

    @Override
    public final boolean onTouch(View view, MotionEvent event) {
        switch (type) {
            default:
                owner.handleTouch(view, event);
                break;

            case 0:
                owner.handleTouch(view, event);
                break;
        }
        return false;
    }
}
