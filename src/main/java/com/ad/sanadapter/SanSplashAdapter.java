/*
 * Custom AnyThink splash adapter built on the San SDK's SplashAd. The plain load creates and loads
 * a SplashAd with skip enabled, a delay value, and load and close listeners. The bidding path
 * reuses any existing SplashAd and swaps in an AdContainer bidding listener. show then takes the
 * loaded AdHolder, checks it and displays it in the given Activity.
 */
package com.ad.sanadapter;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;
import android.util.Log;
import android.view.ViewGroup;

import com.anythink.core.api.ATBiddingListener;
import com.anythink.splashad.unitgroup.api.CustomSplashAdapter;

import adloader.SplashAd;

import adapter.AdHolder;
import adapter.ISplashAd;

import mediation.AdContainer;
import adapter.SanMediation;
import mediation.SplashCloseListener;
import mediation.SplashLoadListener;

import java.util.Map;

public class SanSplashAdapter extends CustomSplashAdapter {

    public SplashAd splashAd;

    public String unitId;

    @Override
    public void loadCustomNetworkAd(Context context, Map<String, Object> map, Map<String, Object> localExtra) {
        if (map == null) {
            return;
        }
        // The plain load reads the key unitid, while the bidding path below reads unit_id, so each
        // path needs its own key in the server map.
        if (map.containsKey("unitid")) {
            unitId = (String) map.get("unitid");
            SanMediation.getInstance().initSDK(context, map, null);
            // A null or empty value for the key skips creating and loading the ad, and no error is
            // reported.
            if (!TextUtils.isEmpty(unitId)) {
                splashAd = new SplashAd(context, unitId);
                splashAd.showJump = Boolean.TRUE;
                splashAd.delay = 5000L;
                splashAd.loadListener = new SplashLoadListener(this);
                splashAd.displayListener = new SplashCloseListener(this);
                splashAd.load();
            }
        } else {
            if (mLoadListener != null) {
                mLoadListener.onAdLoadError("", "san sdkkey is empty.");
            }
        }

    }

    @Override
    public boolean startBiddingRequest(Context context, Map<String, Object> map, Map<String, Object> localExtra, ATBiddingListener biddingListener) {
        if (map.containsKey("unit_id")) {
            unitId = map.get("unit_id").toString();
            Log.e("san_adapter", unitId);
            // Here the SDK is initialized with a null map instead of the server settings.
            SanMediation.getInstance().initSDK(context, null, null);
            if (splashAd == null) {
                splashAd = new SplashAd(context, unitId);
            }
            splashAd.loadListener = new AdContainer(SanSplashAdapter.this, biddingListener);
            splashAd.load();
        } else {
            if (mLoadListener != null) {
                mLoadListener.onAdLoadError("", "san sdkkey is empty.");
            }
        }
        return true;
    }

    @Override
    public String getNetworkName() {
        return SanMediation.getInstance().getNetworkName();
    }

    @Override
    public void show(Activity activity, ViewGroup container) {
        if (splashAd != null) {

            AdHolder ad = splashAd.getAdHolder();
            // Showing needs a holder whose adData implements ISplashAd and which is still valid.
            // The show params are copied onto the holder before display, and markShown records the
            // display afterwards.
            if (ad != null && ad.adData instanceof ISplashAd && ad.isValid()) {
                ad.setShowParams(splashAd.getShowParams());
                ISplashAd splashAd1 = (ISplashAd) ad.adData;
                splashAd1.show(activity);
                ad.markShown();
            } else {
                Log.i("SAN.Info", "#Show Error, ad type is not splash Ad.");
            }
        }
    }

    @Override
    public String getNetworkSDKVersion() {
        return SanMediation.getInstance().getNetworkVersion();
    }

    @Override
    public boolean isAdReady() {
        // Checks only that a SplashAd object exists, not that its holder has loaded.
        return splashAd != null;
    }

    @Override
    public String getNetworkPlacementId() {
        return unitId;
    }

    @Override
    public void destory() {
        if (splashAd != null) {
            splashAd.destroy();
        }
    }
}
