package ad.tracking;

import java.util.HashMap;

import ad.sdk.support.AppContext;
import ad.stats.MadsStats;
import model.AdItem;

/**
 * Mads 广告点击的上报：一次点击的结果（成功/失败、原因、包名、落地地址），与点击动作的最终结果及耗时。
 */
public final class AdTracker {

    public static void reportAdClick(String requestId, String adId, String placementId, String unitId, String campaignId,
                                     String action, String result, String message, String pkg, String url) {
        HashMap<String, String> info = new HashMap<>();
        info.put("rid", requestId);
        info.put("ad_id", adId);
        info.put("placement_id", placementId);
        info.put("unit_id", unitId);
        info.put("cid", campaignId);
        info.put("action", action);
        info.put("result", result);
        info.put("msg", message);
        info.put("pkg", pkg);
        info.put("url", url);
        MadsStats.onEvent(AppContext.context, "Mads_AdClick", info);
    }

    public static void reportAdResult(int result, int actionCode, AdItem ad, String clickFrom, long duration) {
        HashMap<String, String> info = new HashMap<>();
        info.put("result", String.valueOf(result));
        info.put("action_code", String.valueOf(actionCode));
        info.put("click_from", clickFrom);
        info.put("duration", String.valueOf(duration));
        if (ad != null) {
            info.put("placement_id", ad.getPlacementId());
            info.put("ad_id", ad.getAdId());
            info.put("creative_id", ad.getCreativeId());
        }
        MadsStats.onEvent(AppContext.context, "Mads_ActionResult", info);
    }
}
