package config;

import remoteconfig.RemoteConfig;

/** Cloud config reads of the ad stats: switches with the caller's default, and the cached config tag. */
public class ConfigUtils {
    // the cloud "config_tag", read once by MadsStats
    public static String configTag;
    // the class name of the page that the login screens open once signed in (LoginActivity's "package_name" extra)
    public static String packageName;

    public static boolean getBoolean(String key, boolean defaultValue) {
        return RemoteConfig.getBoolean(key, defaultValue);
    }
}
