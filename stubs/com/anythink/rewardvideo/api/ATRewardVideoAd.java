// Stand-in for the TopOn/AnyThink SDK class com.anythink.rewardvideo.api.ATRewardVideoAd.
package com.anythink.rewardvideo.api;

import android.app.Activity;
import android.content.Context;
import android.util.Log;
import android.view.View;

import com.anythink.core.api.ATAdInfo;
import com.anythink.core.api.ATAdStatusInfo;
import com.anythink.core.api.ATCustomLoadListener;
import com.anythink.core.api.ATStandIn;
import com.anythink.core.api.AdError;
import com.anythink.rewardvideo.unitgroup.api.CustomRewardVideoAdapter;
import com.anythink.rewardvideo.unitgroup.api.CustomRewardedVideoEventListener;

/**
 * A rewarded video placement. A load answers {@link ATRewardVideoListener#onRewardedVideoAdLoaded} on the main
 * thread; a show puts the stand-in's blank view in the activity and reports play start, play end, reward and
 * close in that order. A placement of a custom network loads and shows through its adapter ({@link ATStandIn}).
 */
public class ATRewardVideoAd {
    public final Context context;
    public final String placementId;
    public ATRewardVideoListener listener;
    public boolean loading;
    public boolean ready;
    public CustomRewardVideoAdapter adapter;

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
        if (loading || ready) {
            return;
        }
        loading = true;
        if (ATStandIn.isNoFill(placementId)) {
            ATStandIn.post(new Runnable() {
                @Override
                public void run() {
                    failed(ATStandIn.noFillError(placementId));
                }
            });
        } else if (ATStandIn.customPlacement(placementId) != null) {
            adapter = ATStandIn.loadCustom(context, placementId, null, new ATCustomLoadListener() {
                @Override
                public void onAdCacheLoaded(Object... ads) {
                    loaded();
                }

                @Override
                public void onAdLoadError(String errorCode, String errorMsg) {
                    failed(new AdError(errorCode, errorMsg));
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
        loading = false;
        ready = true;
        if (listener != null) {
            listener.onRewardedVideoAdLoaded();
        }
    }

    void failed(AdError error) {
        loading = false;
        adapter = null;
        if (listener != null) {
            listener.onRewardedVideoAdFailed(error);
        }
    }

    public boolean isAdReady() {
        return ready && (adapter == null || adapter.isAdReady());
    }

    public ATAdStatusInfo checkAdStatus() {
        return new ATAdStatusInfo(loading);
    }

    /** Shows the loaded video; without one the show fails through the listener. */
    public void show(Activity activity, String scenarioId) {
        if (!isAdReady()) {
            if (listener != null) {
                listener.onRewardedVideoAdPlayFailed(new AdError(AdError.NO_FILL, "no ad ready: " + placementId), new ATAdInfo());
            }
            return;
        }
        ready = false;
        final ATAdInfo info = new ATAdInfo();
        if (adapter != null) {
            CustomRewardVideoAdapter shown = adapter;
            adapter = null;
            shown.mImpressionListener = new CustomRewardedVideoEventListener() {
                @Override
                public void onRewardedVideoAdPlayStart() {
                    if (listener != null) {
                        listener.onRewardedVideoAdPlayStart(info);
                    }
                }

                @Override
                public void onRewardedVideoAdPlayEnd() {
                    if (listener != null) {
                        listener.onRewardedVideoAdPlayEnd(info);
                    }
                }

                @Override
                public void onRewardedVideoAdPlayClicked() {
                    if (listener != null) {
                        listener.onRewardedVideoAdPlayClicked(info);
                    }
                }

                @Override
                public void onRewardedVideoAdClosed() {
                    if (listener != null) {
                        listener.onRewardedVideoAdClosed(info);
                    }
                }

                @Override
                public void onReward() {
                    if (listener != null) {
                        listener.onReward(info);
                    }
                }
            };
            shown.show(activity);
            return;
        }
        final View blank = ATStandIn.showBlank(activity);
        ATStandIn.post(new Runnable() {
            @Override
            public void run() {
                if (listener != null) {
                    listener.onRewardedVideoAdPlayStart(info);
                    listener.onRewardedVideoAdPlayEnd(info);
                    listener.onReward(info);
                }
                ATStandIn.removeBlank(blank);
                if (listener != null) {
                    listener.onRewardedVideoAdClosed(info);
                }
            }
        });
    }
}
