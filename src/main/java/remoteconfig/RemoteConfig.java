package remoteconfig;

import android.text.TextUtils;

import ad.sdk.support.AppContext;
import cloud.ConfigCache;

/**
 * Remote switches and values: what the cloud config sync (cloud.ConfigCache) saved under the key,
 * else the caller's default (false / 0 / "" when none is given).
 */
public class RemoteConfig {
    private static final RemoteConfig INSTANCE = new RemoteConfig();

    public static RemoteConfig get() {
        return INSTANCE;
    }

    public static RemoteConfig getConfig() {
        return INSTANCE;
    }

    public static String getString(String key) {
        ConfigCache cache = ConfigCache.getInstance();
        if (!cache.enabled) {
            return "";
        }
        return cache.configStore.getString(AppContext.context, key, "");
    }

    public static boolean getBoolean(String key) {
        return getBoolean(key, false);
    }

    public static boolean getBoolean(String key, boolean defaultValue) {
        String value = getString(key).trim();
        return TextUtils.isEmpty(value) ? defaultValue : Boolean.parseBoolean(value);
    }

    public static Long getLong(String key) {
        String value = getString(key).trim();
        if (TextUtils.isEmpty(value)) {
            return 0L;
        }
        try {
            return Long.parseLong(value);
        } catch (NumberFormatException e) {
            return 0L;
        }
    }
}
