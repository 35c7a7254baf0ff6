package com.melrora.base.core.net;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.util.Pair;

/**
 * Network state helpers.
 */
public class NetUtils {

    public static NetworkInfo getActiveNetworkInfo(Context context) {
        ConnectivityManager cm = (ConnectivityManager) context.getApplicationContext().getSystemService(Context.CONNECTIVITY_SERVICE);
        if (cm == null) {
            return null;
        }
        try {
            return cm.getActiveNetworkInfo();
        } catch (Exception e) {
            return null;
        }
    }

    /** Returns (mobile connected, wifi connected); other connected types count as mobile. */
    public static Pair<Boolean, Boolean> getNetworkState(Context context) {
        NetworkInfo info = getActiveNetworkInfo(context);
        if (info == null || !info.isConnected()) {
            return new Pair<>(false, false);
        }
        boolean wifi = info.getType() == ConnectivityManager.TYPE_WIFI;
        return new Pair<>(!wifi, wifi);
    }

    public static Pair<Boolean, Boolean> getNetworkStatus(Context context) {
        return getNetworkState(context);
    }

    public static boolean isNetworkAvailable(Context context) {
        Pair<Boolean, Boolean> state = getNetworkState(context);
        return state.first || state.second;
    }
}
