package net;

import android.net.Uri;
import android.text.TextUtils;

import app.mads.banner.DeviceInfo;

/**
 * The servers that the ad SDK talks to: the base URL set for this install (setting "setting_server_url",
 * as for ServerUrlConfig), else this machine. The built-in hosts of the release build were encoded strings
 * that are empty here. counter/parity are the obfuscation counters that callers step.
 */
public class HostProvider {
    public static final String DEFAULT_SERVER_URL = "http://127.0.0.1";
    public static int counter;
    public static int parity;

    public static String getBaseUrl() {
        String serverUrl = DeviceInfo.getString("setting_server_url", "");
        return TextUtils.isEmpty(serverUrl) ? DEFAULT_SERVER_URL : serverUrl;
    }

    /** Where the cloud config is posted (CloudConfigRequest). */
    public static String getConfigUrl() {
        return Uri.withAppendedPath(Uri.parse(getBaseUrl()), "config").toString();
    }

    /** Where the ad requests are posted (AdLoaderAdapter). */
    public static String getAdUrl() {
        return Uri.withAppendedPath(Uri.parse(getBaseUrl()), "mads/ad").toString();
    }

    public static String getHost() {
        return Uri.parse(getBaseUrl()).getHost();
    }
}
