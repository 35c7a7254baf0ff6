package config;

import android.content.Context;

import ad.sdk.support.AdRequestHelper;

/** Ad request settings kept from the cloud config. */
public class AdConfig {
    /** Whether ads and config are asked for in the new cache mode (cloud switch "new_cache_mode"). */
    public static boolean isNewCacheMode(Context context) {
        return AdRequestHelper.getProvider().getBoolean(context, "new_cache_mode", false);
    }
}
