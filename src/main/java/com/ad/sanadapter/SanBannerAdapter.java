/*
 * Custom AnyThink banner adapter built on the San SDK's BannerAd. The load path stores the unit
 * id, initializes SanMediation, creates a BannerAd in the default style with load and display
 * callbacks, and loads it. The bidding path reuses an existing BannerAd and only swaps in a
 * bidding load callback. The framework then pulls the view through getBannerView.
 */
package com.ad.sanadapter;

import android.content.Context;
import android.util.Log;
import android.view.View;

import com.anythink.banner.unitgroup.api.CustomBannerAdapter;
import com.anythink.core.api.ATBiddingListener;

import adloader.BannerAd;
import common.BannerStyle;

import adapter.BannerBiddingCallback;
import adapter.BannerEventCallback;
import adapter.BannerLoadCallback;
import adapter.SanMediation;

import java.util.Map;

public class SanBannerAdapter extends CustomBannerAdapter {

    /**
     * Starts empty rather than null, so getNetworkPlacementId returns an empty string before any
     * unit id has been read.
     */
    public String unitId = "";

    public BannerAd bannerAd;

    @Override
    public void loadCustomNetworkAd(Context context, Map<String, Object> map, Map<String, Object> localExtra) {
        if (map.containsKey("unit_id")) {
            unitId = (String) map.get("unit_id");
            SanMediation.getInstance().initSDK(context, map, null);
            bannerAd = new BannerAd(context, unitId);
            bannerAd.style = BannerStyle.DEFAULT;
            bannerAd.loadListener = new BannerLoadCallback(this);
            bannerAd.displayListener = new BannerEventCallback(this);
            bannerAd.load();
        } else {
            if (mLoadListener != null) {
                mLoadListener.onAdLoadError("", "san unitid is empty.");
            }
        }
    }

    @Override
    public boolean startBiddingRequest(Context context, Map<String, Object> map, Map<String, Object> localExtra, ATBiddingListener biddingListener) {
        if (map.containsKey("unit_id")) {
            unitId = (String) map.get("unit_id");
            Log.e("san_adapter", unitId);
            SanMediation.getInstance().initSDK(context, map, null);
            // A BannerAd created on this path gets no style or display listener from this adapter;
            // one kept from an earlier load keeps both.
            if (bannerAd == null) {
                bannerAd = new BannerAd(context, unitId);
            }
            bannerAd.loadListener = new BannerBiddingCallback(SanBannerAdapter.this, biddingListener);
            bannerAd.load();
        } else {
            if (mLoadListener != null) {
                mLoadListener.onAdLoadError("", "san unitid is empty.");
            }
        }
        return true;
    }

    @Override
    public View getBannerView() {
        // Null until a BannerAd exists, and null again after destory clears the field.
        return bannerAd != null ? bannerAd.getAdView() : null;
    }

    @Override
    public String getNetworkName() {
        return SanMediation.getInstance().getNetworkName();
    }


    @Override
    public String getNetworkPlacementId() {
        return unitId;
    }

    @Override
    public void destory() {
        if (bannerAd != null) {
            bannerAd.destroy();
            // Nulling the field lets a later bidding request create a new BannerAd instead of
            // reusing the destroyed one.
            bannerAd = null;
        }
    }

    @Override
    public String getNetworkSDKVersion() {
        return SanMediation.getInstance().getNetworkVersion();
    }
}
