// Stand-in for the IronSource SDK's device-status class com.ironsource.environment.h (obfuscated name; no registry serves the SDK).
package com.ironsource.environment;

import android.content.Context;

import com.google.android.gms.ads.identifier.AdvertisingIdClient;

/** Advertising id facts of the device, read from Google Play services. */
public class h {
    /** The advertising id (GAID). */
    public static String C(Context context) throws Exception {
        return AdvertisingIdClient.getAdvertisingIdInfo(context).getId();
    }

    /** "true" when the user limits ad tracking. */
    public static String D(Context context) throws Exception {
        return String.valueOf(AdvertisingIdClient.getAdvertisingIdInfo(context).isLimitAdTrackingEnabled());
    }
}
