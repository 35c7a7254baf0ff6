package ad.tracking;

import model.AdItem;

/**
 * JS 标签广告（网页内点击）的点击上报，与 {@link AdTracker} 同一套事件。
 */
public final class ActionStats {

    public static void reportResult(int result, int actionCode, AdItem ad, String clickFrom, long duration) {
        AdTracker.reportAdResult(result, actionCode, ad, clickFrom, duration);
    }

    public static void reportAction(String placementId, String adId, String creativeId, String unitId, String sourceId,
                                    String action, String result, String message, String pkg, String url) {
        AdTracker.reportAdClick(creativeId, adId, placementId, unitId, sourceId, action, result, message, pkg, url);
    }
}
