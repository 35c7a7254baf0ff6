package ad.tracking;

import java.util.LinkedHashMap;

import ad.sdk.support.AppContext;
import ad.stats.MadsStats;

/** Reports how opening an installed ad app's deep link went (DeepLinkReportTask). */
public final class TrackEventReporter {
    public static void reportDeepLink(String deepLinkPath, String adId, String productId, String placementId, String creativeId,
                                      String action, String result, String message, String trackData, String deepLinkUrl) {
        LinkedHashMap<String, String> map = new LinkedHashMap<>();
        map.put("ad_id", adId);
        map.put("pid", productId);
        map.put("placement_id", placementId);
        map.put("creative_id", creativeId);
        map.put("action", action);
        map.put("result", result);
        map.put("msg", message);
        map.put("path", deepLinkPath);
        map.put("track_data", trackData);
        map.put("url", deepLinkUrl);
        MadsStats.onEvent(AppContext.context, "AD_DeepLink", map);
    }
}
