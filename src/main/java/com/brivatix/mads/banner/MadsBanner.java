package com.brivatix.mads.banner;

import android.view.View;

import com.brivatix.ads.AdError;

import api.AdEventListener;
import api.AdLoadListener;
import callback.BannerListener;
import model.LoadResult;

/**
 * A Mads banner as its renderer sees it: the rendered view is kept and the load and display events go
 * to the banner's load and display listeners.
 */
public class MadsBanner implements BannerListener {
    public AdLoadListener loadListener;
    public AdEventListener displayListener;
    public View adView;

    @Override
    public void onLoaded(View view) {
        adView = view;
        if (loadListener != null) {
            loadListener.onLoaded(new LoadResult());
        }
    }

    @Override
    public void onFailed(AdError error) {
        if (loadListener != null) {
            loadListener.onLoadFailed(error);
        }
    }

    @Override
    public void onClicked() {
        if (displayListener != null) {
            displayListener.onAdClicked();
        }
    }

    @Override
    public void onClosed() {
        if (displayListener != null) {
            displayListener.onClosed(false);
        }
    }
}
