package v8;

import remoteconfig.RemoteConfig;

/** Cloud switches of the CPI chain; a switch named by an emptied string keeps the caller's default. */
public class ConfigUtils {
    public static boolean isEnabled(String key, int defaultValue, String portal) {
        if (key == null || key.isEmpty()) {
            return defaultValue != 0;
        }
        return RemoteConfig.getBoolean(key, defaultValue != 0);
    }
}
