package config;

import com.melrora.base.core.utils.io.sfile.SFile;

import ad.sdk.support.AppContext;
import remoteconfig.RemoteConfig;

/** Cloud config reads of the ad stats: switches with the caller's default, and the cached config tag. */
public class ConfigUtils {
    // the cloud "config_tag", read once by MadsStats
    public static String configTag;

    public static boolean getBoolean(String key, boolean defaultValue) {
        return RemoteConfig.getBoolean(key, defaultValue);
    }

    // the app's own files directory, where the stats stores keep their files
    public static SFile getDirectory() {
        return SFile.create(AppContext.get().getFilesDir().getPath());
    }
}
