/*
 * Loads and shows a rewarded full-screen ad. innerLoad reuses or creates a RewardedAdLoader,
 * attaches a FullScreenAdListener that maps loader events onto base-class calls, and starts the
 * load. show first requires isAdReady, then checks context, content and expiry in that order,
 * reporting failures through the same listener. A VAST item whose data is not parsed yet goes to
 * VastLoader first; any other item is shown by the loader directly. isAdReady and getAdData both
 * read the loader and give false or null before the first load.
 */
package com.brivatix.mads.rewarded;

import android.content.Context;

import com.brivatix.ads.AdError;
import com.brivatix.ads.AdFormat;
import com.brivatix.ads.base.IAdListener;
import com.brivatix.mads.base.BaseMadsAd;

import adapter.AdHolder;
import adapter.IRewardedAd;

import model.AdItem;

import logging.Logger;

import app.ads.rewarded.RewardedAdLoader;
import app.ads.rewarded.VastLoadCallback;

import san.vast.VastLoader;

import ads.worker.AdUtils;

import ads.fullscreen.FullScreenAdListener;

public class MadsRewardedAd extends BaseMadsAd implements IRewardedAd {
    private static final String TAG = "Mads.Rewarded";
    /**
     * Created on the first innerLoad and kept for later loads.
     */
    private RewardedAdLoader mRewardedLoader;

    @Override
    public void innerLoad() {
        super.innerLoad();
        Logger.debug(TAG, "#innerLoad()" + getPlacementId());
        // Later loads reuse the loader, but each one installs a new callback in place of the
        // previous one.
        if (this.mRewardedLoader == null) {
            this.mRewardedLoader = new RewardedAdLoader(mContext, getAdInfo());
        }
        RewardedAdLoader rewardedLoader = this.mRewardedLoader;
        rewardedLoader.callback = new FullScreenAdListener() {
            @Override
            public final void onAdClicked() {
                Logger.debug(MadsRewardedAd.TAG, "#onRewardedVideoAdClicked");
                MadsRewardedAd.this.notifyAdAction(IAdListener.AdAction.AD_ACTION_CLICKED);
            }

            @Override
            public final void onAdRewarded() {
                Logger.debug(MadsRewardedAd.TAG, "#onUserEarnedReward");
                // A granted reward is reported as the COMPLETE action.
                MadsRewardedAd.this.notifyAdAction(IAdListener.AdAction.AD_ACTION_COMPLETE);
            }

            @Override
            public final void onAdLoaded() {
                Logger.debug(MadsRewardedAd.TAG, "#onRewardedVideoAdLoaded");
                MadsRewardedAd.this.onAdLoaded(new AdHolder(MadsRewardedAd.this.getAdInfo(), MadsRewardedAd.this));
            }

            @Override
            public final void onAdClosed() {
                Logger.debug(MadsRewardedAd.TAG, "#onRewardedVideoAdClose");
                MadsRewardedAd.this.notifyAdAction(IAdListener.AdAction.AD_ACTION_CLOSED);
            }

            @Override
            public final void onAdShown() {
                Logger.debug(MadsRewardedAd.TAG, "#onRewardedVideoAdShown");
                MadsRewardedAd.this.notifyAdAction(IAdListener.AdAction.AD_ACTION_IMPRESSION);
            }

            @Override
            public final void onAdFailed(AdError adError) {
                Logger.debug(MadsRewardedAd.TAG, "#onRewardedVideoAdShowError:" + adError.getErrorMessage());
                // show uses this path for missing or expired content, so those cases surface as an
                // impression error, not a load error.
                MadsRewardedAd.this.notifyAdAction(IAdListener.AdAction.AD_ACTION_IMPRESSION_ERROR);
            }

            @Override
            public final void onAdRenderFailed(AdError adError) {
                Logger.debug(MadsRewardedAd.TAG, "#onRewardedVideoAdFailed ,error:" + adError.getErrorMessage());
                // A render failure is reported as a load failure through onAdLoadError.
                MadsRewardedAd.this.onAdLoadError(adError);
            }
        };
        rewardedLoader.load();
        Logger.debug(TAG, "#innerLoad()");
    }

    @Override
    public void show() {
        Logger.debug(TAG, "#show() isAdReady = " + isAdReady() + ", mSpotId = " + this.mSpotId);
        // When the ad is not ready, show does nothing and no callback fires.
        if (isAdReady()) {
            RewardedAdLoader rewardedLoader = this.mRewardedLoader;
            if (rewardedLoader.context == null) {
                Logger.warn("Mads.RewardedLoader", "context is null.");
            } else {
                String message;
                // Repeats the content check from isAdReady; on failure, code 1001 goes to
                // onAdFailed, which the listener turns into AD_ACTION_IMPRESSION_ERROR.
                if (!rewardedLoader.hasAdContent()) {
                    AdError adError = new AdError(1001, "No ad to show!");
                    FullScreenAdListener callback = rewardedLoader.callback;
                    if (callback != null) {
                        callback.onAdFailed(adError);
                    }
                    message = "ad is not ready.";
                } else {
                    if (!rewardedLoader.isExpired()) {
                        AdItem item = rewardedLoader.getFirstItem();
                        // A VAST ad is parsed first if its data is not there yet.
                        if (AdUtils.isVast(item) && item.getVastData() == null) {
                            // show returns here; VastLoadCallback receives the loader and the item
                            // for the rest of the flow.
                            new VastLoader(rewardedLoader.context)
                                    .load(item.getVastContent(), new VastLoadCallback(rewardedLoader, item), "", rewardedLoader.context);
                            return;
                        }
                        // Reached when the item is not VAST or its VAST data is already parsed.
                        rewardedLoader.showRewardedAd();
                        return;
                    }
                    // An expired ad takes the same failure path as missing content, with
                    // AD_EXPIRED as the error.
                    AdError adError = AdError.AD_EXPIRED;
                    FullScreenAdListener callback = rewardedLoader.callback;
                    if (callback != null) {
                        callback.onAdFailed(adError);
                    }
                    message = "ad is expired.";
                }
                // Only the failure branches get here, since both show paths return before this
                // log.
                Logger.debug("Mads.RewardedLoader", message);
            }
        }
    }

    public MadsRewardedAd(Context context, String str) {
        super(context, str, null);
    }

    @Override
    public void destroy() {
    }

    @Override
    public AdItem getAdData() {
        if (this.mRewardedLoader != null) {
            // Only the loader's first item counts as this ad's data.
            return this.mRewardedLoader.getFirstItem();
        }
        return null;
    }

    @Override
    public AdFormat getAdFormat() {
        return AdFormat.REWARDED_AD;
    }

    @Override
    public boolean isAdReady() {
        return this.mRewardedLoader != null && this.mRewardedLoader.hasAdContent();
    }
}
