package com.applovin.exoplayer2.h;

import com.brivatix.mads.view.AdTopView;

import ads.fullscreen.FullScreenTopViewAd;
import reward.RewardListener;

/** Shrinker-renamed app listener: the finish (close) button of FullScreenTopViewAd's top bar. */
public final class l0_2 implements AdTopView.OnFinishListener {
    public final FullScreenTopViewAd presenter;

    public l0_2(FullScreenTopViewAd presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onFinish() {
        if (presenter.finishListener != null) {
            ((RewardListener) presenter.finishListener).onFinish();
        }
    }
}
