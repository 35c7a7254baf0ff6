package net;

import android.net.Uri;

/** The ad server that Mads loads go to, as reported in the load-result stats. */
public class HostProvider {
    public static final String AD_SERVER_URL = "http://127.0.0.1/";

    public static String getHost() {
        return Uri.parse(AD_SERVER_URL).getHost();
    }
}
