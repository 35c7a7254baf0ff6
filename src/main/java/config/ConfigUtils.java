package config;

import com.melrora.base.core.utils.io.sfile.SFile;

import ad.sdk.support.AppContext;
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

    // the app's own files directory, where the stats stores keep their files
    public static SFile getDirectory() {
        return SFile.create(AppContext.get().getFilesDir().getPath());
    }

    /** The storage settings: downloads go into the app's "download" folder. */
    public static Object getConfig() {
        return new v8.StorageConfig(new java.io.File(AppContext.get().getFilesDir(), "download"));
    }
}
