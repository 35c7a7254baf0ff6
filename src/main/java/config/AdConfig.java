package config;

import android.content.Context;
import android.text.TextUtils;

import org.json.JSONObject;

import ad.sdk.support.AdRequestHelper;
import ad.sdk.support.AppContext;

/** Ad request settings kept from the cloud config. */
public class AdConfig {
    /** Whether ads and config are asked for in the new cache mode (cloud switch "new_cache_mode"). */
    public static boolean isNewCacheMode(Context context) {
        return AdRequestHelper.getProvider().getBoolean(context, "new_cache_mode", false);
    }

    public static int getConnectTimeout() {
        return madsConfig().optInt("connect_timeout", 15000);
    }

    public static int getReadTimeout() {
        return madsConfig().optInt("rw_timeout", 15000);
    }

    /** Ms range of the random pause between two tries of an ad request. */
    public static int getRetryInterval() {
        return madsConfig().optInt("retry_interval", 1000);
    }

    /** How many offline ads a normal request asks for beside the one it shows. */
    public static int getOfflineCount(int loadType) {
        return madsConfig().optInt("ad_offline_count", 0);
    }

    /** Whether the encoded request body is sent as bytes (ByteEncoder) rather than as a hash-encoded string. */
    public static boolean useByteEncoding() {
        return madsConfig().optBoolean("byte_encoding", false);
    }

    private static JSONObject madsConfig() {
        try {
            String config = AdRequestHelper.getCommonParam(AppContext.context, "mads_config");
            return TextUtils.isEmpty(config) ? new JSONObject() : new JSONObject(config);
        } catch (Exception e) {
            return new JSONObject();
        }
    }
}
