package com.brivatix.utils;

import android.app.Activity;

/** Small helpers for the SDK's own activities. */
public final class ActivityUtils {

    /** Requests the screen orientation (ActivityInfo.SCREEN_ORIENTATION_*) of the activity. */
    public static void setOrientation(Activity activity, int orientation) {
        try {
            activity.setRequestedOrientation(orientation);
        } catch (IllegalStateException ignored) {
            // translucent activities may not fix their orientation on Android 8.0
        }
    }
}
