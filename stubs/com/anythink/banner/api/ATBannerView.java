// Stand-in for the TopOn/AnyThink SDK class com.anythink.banner.api.ATBannerView.
package com.anythink.banner.api;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;
import android.widget.FrameLayout;

import com.anythink.core.api.AdError;

import java.util.Map;

/**
 * Banner ad placements. The stand-in has no ad network: a load ends, on the main thread,
 * with "no fill" through {@link ATBannerListener#onBannerFailed}.
 */
public class ATBannerView extends FrameLayout {
    public String placementId;
    public Map<String, Object> localExtra;
    public ATBannerListener listener;

    public ATBannerView(Context context) {
        super(context);
    }

    /** Records that the user reached an ad scenario of a placement. */
    public static void entryAdScenario(String placementId, String scenarioId) {
        Log.i("ATBannerView", "entry scenario " + scenarioId + " of " + placementId);
    }

    public void setPlacementId(String placementId) {
        this.placementId = placementId;
    }

    public void setLocalExtra(Map<String, Object> localExtra) {
        this.localExtra = localExtra;
    }

    public void setBannerAdListener(ATBannerListener listener) {
        this.listener = listener;
    }

    public void loadAd() {
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                if (listener != null) {
                    listener.onBannerFailed(new AdError(AdError.NO_FILL, "no fill: " + placementId));
                }
            }
        });
    }
}
