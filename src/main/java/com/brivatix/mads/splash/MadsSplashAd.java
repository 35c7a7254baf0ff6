/*
 * Loads a splash ad and opens it in SplashAdActivity. innerLoad reuses or creates a SplashAdLoader
 * and attaches a listener that maps loader events to onAdLoaded, onAdLoadError or notifyAdAction.
 * show first requires isAdReady, then checks context, a valid ad and expiry in turn. It launches
 * SplashAdActivity from the loader's own context, not the Activity passed in, and hands it the
 * loader's adapter. Failures after the context check go to listener.onAdFailed and are logged.
 */
package com.brivatix.mads.splash;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Context;

import com.brivatix.ads.AdError;
import com.brivatix.ads.AdFormat;
import com.brivatix.ads.base.IAdListener;
import com.brivatix.mads.base.BaseMadsAd;

import adapter.AdHolder;
import adapter.ISplashAd;

import model.AdItem;

import logging.Logger;

import app.ads2.SplashAdLoader;

import ads.fullscreen.FullScreenAdListener;

public class MadsSplashAd extends BaseMadsAd implements ISplashAd {
    private static final String TAG = "Mads.SplashAd";
    /**
     * Created on the first innerLoad and reused afterwards; isAdReady is false while it is null.
     */
    private SplashAdLoader mSplashLoader;

    @Override
    public void innerLoad() {
        super.innerLoad();
        if (this.mSplashLoader == null) {
            this.mSplashLoader = new SplashAdLoader(mContext, getAdInfo());
        }
        SplashAdLoader splashLoader = this.mSplashLoader;
        splashLoader.listener = new FullScreenAdListener() {
            @Override
            public final void onAdClicked() {
                Logger.debug(MadsSplashAd.TAG, "#onSplashClicked");
                MadsSplashAd.this.notifyAdAction(IAdListener.AdAction.AD_ACTION_CLICKED);
            }

            @Override
            public final void onAdRewarded() {
            }

            @Override
            public final void onAdLoaded() {
                MadsSplashAd.this.onAdLoaded(new AdHolder(MadsSplashAd.this.getAdInfo(), MadsSplashAd.this));
                Logger.debug(MadsSplashAd.TAG, "#onSplashLoaded");
            }

            @Override
            public final void onAdClosed() {
                MadsSplashAd.this.notifyAdAction(IAdListener.AdAction.AD_ACTION_CLOSED);
                Logger.debug(MadsSplashAd.TAG, "#onSplashDismissed");
            }

            @Override
            public final void onAdShown() {
                Logger.debug(MadsSplashAd.TAG, "#onSplashShown");
                MadsSplashAd.this.notifyAdAction(IAdListener.AdAction.AD_ACTION_IMPRESSION);
            }

            @Override
            public final void onAdFailed(AdError adError) {
                Logger.debug(MadsSplashAd.TAG, "#onSplashShowError:" + adError.getErrorMessage());
                MadsSplashAd.this.notifyAdAction(IAdListener.AdAction.AD_ACTION_IMPRESSION_ERROR);
            }

            @Override
            public final void onAdRenderFailed(AdError adError) {
                MadsSplashAd.this.onAdLoadError(adError);
                Logger.debug(MadsSplashAd.TAG, "#onSplashFailed errorCode=" + adError.getErrorMessage());
            }
        };
        splashLoader.load();
    }

    @Override
    public void show(Activity activity) {
        Logger.debug(TAG, "Splash show, isReady = " + isAdReady() + ", mSpotId = " + this.mSpotId);
        // When the ad is not ready, nothing happens and no callback fires.
        if (isAdReady()) {
            SplashAdLoader splashLoader = this.mSplashLoader;
            String message;
            // A null context is only logged; unlike the other failures, the listener is not told.
            if (splashLoader.context == null) {
                message = "context is null.";
            } else if (!splashLoader.hasValidAd()) {
                // The listener is non-null here because the loader is only created in innerLoad,
                // which sets the listener straight after.
                splashLoader.listener.onAdFailed(new AdError(1001, "No ad to show!"));
                message = "ad is not ready.";
            } else if (splashLoader.isExpired()) {
                splashLoader.listener.onAdFailed(AdError.AD_EXPIRED);
                message = "ad is expired.";
            } else {
                try {
                    // start rethrows ActivityNotFoundException unchanged because it is already a
                    // RuntimeException, so the catch below still matches it.
                    SplashAdActivity.start(splashLoader.context, splashLoader.adapter);
                    return;
                } catch (ActivityNotFoundException e) {
                    // Reports code 2001 and returns without reaching the shared log line; it logs
                    // its own warning instead.
                    splashLoader.listener.onAdFailed(new AdError(2001,
                            "Activity not found - did you declare it in AndroidManifest.xml?"));
                    Logger.warn("Mads.SplashLoader", "Activity not found - did you declare it in AndroidManifest.xml?");
                    return;
                } catch (Exception e) {
                    // Any other launch failure is also code 2001, carrying the exception's
                    // message, and is logged below.
                    splashLoader.listener.onAdFailed(new AdError(2001, e.getMessage()));
                    message = "Open splash activity error : " + e.getMessage();
                }
            }
            Logger.warn("Mads.SplashLoader", message);
        }
    }

    public MadsSplashAd(Context context, String str) {
        super(context, str, null);
    }

    @Override
    public void destroy() {
    }

    @Override
    public AdItem getAdData() {
        if (this.mSplashLoader != null) {
            return this.mSplashLoader.getFirstItem();
        }
        return null;
    }

    @Override
    public AdFormat getAdFormat() {
        return AdFormat.SPLASH;
    }

    @Override
    public boolean isAdReady() {
        return this.mSplashLoader != null && this.mSplashLoader.hasValidAd();
    }
}
