package com.melrora.tools.core.utils;

import android.content.Context;
import android.content.res.Resources;
import android.os.Build;

/** Device helpers: the API level and the heights of the status and navigation bars. */
public class Utils {
    public static final int apiLevel = Build.VERSION.SDK_INT;

    public static int getStatusBarHeight(Context context) {
        return dimension(context.getResources(), "status_bar_height");
    }

    public static int getNavigationBarHeight() {
        return dimension(Resources.getSystem(), "navigation_bar_height");
    }

    private static int dimension(Resources res, String name) {
        int id = res.getIdentifier(name, "dimen", "android");
        return id > 0 ? res.getDimensionPixelSize(id) : 0;
    }
}
