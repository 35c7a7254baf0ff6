// Stand-in for the TopOn/AnyThink SDK class com.anythink.splashad.api.ATSplashAd.
package com.anythink.splashad.api;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.anythink.core.api.AdError;

import java.util.Map;

/**
 * A splash placement. The stand-in has no ad network: a load ends, on the main thread,
 * with "no fill" through {@link ATSplashAdListener#onNoAdError}.
 */
public class ATSplashAd {
    public final Context context;
    public final String placementId;
    public final Object requestInfo;
    public final ATSplashAdListener listener;
    public final int fetchAdTimeout;
    public Map<String, Object> localExtra;

    public ATSplashAd(Context context, String placementId, Object requestInfo, ATSplashAdListener listener, int fetchAdTimeout) {
        this.context = context;
        this.placementId = placementId;
        this.requestInfo = requestInfo;
        this.listener = listener;
        this.fetchAdTimeout = fetchAdTimeout;
    }

    public void setLocalExtra(Map<String, Object> localExtra) {
        this.localExtra = localExtra;
    }

    public void loadAd() {
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                if (listener != null) {
                    listener.onNoAdError(new AdError(AdError.NO_FILL, "no fill: " + placementId));
                }
            }
        });
    }
}
