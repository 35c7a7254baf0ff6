package com.braberio.ad.dsp;

import android.view.View;

import ads.fullscreen.BaseFullScreenPresenter;

/**
 * Merged click listener (target, case): case 6 is a click on the image of a full-screen image ad
 * (FullScreenTopViewAd), opened as a "cardnonbutton" click.
 */
public final class ClickDispatcher implements View.OnClickListener {
    public final Object target;
    public final int action;

    public ClickDispatcher(Object target, int action) {
        this.target = target;
        this.action = action;
    }

    @Override
    public void onClick(View v) {
        if (action == 6) {
            ((BaseFullScreenPresenter) target).triggerCardAction(v.getContext());
        }
    }
}
