/*
 * Returns the Google advertising id, fetched through Play services and kept in a static cache for
 * later calls.
 */
package app.device;

import android.content.Context;
import android.text.TextUtils;

import com.google.android.gms.ads.identifier.AdvertisingIdClient;
import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.GoogleApiAvailabilityLight;

import logging.Logger;

public class AdIdProvider {
    public static String cachedAdId;

    public static String getAdvertisingId(Context c) {
        // A null or empty cache triggers a fetch; once an id is stored it is returned without
        // contacting Play services.
        if(!TextUtils.isEmpty(cachedAdId)) {
            return cachedAdId;
        }

        // getAdvertisingIdInfo blocks and must not run on the main thread. Any Throwable is
        // swallowed and the cache, null if never set, is returned.
        try {
            GoogleApiAvailabilityLight gp = GoogleApiAvailabilityLight.getInstance();
            int code = gp.isGooglePlayServicesAvailable(c);
            if (code == ConnectionResult.SUCCESS) {
                AdvertisingIdClient.Info adInfo = AdvertisingIdClient.getAdvertisingIdInfo(c);
                cachedAdId = adInfo.getId();
                Logger.info("GAID", "the google adversting id: " + cachedAdId);
            }
        } catch (Throwable ex) {

        }

        return cachedAdId;
    }
}
