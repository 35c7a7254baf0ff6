// Stand-in for the TopOn/AnyThink SDK entry class com.anythink.core.api.ATSDK (no registry serves it).
package com.anythink.core.api;

import android.content.Context;
import android.util.Log;

import java.util.HashMap;
import java.util.Map;

/** SDK start and settings. The stand-in keeps the settings; its ad networks are {@link ATStandIn}'s. */
public class ATSDK {
    static final String TAG = "ATSDK";

    public static final Map<String, Object> customMap = new HashMap<>();
    public static boolean networkLogDebug;
    public static String appId;
    public static String appKey;
    /** 0: personalized ads allowed; the stand-in asks no user, so the level stays as set here. */
    public static int gdprDataLevel;

    public static void init(Context context, String appId, String appKey) {
        ATSDK.appId = appId;
        ATSDK.appKey = appKey;
        ATStandIn.readDashboard();
        Log.i(TAG, "init " + appId);
    }

    public static void integrationChecking(Context context) {
        Log.i(TAG, "integration checking: stand-in SDK, no ad networks");
    }

    public static void setNetworkLogDebug(boolean debug) {
        networkLogDebug = debug;
    }

    public static void initCustomMap(Map<String, Object> map) {
        customMap.clear();
        if (map != null) {
            customMap.putAll(map);
        }
    }

    /** The stand-in has no traffic lookup, so the check ends through the error callback. */
    public static void checkIsEuTraffic(Context context, NetTrafficeCallback callback) {
        if (callback != null) {
            callback.onErrorCallback("no traffic lookup in the stand-in SDK");
        }
    }

    public static int getGDPRDataLevel(Context context) {
        return gdprDataLevel;
    }

    public static void showGdprAuth(Context context) {
        Log.i(TAG, "GDPR consent page: not part of the stand-in");
    }
}
