package com.applovin.exoplayer2.ads;

import android.content.Context;

import com.brivatix.mads.view.TextProgress;

import ads.fullscreen.BaseFullScreenPresenter;

/**
 * Shrinker-merged app listener (presenter, context, case): case 4 is the call-to-action button of the
 * native interstitial, which opens the ad as a "cardbutton" click.
 */
public final class c0_2 implements TextProgress.OnProgressSelectListener {
    public final Object target;
    public final Context context;
    public final int type;

    public c0_2(Object target, Context context, int type) {
        this.target = target;
        this.context = context;
        this.type = type;
    }

    @Override
    public void onSelected(boolean completed, boolean skipped) {
        if (type == 4) {
            ((BaseFullScreenPresenter) target).triggerAction(context, "cardbutton", skipped ? -2 : completed ? -3 : -1);
        }
    }
}
