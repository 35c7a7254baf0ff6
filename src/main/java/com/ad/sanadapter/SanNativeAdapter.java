/*
 * Custom AnyThink native adapter that loads San ads through a FullScreenAdBase. Both paths read
 * optional string settings from the server map, stop when the unit id is empty, initialize
 * SanMediation, and start a load whose listener receives this adapter and the Context. The plain
 * load builds a new ad with a load listener and a StatsEventFactory display listener. Bidding
 * reuses an existing ad and installs only a NativeBiddingListener.
 */
package com.ad.sanadapter;

import android.content.Context;
import android.text.TextUtils;
import android.util.Log;

import com.anythink.core.api.ATBiddingListener;
import com.anythink.nativead.unitgroup.api.CustomNativeAd;
import com.anythink.nativead.unitgroup.api.CustomNativeAdapter;

import adloader.FullScreenAdBase;

import stats.StatsEventFactory;

import mediation.NativeBiddingListener;
import mediation.NativeLoadListener;
import adapter.SanMediation;

import java.util.Map;

public class SanNativeAdapter extends CustomNativeAdapter {

    /**
     * Defaults to empty, so the isEmpty checks below treat an absent key as no unit id.
     */
    public String unitId = "";

    public FullScreenAdBase nativeAd;

    @Override
    public void loadCustomNetworkAd(Context context, Map<String, Object> map, Map<String, Object> localExtra) {

        String unitType = "", height = "";
        try {
            // Values are converted with toString rather than cast, so a numeric id such as 123
            // becomes "123". A key present with a null value throws, and the catch below swallows
            // it, leaving the remaining settings unread.
            if (map.containsKey("unit_id")) {
                unitId = map.get("unit_id").toString();
            }

            if (map.containsKey("unit_type")) {
                unitType = map.get("unit_type").toString();
            }
            if (map.containsKey("height")) {
                height = map.get("height").toString();
            }

        } catch (Exception e) {
            e.printStackTrace();
        }
        // TextUtils.isEmpty covers both a null and an empty id, so either one ends the load with
        // an error report.
        if (TextUtils.isEmpty(unitId)) {
            if (mLoadListener != null) {
                mLoadListener.onAdLoadError("", "san unitId is empty.");
            }
            return;
        }
        boolean isAutoPlay = true;
        if (map != null) {
            try {

                // The flag defaults to true; a missing key yields null, whose toString throws, and
                // the exception is ignored, so the default stands.
                isAutoPlay = Boolean.parseBoolean(map.get(CustomNativeAd.IS_AUTO_PLAY_KEY).toString());
            } catch (Exception ignored) {
            }
        }
        SanMediation.getInstance().initSDK(context, map, null);
        nativeAd = new FullScreenAdBase(context, unitId);

        nativeAd.loadListener = new NativeLoadListener(this, context);
        nativeAd.displayListener = new StatsEventFactory(this);
        nativeAd.load();
    }

    @Override
    public boolean startBiddingRequest(Context context, Map<String, Object> map, Map<String, Object> localExtra, ATBiddingListener biddingListener) {

        String unitType = "", height = "";
        try {
            if (map.containsKey("unit_id")) {
                unitId = map.get("unit_id").toString();
            }

            if (map.containsKey("unit_type")) {
                unitType = map.get("unit_type").toString();
            }
            if (map.containsKey("height")) {
                height = map.get("height").toString();
            }

        } catch (Exception e) {
            e.printStackTrace();
        }
        Log.e("san_adapter", unitId);
        if (TextUtils.isEmpty(unitId)) {
            return true;
        }
        boolean isAutoPlay = true;
        if (map != null) {
            try {

                isAutoPlay = Boolean.parseBoolean(map.get(CustomNativeAd.IS_AUTO_PLAY_KEY).toString());
            } catch (Exception ignored) {
            }
        }
        SanMediation.getInstance().initSDK(context, map, null);
        // An existing ad object is reused and only its load listener is replaced.
        if (nativeAd == null) {
            nativeAd = new FullScreenAdBase(context, unitId);
        }
        nativeAd.loadListener = new NativeBiddingListener(this, biddingListener, context);
        nativeAd.load();
        return true;
    }

    @Override
    public String getNetworkName() {
        return SanMediation.getInstance().getNetworkName();
    }

    @Override
    public boolean setUserDataConsent(Context context, boolean isEUTraffic, boolean canCollectPersonalInfo) {
        // Ignores the consent arguments and always returns false.
        return false;
    }

    @Override
    public String getNetworkPlacementId() {
        return unitId;
    }

    @Override
    public void destory() {
        if (nativeAd != null) {
            nativeAd.destroy();
        }
    }

    @Override
    public String getNetworkSDKVersion() {
        return SanMediation.getInstance().getNetworkVersion();
    }

}
