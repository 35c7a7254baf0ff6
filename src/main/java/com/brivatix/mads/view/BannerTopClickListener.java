/*
 * Forwards a tap on the banner's close button to the banner's finish listener, read on each click,
 * so a listener set later still works; with none set the tap is ignored.
 */
package com.brivatix.mads.view;

import android.view.View;

public class BannerTopClickListener implements View.OnClickListener {
    public final AdBannerTopView bannerView;

    public BannerTopClickListener(AdBannerTopView bannerView) {
        this.bannerView = bannerView;
    }

    @Override
    public void onClick(View v) {
        AdTopView.OnFinishListener listener = bannerView.finishClickListener;
        if (listener != null) {
            listener.onFinish();
        }
    }
}
