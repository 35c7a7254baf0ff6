package ad.stats;

import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import ad.sdk.support.AdRequestHelper;
import ad.sdk.support.AppContext;
import adapter.AdHolder;
import adrequest.LoadRequest;

/** The waterfall's funnel stats: a request's start-load answer, its result and its end, by request id. */
public class AdFunnelStats {
    /** The funnel's parameters of each running request, by request id. */
    public static final ConcurrentHashMap<String, HashMap<String, String>> funnelParams = new ConcurrentHashMap<>();

    public static void reportStartLoad(LoadRequest request, AdHolder ad, int result, Map<String, String> extras) {
        HashMap<String, String> map = params(request, ad, result);
        if (extras != null) {
            map.putAll(extras);
        }
        send("AD_StartLoad", map);
    }

    public static void reportRequestStats(LoadRequest request, int result, AdHolder ad) {
        if (request != null) {
            funnelParams.put(request.requestId, params(request, ad, result));
        }
    }

    public static void reportRequestEnd(LoadRequest request) {
        if (request == null) {
            return;
        }
        HashMap<String, String> map = funnelParams.remove(request.requestId);
        if (map == null) {
            map = params(request, null, 0);
        }
        map.put("duration", String.valueOf(System.currentTimeMillis() - request.startTime));
        map.put("lfo", request.getLfo());
        send("AD_RequestResult", map);
    }

    private static HashMap<String, String> params(LoadRequest request, AdHolder ad, int result) {
        HashMap<String, String> map = new LinkedHashMap<>();
        if (request != null) {
            map.put("pid", request.placementId);
            map.put("rid", request.requestId);
            map.put("ad_type", request.getAdType());
        }
        map.put("result", String.valueOf(result));
        map.put("ad_id", ad == null ? "" : ad.adInfo.getName());
        return map;
    }

    private static void send(String event, HashMap<String, String> map) {
        if (AppContext.context != null
                && !AdRequestHelper.getProvider().getBoolean(AppContext.context, "forbidden_stats_result", false)) {
            MadsStats.sendSampledEvent(AppContext.context, event, map, 100);
        }
    }
}
