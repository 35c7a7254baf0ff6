package com.brivatix.utils;

import android.webkit.WebSettings;

import ad.sdk.support.AppContext;

/** The WebView user agent of the device, sent with the ad tracking url requests. */
public class UserAgentUtil {

    public static String getUserAgent() {
        return WebSettings.getDefaultUserAgent(AppContext.context);
    }
}
