package ad.sdk.support;

import android.Manifest;
import android.content.Context;
import android.content.pm.PackageManager;

import analytics.Analytics;

/** Ad requests carry the IP and location only with the user's consent and the location permission. */
public class LocationPolicy {
    public static boolean canCollect(Context context) {
        return Analytics.canCollectUserData()
                && context.checkCallingOrSelfPermission(Manifest.permission.ACCESS_COARSE_LOCATION)
                == PackageManager.PERMISSION_GRANTED;
    }
}
