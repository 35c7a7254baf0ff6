package events;

import android.content.Context;

import android.text.TextUtils;

import org.json.JSONObject;

import jscallback.JsCallback;

import java.util.LinkedHashMap;

/** Builds the parameter maps of the web page stats events, and keeps the stats part of the synced cloud config. */
public class StatsEventFactory {
    // Per-event sampling rates from the last cloud config sync
    public static String eventRandomConfig;

    public static void updateConfig(Context context, JSONObject data) {
        if (data.has("event_random_config")) {
            eventRandomConfig = data.optString("event_random_config");
        }
    }

    public static LinkedHashMap<String, String> buildShowResultParams(String portal, String url, String result,
            String detail, String pageUrl, long duration, String extra) {
        LinkedHashMap<String, String> params = new LinkedHashMap<>();
        params.put("portal", portal);
        params.put("url", url);
        params.put("result", result);
        params.put("detail", detail);
        params.put("page_url", pageUrl);
        params.put("duration", String.valueOf(duration));
        params.put("extra", extra);
        return params;
    }

    /** The result a page gets for a request, e.g. {"code":"-2"} for a refused permission. */
    public static JSONObject fromCode(String code) {
        JSONObject result = new JSONObject();
        try {
            result.put("code", code);
        } catch (Exception e) {
        }
        return result;
    }

    public static LinkedHashMap<String, String> buildPageStartParams(String portal, String url, long duration) {
        LinkedHashMap<String, String> params = new LinkedHashMap<>();
        params.put("portal", portal);
        params.put("url", url);
        params.put("duration", String.valueOf(duration));
        return params;
    }

    public static LinkedHashMap<String, String> buildInterceptParams(String portal, String url, String resourceUrl,
            String result, String detail) {
        LinkedHashMap<String, String> params = new LinkedHashMap<>();
        params.put("portal", portal);
        params.put("url", url);
        params.put("resource_url", resourceUrl);
        params.put("result", result);
        params.put("detail", detail);
        return params;
    }

    /** The answer of a JS API call: {"responseCode": code}. */
    public static JSONObject newResultJson(String code) {
        JSONObject result = new JSONObject();
        try {
            result.put("responseCode", code);
        } catch (Exception e) {
        }
        return result;
    }

    public static JSONObject newErrorJson(String code, Exception error) {
        JSONObject result = newResultJson(code);
        try {
            result.put("errorMsg", error == null ? "" : String.valueOf(error.getMessage()));
        } catch (Exception e) {
        }
        return result;
    }

    /** Answers the page's callback of that name (if it gave one) with result, and returns result. */
    public static String buildResponse(int jsApiVer, String callbackName, JsCallback callback, String result) {
        if (callback != null && !TextUtils.isEmpty(callbackName)) {
            callback.respond(callbackName, result);
        }
        return result;
    }
}
