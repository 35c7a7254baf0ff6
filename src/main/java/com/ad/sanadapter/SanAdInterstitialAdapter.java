/*
 * Custom AnyThink interstitial adapter that connects the mediation framework to the San SDK's
 * AdInfo loader. Both the plain load and the bidding path read the unit id from the server map,
 * initialize the SanMediation singleton, then start an AdInfo load whose callback object reports
 * back to this adapter. show, isAdReady and destory all act on the single interstitialAd field,
 * which the load path replaces and the bidding path reuses.
 */
package com.ad.sanadapter;

import android.app.Activity;
import android.content.Context;
import android.util.Log;

import com.anythink.core.api.ATBiddingListener;
import com.anythink.interstitial.unitgroup.api.CustomInterstitialAdapter;

import adloader.AdInfo;

import adapter.InterstitialBiddingCallback;
import adapter.InterstitialEventCallback;
import adapter.InterstitialLoadCallback;
import adapter.SanMediation;

import java.util.Map;

public class SanAdInterstitialAdapter extends CustomInterstitialAdapter {

    public AdInfo interstitialAd;
    public String unitId;

    @Override
    public void loadCustomNetworkAd(Context context, Map<String, Object> map, Map<String, Object> localExtra) {
        Log.d("SanAdInterstitial", "loadCustomNetworkAd = $serverExtras");
        // Without unit_id the load fails through mLoadListener, when one is set, and returns
        // before any SDK work.
        if (map.containsKey("unit_id")) {
            unitId = (String) map.get("unit_id");
            Log.d("SanAdInterstitial", "loadCustomNetworkAd $mUnitId");

        } else {
            Log.d("SanAdInterstitial", "sanAd unitId is empty.");
            if (mLoadListener != null) {
                mLoadListener.onAdLoadError("", "sanAd unitId is empty.");
            }
            return;
        }
        // The SDK is initialized before the AdInfo is built, and both listeners are attached
        // before load() so no load or display event is missed.
        SanMediation.getInstance().initSDK(context, map, null);
        interstitialAd = new AdInfo(context, unitId);
        interstitialAd.loadListener = new InterstitialLoadCallback(this);
        interstitialAd.displayListener = new InterstitialEventCallback(this);
        interstitialAd.load();
    }

    @Override
    public boolean startBiddingRequest(Context context, Map<String, Object> map, Map<String, Object> localExtra, ATBiddingListener biddingListener) {
        Log.d("SanAdInterstitial", "loadCustomNetworkAd = $serverExtras");
        if (map.containsKey("unit_id")) {
            unitId = (String) map.get("unit_id");
            Log.d("SanAdInterstitial", "loadCustomNetworkAd $mUnitId");

        } else {
            Log.d("SanAdInterstitial", "sanAd unitId is empty.");
            if (mLoadListener != null) {
                mLoadListener.onAdLoadError("", "sanAd unitId is empty.");
            }
        }
        Log.e("san_adapter", String.valueOf(unitId));
        SanMediation.getInstance().initSDK(context, map, null);
        // An existing AdInfo is reused and only its loadListener is swapped for the bidding
        // callback, so a display listener set by an earlier load stays attached.
        if (interstitialAd == null) {
            interstitialAd = new AdInfo(context, unitId);
        }
        interstitialAd.loadListener = new InterstitialBiddingCallback(SanAdInterstitialAdapter.this, biddingListener);
        interstitialAd.load();
        return true;
    }

    @Override
    public String getNetworkName() {
        return SanMediation.getInstance().getNetworkName();
    }

    @Override
    public void show(Activity activity) {
        if (interstitialAd != null) {
            interstitialAd.show();
        }
    }

    @Override
    public String getNetworkPlacementId() {
        return unitId;
    }

    @Override
    public boolean isAdReady() {
        if (interstitialAd == null) {
            return false;
        }
        // Ready means the loader holds an ad holder, so an AdInfo that was created but has not
        // finished loading reports false.
        if (interstitialAd.getAdHolder() != null) {
            return true;
        }
        return false;
    }

    @Override
    public void destory() {
        if (interstitialAd != null) {
            interstitialAd.destroy();
            // Clearing the field turns later show and isAdReady calls into no-ops and lets the
            // next bidding request build a fresh AdInfo.
            interstitialAd = null;
        }

    }


    @Override
    public String getNetworkSDKVersion() {
        return SanMediation.getInstance().getNetworkVersion();
    }
}
