// Stand-in for the TopOn/AnyThink SDK class com.anythink.splashad.api.ATSplashAd.
package com.anythink.splashad.api;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.view.View;
import android.view.ViewGroup;

import com.anythink.core.api.ATAdInfo;
import com.anythink.core.api.ATCustomLoadListener;
import com.anythink.core.api.ATStandIn;
import com.anythink.core.api.AdError;
import com.anythink.splashad.unitgroup.api.CustomSplashAdapter;
import com.anythink.splashad.unitgroup.api.CustomSplashEventListener;

import java.util.Map;

/**
 * A splash placement. A load answers {@link ATSplashAdListener#onAdLoaded} on the main thread; a show puts the
 * stand-in's blank view in the container and reports show, then dismiss. A placement of a custom network loads
 * and shows through its adapter ({@link ATStandIn}).
 */
public class ATSplashAd {
    public final Context context;
    public final String placementId;
    public final Object requestInfo;
    public final ATSplashAdListener listener;
    public final int fetchAdTimeout;
    public Map<String, Object> localExtra;
    public boolean ready;
    public CustomSplashAdapter adapter;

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
        if (ATStandIn.isNoFill(placementId)) {
            ATStandIn.post(new Runnable() {
                @Override
                public void run() {
                    if (listener != null) {
                        listener.onNoAdError(ATStandIn.noFillError(placementId));
                    }
                }
            });
        } else if (ATStandIn.customPlacement(placementId) != null) {
            adapter = ATStandIn.loadCustom(context, placementId, localExtra, new ATCustomLoadListener() {
                @Override
                public void onAdCacheLoaded(Object... ads) {
                    loaded();
                }

                @Override
                public void onAdLoadError(String errorCode, String errorMsg) {
                    adapter = null;
                    if (listener != null) {
                        listener.onNoAdError(new AdError(errorCode, errorMsg));
                    }
                }
            });
        } else {
            ATStandIn.post(new Runnable() {
                @Override
                public void run() {
                    loaded();
                }
            });
        }
    }

    void loaded() {
        ready = true;
        if (listener != null) {
            listener.onAdLoaded(false);
        }
    }

    public boolean isAdReady() {
        return ready && (adapter == null || adapter.isAdReady());
    }

    /** Shows the loaded splash in the container. */
    public void show(Activity activity, final ViewGroup container) {
        if (!isAdReady()) {
            return;
        }
        ready = false;
        final ATAdInfo info = new ATAdInfo();
        if (adapter != null) {
            adapter.mImpressionListener = new CustomSplashEventListener() {
                @Override
                public void onSplashAdShow() {
                    if (listener != null) {
                        listener.onAdShow(info);
                    }
                }

                @Override
                public void onSplashAdClicked() {
                    if (listener != null) {
                        listener.onAdClick(info);
                    }
                }

                @Override
                public void onSplashAdDismiss() {
                    if (listener != null) {
                        listener.onAdDismiss(info);
                    }
                }
            };
            adapter.show(activity, container);
            return;
        }
        final View blank = new View(activity);
        blank.setBackgroundColor(Color.WHITE);
        container.addView(blank, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        ATStandIn.post(new Runnable() {
            @Override
            public void run() {
                if (listener != null) {
                    listener.onAdShow(info);
                }
                ATStandIn.removeBlank(blank);
                if (listener != null) {
                    listener.onAdDismiss(info);
                }
            }
        });
    }
}
