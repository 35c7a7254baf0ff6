package com.brivatix.mads.interstitial;

import android.content.Context;

import com.brivatix.ads.AdError;
import com.brivatix.ads.AdFormat;
import com.brivatix.ads.base.IAdListener;
import com.brivatix.mads.base.BaseMadsAd;

import adapter.AdHolder;
import ads.fullscreen.FullScreenAdListener;
import ads.worker.AdUtils;
import app.ads.rewarded.RewardedAdLoader;
import app.ads.rewarded.VastLoadCallback;
import model.AdItem;
import san.vast.VastLoader;

/**
 * A Mads interstitial: the full-screen loader and presenters of the rewarded ad (FullScreenActivity), shown with
 * the interstitial format (no reward; it can be closed before its end).
 */
public class MadsInterstitialAd extends BaseMadsAd {
    private RewardedAdLoader mLoader;

    public MadsInterstitialAd(Context context, String spotId) {
        super(context, spotId, null);
    }

    @Override
    public void innerLoad() {
        super.innerLoad();
        final RewardedAdLoader loader = new RewardedAdLoader(mContext, getAdInfo());
        mLoader = loader;
        loader.callback = new FullScreenAdListener() {
            @Override
            public void onAdLoaded() {
                loader.adLoader.format = AdFormat.INTERSTITIAL;
                MadsInterstitialAd.this.onAdLoaded(new AdHolder(getAdInfo(), MadsInterstitialAd.this));
            }

            @Override
            public void onAdClicked() {
                notifyAdAction(IAdListener.AdAction.AD_ACTION_CLICKED);
            }

            @Override
            public void onAdRewarded() {
            }

            @Override
            public void onAdShown() {
                notifyAdAction(IAdListener.AdAction.AD_ACTION_IMPRESSION);
            }

            @Override
            public void onAdClosed() {
                notifyAdAction(IAdListener.AdAction.AD_ACTION_CLOSED);
            }

            @Override
            public void onAdFailed(AdError adError) {
                notifyAdAction(IAdListener.AdAction.AD_ACTION_IMPRESSION_ERROR);
            }

            @Override
            public void onAdRenderFailed(AdError adError) {
                onAdLoadError(adError);
            }
        };
        loader.load();
    }

    public void show() {
        if (!isAdReady()) {
            return;
        }
        if (mLoader.isExpired()) {
            mLoader.callback.onAdFailed(AdError.AD_EXPIRED);
            return;
        }
        AdItem item = mLoader.getFirstItem();
        if (AdUtils.isVast(item) && item.getVastData() == null) {
            new VastLoader(mContext).load(item.getVastContent(), new VastLoadCallback(mLoader, item), "", mContext);
            return;
        }
        mLoader.showRewardedAd();
    }

    @Override
    public AdFormat getAdFormat() {
        return AdFormat.INTERSTITIAL;
    }

    @Override
    public AdItem getAdData() {
        return mLoader == null ? null : mLoader.getFirstItem();
    }

    @Override
    public boolean isAdReady() {
        return mLoader != null && mLoader.hasAdContent();
    }
}
