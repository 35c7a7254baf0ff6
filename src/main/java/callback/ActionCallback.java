package callback;

import android.view.View;

/** Listener of an ad's video player (media view, VAST view); every event has an empty default. */
public abstract class ActionCallback {
    public final int type;

    public ActionCallback(int type) {
        this.type = type;
    }

    public void onReady() {
    }

    public void onAdLoaded() {
    }

    public void onComplete() {
    }

    public void onPlayPause() {
    }

    public void onFinish() {
    }

    public void onAdRewarded() {
    }

    public void onAction(String actionId, boolean completed, boolean skipped) {
    }

    public void onTouchPosition(View clickedView, int xPosition, int yPosition) {
    }
}
