package config;

import android.content.Context;

import prefs.SettingsStore;

/** The cloud config's own store (the "cloud_config" preferences): values are kept as text, parsed on read. */
public class SettingsConfigProvider implements ConfigProvider {

    private static SettingsStore store(Context context) {
        return new SettingsStore(context, "cloud_config");
    }

    @Override
    public String getString(Context context, String key, String defaultValue) {
        return store(context).getString(key, defaultValue);
    }

    @Override
    public void putString(Context context, String key, String value) {
        store(context).putString(key, value);
    }

    @Override
    public long getLong(Context context, String key, long defaultValue) {
        try {
            return Long.parseLong(getString(context, key, String.valueOf(defaultValue)).trim());
        } catch (NumberFormatException e) {
            return defaultValue;
        }
    }

    @Override
    public int getInt(Context context, String key, int defaultValue) {
        return (int) getLong(context, key, defaultValue);
    }

    @Override
    public boolean getBoolean(Context context, String key, boolean defaultValue) {
        return Boolean.parseBoolean(getString(context, key, String.valueOf(defaultValue)).trim());
    }

    @Override
    public boolean hasKey(Context context, String key) {
        return store(context).contains(key);
    }
}
