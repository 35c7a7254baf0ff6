// Stand-in for the TopOn/AnyThink SDK class com.anythink.rewardvideo.api.ATRewardVideoAd.
package com.anythink.rewardvideo.api;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import com.anythink.core.api.ATAdInfo;
import com.anythink.core.api.ATAdStatusInfo;
import com.anythink.core.api.AdError;

/**
 * A rewarded video placement. The stand-in has no ad network: a load ends, on the main thread,
 * with "no fill" through {@link ATRewardVideoListener#onRewardedVideoAdFailed}.
 */
public class ATRewardVideoAd {
    public final Context context;
    public final String placementId;
    public ATRewardVideoListener listener;
    public boolean loading;

    public ATRewardVideoAd(Context context, String placementId) {
        this.context = context;
        this.placementId = placementId;
    }

    /** Records that the user reached an ad scenario of a placement. */
    public static void entryAdScenario(String placementId, String scenarioId) {
        Log.i("ATRewardVideoAd", "entry scenario " + scenarioId + " of " + placementId);
    }

    public void setAdListener(ATRewardVideoListener listener) {
        this.listener = listener;
    }

    public void load() {
        loading = true;
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                loading = false;
                if (listener != null) {
                    listener.onRewardedVideoAdFailed(new AdError(AdError.NO_FILL, "no fill: " + placementId));
                }
            }
        });
    }

    public boolean isAdReady() {
        return false;
    }

    public ATAdStatusInfo checkAdStatus() {
        return new ATAdStatusInfo(loading);
    }

    /** Nothing is ever ready, so a show fails through the listener. */
    public void show(Activity activity, String scenarioId) {
        if (listener != null) {
            listener.onRewardedVideoAdPlayFailed(new AdError(AdError.NO_FILL, "no ad ready: " + placementId), new ATAdInfo());
        }
    }
}
