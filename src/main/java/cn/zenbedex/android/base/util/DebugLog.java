package cn.zenbedex.android.base.util;

import android.util.Log;

/**
 * Debug messages of the fingerprint SDK.
 */
public class DebugLog {

    private static final String TAG = "FMAgent";

    public static void logInfo(String message) {
        Log.i(TAG, message);
    }

    public static void logWarn(String message) {
        Log.w(TAG, message);
    }
}
