// Stand-in for the TopOn/AnyThink SDK class com.anythink.banner.api.ATBannerView.
package com.anythink.banner.api;

import android.content.Context;
import android.graphics.Color;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.anythink.banner.unitgroup.api.CustomBannerAdapter;
import com.anythink.banner.unitgroup.api.CustomBannerEventListener;
import com.anythink.core.api.ATAdInfo;
import com.anythink.core.api.ATCustomLoadListener;
import com.anythink.core.api.ATStandIn;
import com.anythink.core.api.AdError;

import java.util.Map;

/**
 * Banner ad placements. A load answers {@link ATBannerListener#onBannerLoaded} on the main thread and shows the
 * stand-in's blank banner in this view ({@link ATBannerListener#onBannerShow}); a placement of a custom network
 * shows its adapter's banner view ({@link ATStandIn}).
 */
public class ATBannerView extends FrameLayout {
    public String placementId;
    public Map<String, Object> localExtra;
    public ATBannerListener listener;
    public CustomBannerAdapter adapter;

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
        if (ATStandIn.isNoFill(placementId)) {
            ATStandIn.post(new Runnable() {
                @Override
                public void run() {
                    if (listener != null) {
                        listener.onBannerFailed(ATStandIn.noFillError(placementId));
                    }
                }
            });
        } else if (ATStandIn.customPlacement(placementId) != null) {
            adapter = ATStandIn.loadCustom(getContext(), placementId, localExtra, new ATCustomLoadListener() {
                @Override
                public void onAdCacheLoaded(Object... ads) {
                    showBanner(adapter != null ? adapter.getBannerView() : null);
                }

                @Override
                public void onAdLoadError(String errorCode, String errorMsg) {
                    if (listener != null) {
                        listener.onBannerFailed(new AdError(errorCode, errorMsg));
                    }
                }
            });
        } else {
            ATStandIn.post(new Runnable() {
                @Override
                public void run() {
                    View blank = new View(getContext());
                    blank.setBackgroundColor(Color.WHITE);
                    showBanner(blank);
                }
            });
        }
    }

    void showBanner(View banner) {
        if (listener != null) {
            listener.onBannerLoaded();
        }
        final ATAdInfo info = new ATAdInfo();
        if (adapter != null) {
            adapter.mImpressionEventListener = new CustomBannerEventListener() {
                @Override
                public void onBannerAdShow() {
                    if (listener != null) {
                        listener.onBannerShow(info);
                    }
                }

                @Override
                public void onBannerAdClicked() {
                    if (listener != null) {
                        listener.onBannerClicked(info);
                    }
                }
            };
        }
        removeAllViews();
        if (banner != null) {
            if (banner.getParent() instanceof ViewGroup) {
                ((ViewGroup) banner.getParent()).removeView(banner);
            }
            addView(banner, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        }
        if (adapter == null && listener != null) {
            listener.onBannerShow(info);
        }
    }
}
