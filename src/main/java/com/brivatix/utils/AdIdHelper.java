package com.brivatix.utils;

import android.content.Context;

import com.google.android.gms.ads.identifier.AdvertisingIdClient;

/** Reads the Google advertising id and the user's limit-ad-tracking choice (not on the main thread). */
public class AdIdHelper {

    public static class AdIdInfo {
        public final String id;
        public final boolean limitTracking;

        public AdIdInfo(String id, boolean limitTracking) {
            this.id = id;
            this.limitTracking = limitTracking;
        }
    }

    public static AdIdInfo getInfo(Context context) {
        try {
            AdvertisingIdClient.Info info = AdvertisingIdClient.getAdvertisingIdInfo(context);
            return new AdIdInfo(info.getId(), info.isLimitAdTrackingEnabled());
        } catch (Throwable e) {
            return null;
        }
    }
}
