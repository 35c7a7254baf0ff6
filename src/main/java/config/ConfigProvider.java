package config;

import android.content.Context;

/** A key-value store of the SDK's settings, read and written through a context. */
public interface ConfigProvider {
    String getString(Context context, String key, String defaultValue);

    void putString(Context context, String key, String value);

    long getLong(Context context, String key, long defaultValue);

    int getInt(Context context, String key, int defaultValue);

    boolean getBoolean(Context context, String key, boolean defaultValue);

    boolean hasKey(Context context, String key);
}
