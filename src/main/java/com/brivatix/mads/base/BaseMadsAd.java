package com.brivatix.mads.base;

import android.content.Context;

import com.brivatix.ads.AdError;
import com.brivatix.ads.AdFormat;
import com.brivatix.ads.base.IAdListener;

import java.util.Map;

import adapter.AdHolder;
import adapter.AdObject;
import core.AdInfo;
import logging.Logger;
import model.AdItem;

/**
 * Base of the Mads (own network) ads: keeps the spot request, runs the format's load in
 * {@link #innerLoad()} and reports the result and the ad's actions to the ad loader.
 */
public abstract class BaseMadsAd extends AdObject {
    private static final String TAG = "Mads.BaseAd";
    public AdHolder loadedAd;
    /** Told of the shown ad's actions (the SAN adapters' display listener). */
    public api.AdEventListener eventListener;

    public BaseMadsAd(Context context, String spotId, Map<String, String> serverExtras) {
        super(context, spotId, serverExtras);
    }

    @Override
    public final void load(AdInfo adInfo) {
        this.adInfo = adInfo;
        innerLoad();
    }

    public void innerLoad() {
        Logger.debug(TAG, "#innerLoad " + mSpotId);
    }

    public final AdInfo getAdInfo() {
        return adInfo;
    }

    public final String getPlacementId() {
        return adInfo != null ? adInfo.placementId : null;
    }

    public final Context getContext() {
        return mContext;
    }

    public final void onAdLoaded(AdHolder result) {
        loadedAd = result;
        if (adLoadListener != null) {
            adLoadListener.onAdLoaded(result);
        }
    }

    public final void onAdLoadError(AdError error) {
        Logger.debug(TAG, "#onAdLoadError " + mSpotId + " " + error.getErrorMessage());
        if (adLoadListener != null) {
            adLoadListener.onSpotFailed(adInfo, error);
        }
    }

    /** An impression uses the loaded ad up; other actions are logged. */
    public final void notifyAdAction(IAdListener.AdAction action) {
        Logger.debug(TAG, "#notifyAdAction " + mSpotId + " " + action);
        if (action == IAdListener.AdAction.AD_ACTION_IMPRESSION && loadedAd != null) {
            loadedAd.markShown();
        }
        api.AdEventListener listener = eventListener;
        if (listener == null) {
            return;
        }
        switch (action) {
            case AD_ACTION_IMPRESSION:
                listener.onAdImpression();
                break;
            case AD_ACTION_CLICKED:
                listener.onAdClicked();
                break;
            case AD_ACTION_COMPLETE:
                listener.onPlayEnd();
                break;
            case AD_ACTION_CLOSED:
                listener.onClosed(false);
                break;
            default:
                listener.onError(new AdError(2001, "show error"));
        }
    }

    public abstract AdFormat getAdFormat();

    public abstract AdItem getAdData();

    public abstract boolean isAdReady();

    public void destroy() {
    }
}
