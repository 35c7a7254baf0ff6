package config;

import android.content.Context;

import app.config.CacheConfigProvider;

/** Reads the app's cloud config (kept by CacheConfigProvider), else the caller's default. */
public class ConfigHolder {

    public static String getString(Context context, String key, String defaultValue) {
        return CacheConfigProvider.getInstance().getStringConfig(context, key, defaultValue);
    }

    public static int getInt(Context context, String key, int defaultValue) {
        return CacheConfigProvider.getInstance().getIntConfig(context, key, defaultValue);
    }

    public static boolean getBoolean(Context context, String key, boolean defaultValue) {
        return CacheConfigProvider.getInstance().getBooleanConfig(context, key, defaultValue);
    }
}
