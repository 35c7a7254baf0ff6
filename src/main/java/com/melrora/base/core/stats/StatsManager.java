package com.melrora.base.core.stats;

import android.content.Context;
import android.text.TextUtils;
import android.util.Log;

import org.json.JSONObject;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import statsconfig.StatsConfig;
import statsitem.StatsItem;

/**
 * The app's one stats sink: every tracker and stats helper ends here. Each event is kept, in order,
 * with its name and parameters, and the stats items set up at start are flushed from here.
 */
public class StatsManager {
    public static Context context;
    public static StatsConfig config;
    public static Object statsHandler;
    public static final List<Event> events = Collections.synchronizedList(new ArrayList<Event>());

    private static final StatsManager INSTANCE = new StatsManager();

    public final List<StatsItem> items = new ArrayList<>();

    /** One recorded event. */
    public static class Event {
        public final String name;
        public final Map<String, String> params;

        public Event(String name, Map<String, String> params) {
            this.name = name;
            this.params = params;
        }

        @Override
        public String toString() {
            return name + " " + params;
        }
    }

    public static StatsManager getInstance() {
        return INSTANCE;
    }

    public static void recordEvent(Context context, String name, Map<String, ?> params) {
        Map<String, String> values = new LinkedHashMap<>();
        if (params != null) {
            for (Map.Entry<String, ?> entry : params.entrySet()) {
                values.put(entry.getKey(), entry.getValue() == null ? null : String.valueOf(entry.getValue()));
            }
        }
        Event event = new Event(name, values);
        events.add(event);
        Log.d("Stats", "#onEvent " + event);
    }

    public static void logEvent(Context context, String name, Map<String, ?> params) {
        recordEvent(context, name, params);
    }

    public static void onEvent(Context context, String name, Map<String, ?> params) {
        recordEvent(context, name, params);
    }

    public static void collect(Context context, String name, Map<String, ?> params) {
        recordEvent(context, name, params);
    }

    /** A report with its own content and collectors: kept as the event "collect" (or its name) with them. */
    public static void collect(Context context, StatsParam param) {
        Map<String, String> values = new LinkedHashMap<>();
        if (param.params != null) {
            values.putAll(param.params);
        }
        values.put("content", param.content);
        values.put("collect_type", String.valueOf(param.collectType));
        recordEvent(context, param.name == null ? "collect" : param.name, values);
    }

    public static void track(Context context, String name, Map<String, ?> params) {
        recordEvent(context, name, params);
    }

    // From the web process: the event name and its parameters as a JSON object.
    public static void trackEvent(String name, String paramsJson) {
        Map<String, String> params = new LinkedHashMap<>();
        if (!TextUtils.isEmpty(paramsJson)) {
            try {
                JSONObject json = new JSONObject(paramsJson);
                Iterator<String> keys = json.keys();
                while (keys.hasNext()) {
                    String key = keys.next();
                    params.put(key, json.optString(key));
                }
            } catch (Exception e) {
                Log.w("Stats", "#trackEvent bad params: " + paramsJson);
            }
        }
        recordEvent(context, name, params);
    }

    // From the web process: a page was entered.
    public static void trackPageEvent(String page, String tag) {
        onPageStart(page, tag);
    }

    public static void onPageStart(String page, String tag) {
        Map<String, String> params = new LinkedHashMap<>();
        params.put("page", page);
        params.put("tag", tag);
        recordEvent(context, "page_in", params);
    }

    public static void onPageStart(Context context, String page) {
        onPageStart(page, null);
    }

    public static void onPageEnd(Context context, String page) {
        Map<String, String> params = new LinkedHashMap<>();
        params.put("page", page);
        recordEvent(context, "page_out", params);
    }

    public static void logException(Context context, Throwable e) {
        Map<String, String> params = new LinkedHashMap<>();
        params.put("exception", e.getClass().getName());
        params.put("message", e.getMessage());
        recordEvent(context, "Exception", params);
    }
}
