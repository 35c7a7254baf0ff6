// Stand-in for the TopOn/AnyThink SDK class com.anythink.nativead.api.ATNative.
package com.anythink.nativead.api;

import android.content.Context;
import android.util.Log;

import com.anythink.core.api.ATCustomLoadListener;
import com.anythink.core.api.ATStandIn;
import com.anythink.core.api.AdError;
import com.anythink.nativead.unitgroup.api.CustomNativeAd;

import java.util.LinkedList;
import java.util.Map;

/**
 * Native ad placements. A request answers {@link ATNativeNetworkListener#onNativeAdLoaded} on the main thread with
 * the stand-in network's blank ad (no texts, no pictures); a placement of a custom network loads the ads of its
 * adapter ({@link ATStandIn}). {@link #getNativeAd} hands out the loaded ads one by one.
 */
public class ATNative {
    public final Context context;
    public final String placementId;
    public final ATNativeNetworkListener listener;
    public Map<String, Object> localExtra;
    public final LinkedList<NativeAd> loaded = new LinkedList<>();

    public ATNative(Context context, String placementId, ATNativeNetworkListener listener) {
        this.context = context;
        this.placementId = placementId;
        this.listener = listener;
    }

    /** Records that the user reached an ad scenario of a placement. */
    public static void entryAdScenario(String placementId, String scenarioId) {
        Log.i("ATNative", "entry scenario " + scenarioId + " of " + placementId);
    }

    public void setLocalExtra(Map<String, Object> localExtra) {
        this.localExtra = localExtra;
    }

    public void makeAdRequest() {
        if (ATStandIn.isNoFill(placementId)) {
            ATStandIn.post(new Runnable() {
                @Override
                public void run() {
                    if (listener != null) {
                        listener.onNativeAdLoadFail(ATStandIn.noFillError(placementId));
                    }
                }
            });
        } else if (ATStandIn.customPlacement(placementId) != null) {
            ATStandIn.loadCustom(context, placementId, localExtra, new ATCustomLoadListener() {
                @Override
                public void onAdCacheLoaded(Object... ads) {
                    for (Object ad : ads) {
                        loaded.add(new NativeAd((CustomNativeAd) ad));
                    }
                    if (listener != null) {
                        listener.onNativeAdLoaded();
                    }
                }

                @Override
                public void onAdLoadError(String errorCode, String errorMsg) {
                    if (listener != null) {
                        listener.onNativeAdLoadFail(new AdError(errorCode, errorMsg));
                    }
                }
            });
        } else {
            ATStandIn.post(new Runnable() {
                @Override
                public void run() {
                    loaded.add(new NativeAd(new BlankNativeAd()));
                    if (listener != null) {
                        listener.onNativeAdLoaded();
                    }
                }
            });
        }
    }

    /** The next loaded ad, or null when none is left. */
    public NativeAd getNativeAd() {
        return loaded.poll();
    }

    /** The stand-in network's ad: blank texts and no pictures; it reports its impression once it is bound. */
    static class BlankNativeAd extends CustomNativeAd {
        @Override
        public void prepare(android.view.View view, ATNativePrepareInfo prepareInfo) {
            notifyAdImpression();
        }

        @Override
        public String getTitle() {
            return "";
        }

        @Override
        public String getDescriptionText() {
            return "";
        }

        @Override
        public String getIconImageUrl() {
            return "";
        }

        @Override
        public String getMainImageUrl() {
            return "";
        }

        @Override
        public String getCallToActionText() {
            return "";
        }

        @Override
        public String getAdFrom() {
            return "";
        }

        @Override
        public String getDomain() {
            return "";
        }

        @Override
        public String getAdvertiserName() {
            return "";
        }

        @Override
        public boolean isNativeExpress() {
            return false;
        }

        @Override
        public int getMainImageWidth() {
            return 0;
        }

        @Override
        public int getMainImageHeight() {
            return 0;
        }
    }
}
