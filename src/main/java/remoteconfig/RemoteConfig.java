package remoteconfig;

import android.text.TextUtils;

import org.json.JSONObject;

import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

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

    public static RemoteConfig getRemoteConfig() {
        return INSTANCE;
    }

    /** Every remote value of the last sync: the entries of its common_config. */
    public Map<String, Value> getAll() {
        Map<String, Value> all = new HashMap<>();
        String commonConfig = getString("common_config");
        if (TextUtils.isEmpty(commonConfig)) {
            return all;
        }
        try {
            JSONObject json = new JSONObject(commonConfig);
            Iterator<String> keys = json.keys();
            while (keys.hasNext()) {
                String key = keys.next();
                all.put(key, new Value(json.optString(key)));
            }
        } catch (Exception ignored) {
        }
        return all;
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

    /** One remote value. */
    public static class Value {
        private final String value;

        public Value(String value) {
            this.value = value;
        }

        public String asString() {
            return value;
        }
    }
}
