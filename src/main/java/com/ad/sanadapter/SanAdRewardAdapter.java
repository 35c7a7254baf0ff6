/*
 * Custom AnyThink rewarded-video adapter that wraps the San SDK's RewardAdLoader. A load reads
 * unit_id, initializes SanMediation, builds a new loader with load and display callbacks, and
 * starts loading. A bidding request does the same but reuses any existing loader and sets only a
 * bidding load callback. A missing unit_id is reported to mLoadListener on both paths.
 */
package com.ad.sanadapter;

import android.app.Activity;
import android.content.Context;
import android.util.Log;

import com.anythink.core.api.ATBiddingListener;
import com.anythink.rewardvideo.unitgroup.api.CustomRewardVideoAdapter;

import adloader.RewardAdLoader;

import adapter.RewardLoadCallback;
import adapter.RewardBiddingCallback;
import adapter.RewardEventCallback;
import adapter.SanMediation;

import java.util.Map;

public class SanAdRewardAdapter extends CustomRewardVideoAdapter {

    public RewardAdLoader rewardAd;
    public String unitId;


    @Override
    public void loadCustomNetworkAd(Context context, Map<String, Object> map, Map<String, Object> localExtra) {
        if (map.containsKey("unit_id")) {
            unitId = (String) map.get("unit_id");
            SanMediation.getInstance().initSDK(context, map, null);
            rewardAd = new RewardAdLoader(context, unitId);
            rewardAd.loadListener = new RewardLoadCallback(this);
            rewardAd.displayListener = new RewardEventCallback(this);
            rewardAd.load();
        } else {
            if (mLoadListener != null) {
                mLoadListener.onAdLoadError("", "san sdkkey is empty.");
            }
        }

    }

    @Override
    public boolean startBiddingRequest(Context context, Map<String, Object> map, Map<String, Object> localExtra, ATBiddingListener biddingListener) {
        // A missing unit_id here skips SDK init and loading entirely, though the method still
        // returns true.
        if (map.containsKey("unit_id")) {
            unitId = (String) map.get("unit_id");
            Log.e("san_adapter", unitId);
            SanMediation.getInstance().initSDK(context, map, null);
            // Reusing the loader keeps whatever displayListener an earlier load attached; a loader
            // first created here gets no display listener from this adapter.
            if (rewardAd == null) {
                rewardAd = new RewardAdLoader(context, unitId);
            }
            rewardAd.loadListener = new RewardBiddingCallback(SanAdRewardAdapter.this, biddingListener);
            rewardAd.load();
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
    public void show(Activity activity) {
        // The Activity argument is not passed on to the loader.
        if (rewardAd != null) {
            rewardAd.show();
        }
    }

    @Override
    public String getNetworkPlacementId() {
        return unitId;
    }

    @Override
    public boolean isAdReady() {
        // Ready only when a loader exists and it holds an ad holder.
        return rewardAd != null && rewardAd.getAdHolder() != null;
    }

    @Override
    public void destory() {
        if (rewardAd != null) {
            rewardAd.destroy();
        }

    }

    @Override
    public String getNetworkSDKVersion() {
        return SanMediation.getInstance().getNetworkVersion();
    }
}
