/*
 * Starts a click on one ad through an ActionDispatcher set up for either a deep-link open or a
 * plain click, and turns the dispatcher's callbacks into tracking reports. Both entry points reset
 * the dispatcher, install their chains and build an ActionParam with effect type 14. Each passes a
 * listener that records the start time, posts message 4 to the Handler and starts network
 * monitoring when the ad asks for it. onResult reports click success, or failure only for ads with
 * a deep link. onComplete reports the code from ActionUtils.mapErrorCode along with the elapsed
 * time.
 */
package app.ad.action;

import android.content.Context;
import android.graphics.Rect;
import android.os.Handler;
import android.text.TextUtils;

import ad.stats.MadsStats;

import ad.tracking.AdTracker;

import ads.worker.ActionTracker;

import model.AdItem;

import monitor.NetworkMonitor;

/**
 * 广告行为管理器
 * 负责处理所有与广告相关的行为，如点击、拉起原生广告应用等
 */
public final class AdClickController {
    public AdItem ad;
    public Handler handler;
    /**
     * Created once per controller and reused, so its one-second debounce and running flag span
     * every click on this ad.
     */
    public ActionDispatcher dispatcher;

    public AdClickController(AdItem ad, Handler handler) {
        this.dispatcher = new ActionDispatcher();
        this.ad = ad;
        this.handler = handler;
    }

    /**
     * errorCode goes to mapErrorCode, so -2 or -3 is reported as given unless the handler type is
     * 1 or 2.
     */
    public final void openDeepLink(Context context, final String clickFrom, final int errorCode) {
        dispatcher.reset();
        // No primary chain is set, so tryHandle returns false at once and a failed resolution
        // moves on to the type -4 fallback chain, then the offline chain.
        dispatcher.secondaryChain = ActionDispatcher.chainFor(-1);
        dispatcher.fallbackChain = ActionDispatcher.chainFor(-4);
        ActionChain.Builder offlineBuilder = new ActionChain.Builder();
        // The offline chain holds the handlers for ActionRegistry.defaultTypes.
        offlineBuilder.setHandlers(ActionRegistry.handlersFor(ActionRegistry.defaultTypes));
        dispatcher.offlineChain = new ActionChain(offlineBuilder);

        final ActionParam param = ad.createActionParam();
        param.clickSource = clickFrom;
        param.effectType = 14;

        dispatcher.handleClick(context, param, new ActionDispatcher.ActionListener() {
            // Stays -1 until onStart, and each listener has its own, so each click measures its
            // own duration.
            private long startTime = -1;

            @Override
            public void onStart() {
                startTime = System.currentTimeMillis();
                handler.sendMessage(handler.obtainMessage(4));
                MadsStats.recordAdStart(ad);
                if (ad.needsMonitor()) {
                    NetworkMonitor.startMonitoring(ad);
                }
            }

            @Override
            public void onResult(boolean success, String resultUrl) {
                String requestId;
                String adId;
                String placementId;
                String placementId2;
                String campaignId;
                String clickType;
                String message;
                String packageName;
                if (success) {
                    requestId = ad.getRequestId();
                    adId = ad.getAdId();
                    placementId = ad.getPlacementId();
                    placementId2 = ad.getPlacementId();
                    campaignId = ad.getCampaignId();
                    clickType = "success";
                    message = ""; // Success case has empty message
                    packageName = ad.getAsset() == null ? "" : ad.getAsset().getPackageName();
                } else {
                    // Failures are reported only for ads with a deep link; otherwise the failure
                    // is not reported.
                    if (ad == null || TextUtils.isEmpty(ad.getDeepLink())) {
                        return;
                    }
                    requestId = ad.getRequestId();
                    adId = ad.getAdId();
                    placementId = ad.getPlacementId();
                    placementId2 = ad.getPlacementId();
                    campaignId = ad.getCampaignId();
                    clickType = "fail";
                    message = "deeplink false or no such app";
                    packageName = ad.getAsset() == null ? "" : ad.getAsset().getPackageName();
                }
                // The placement ID fills two arguments.
                AdTracker.reportAdClick(requestId, adId, placementId, placementId2, campaignId, "adclick", clickType, message, packageName, resultUrl);
            }

            @Override
            public void onComplete(boolean success, String resultUrl, int handlerType) {
                // Duration is the absolute difference from startTime; a completion with handler
                // type 1 is reported with code 8 whatever the ad type.
                AdTracker.reportAdResult(success ? 1 : 0, 
                    ActionUtils.mapErrorCode(handlerType, ad.getAdType(), errorCode), ad, clickFrom, 
                    Math.abs(System.currentTimeMillis() - startTime));
                ActionTracker.track(ad, resultUrl);
            }
        });
    }

    public final void clickAd(Context context, Rect bounds, String clickSource) {
        dispatcher.reset();
        // The type -3 primary chain runs after a failed secondary resolution, or directly when
        // chainFor(-1) returns null.
        dispatcher.primaryChain = ActionDispatcher.chainFor(-3);
        dispatcher.secondaryChain = ActionDispatcher.chainFor(-1);
        ActionChain.Builder offlineBuilder = new ActionChain.Builder();
        offlineBuilder.setHandlers(ActionRegistry.handlersFor(ActionRegistry.defaultTypes));
        dispatcher.offlineChain = new ActionChain(offlineBuilder);

        final ActionParam param = ad.createActionParam();
        // Without bounds, clickX and clickY keep the values from createActionParam.
        if (bounds != null) {
            param.clickX = bounds.centerX();
            param.clickY = bounds.centerY();
        }
        param.clickSource = clickSource;
        param.effectType = 14;
        boolean skip = false;
        // For type-1 ads not yet marked clicked, skipCheck makes tryHandle skip the primary chain;
        // other ad types always allow it.
        if ((ad != null) && (ad.getAdType() == 1)) {
            skip = !ad.clicked;
        }

        param.skipCheck = skip;

        dispatcher.handleClick(context, param, new ActionDispatcher.ActionListener() {
            private long startTime = -1;

            @Override
            public void onStart() {
                startTime = System.currentTimeMillis();
                MadsStats.recordAdStart(ad);
                handler.sendMessage(handler.obtainMessage(4));
                if (ad.needsMonitor()) {
                    NetworkMonitor.startMonitoring(ad);
                }
            }

            @Override
            public void onResult(boolean success, String defaultUrl) {
                String requestId;
                String adId;
                String placementId;
                String placementId2;
                String campaignId;
                String clickType;
                String message;
                String packageName;
                if (success) {
                    requestId = ad.getRequestId();
                    adId = ad.getAdId();
                    placementId = ad.getPlacementId();
                    placementId2 = ad.getPlacementId();
                    campaignId = ad.getCampaignId();
                    clickType = "success";
                    message = ""; // Success case has empty message
                    packageName = ad.getAsset() == null ? "" : ad.getAsset().getPackageName();
                } else {
                    if (ad == null || TextUtils.isEmpty(ad.getDeepLink())) {
                        return;
                    }
                    requestId = ad.getRequestId();
                    adId = ad.getAdId();
                    placementId = ad.getPlacementId();
                    placementId2 = ad.getPlacementId();
                    campaignId = ad.getCampaignId();
                    clickType = "fail";
                    message = "deeplink false or no such app";
                    packageName = ad.getAsset() == null ? "" : ad.getAsset().getPackageName();
                }
                AdTracker.reportAdClick(requestId, adId, placementId, placementId2, campaignId, "adclick", clickType, message, packageName, defaultUrl);
            }

            @Override
            public void onComplete(boolean success, String resultUrl, int handlerType) {
                // Error code -1 matches neither -2 nor -3, so the reported code comes from the
                // handler type or the ad type.
                AdTracker.reportAdResult(success ? 1 : 0, 
                    ActionUtils.mapErrorCode(handlerType, ad.getAdType(), -1), ad, clickSource, 
                    Math.abs(System.currentTimeMillis() - startTime));
                ActionTracker.track(ad, resultUrl);
            }
        });
    }

}
