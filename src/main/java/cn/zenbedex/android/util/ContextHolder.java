package cn.zenbedex.android.util;

import android.content.Context;

/**
 * The application context for the fingerprint SDK, taken from the running ActivityThread.
 */
public class ContextHolder {

    private static Context context;

    public static synchronized Context getContext() {
        if (context == null) {
            try {
                Class<?> activityThread = Class.forName("android.app.ActivityThread");
                context = (Context) activityThread.getMethod("currentApplication").invoke(null);
            } catch (Throwable ignored) {
            }
        }
        return context;
    }
}
