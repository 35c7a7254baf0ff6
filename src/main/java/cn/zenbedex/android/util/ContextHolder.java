package cn.zenbedex.android.util;

import android.content.Context;

/**
 * The application context for the fingerprint SDK, taken from the running ActivityThread.
 */
public class ContextHolder {

    public static Context getContext() {
        try {
            Class<?> activityThread = Class.forName("android.app.ActivityThread");
            return (Context) activityThread.getMethod("currentApplication").invoke(null);
        } catch (Throwable ignored) {
            return null;
        }
    }
}
