package com.brivatix.utils;

import ad.sdk.support.AppContext;

/** The advertising id sent along with the ad report urls; read once in the background, "" until known. */
public class AdInfo {
    private static volatile String value;

    public static String get() {
        if (value == null) {
            value = "";
            new Thread(new Runnable() {
                @Override
                public void run() {
                    AdIdHelper.AdIdInfo info = AdIdHelper.getInfo(AppContext.context);
                    if (info != null && info.id != null) {
                        value = info.id;
                    }
                }
            }).start();
        }
        return value;
    }
}
