package cloudconfig;

import android.content.Context;

import app.config.CacheConfigProvider;

/** Entry to the cloud config: typed reads through the config provider. */
public class ConfigManager {
    /** The source of the values; CacheLoadTask sets it at start, until then the cache provider is asked. */
    public static volatile ConfigProvider provider;

    /** Source of the cloud config values. */
    public interface ConfigProvider {
        String getStringConfig(Context context, String key, String defVal);

        long getLongConfig(Context context, String key, long defVal);

        int getIntConfig(Context context, String key, int defVal);

        boolean getBooleanConfig(Context context, String key, boolean defVal);

        String getEffectiveAbInfo();
    }

    public static long getLong(Context context, String key, long defVal) {
        ConfigProvider source = provider;
        return (source != null ? source : CacheConfigProvider.getInstance()).getLongConfig(context, key, defVal);
    }
}
