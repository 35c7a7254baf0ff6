/*
 * Process-wide static settings state: a readiness flag, an app-valid flag cached from the
 * "Settings" store, and a version string. The app-valid flag is loaded lazily on first use and
 * kept in memory. The version is requested from VersionTask on the executor whenever it is still
 * unset.
 */
package app.settings;

import events.Listener;
import ad.sdk.support.AppContext;
import prefs.SettingsStore;
import task.TaskExecutor;
import java.util.concurrent.atomic.AtomicBoolean;

public final class DeviceInfo {

    public static final AtomicBoolean ready = new AtomicBoolean(false);

    public static final SettingsStore prefs = new SettingsStore(AppContext.context, "Settings");
    private static final String KEY_APP_VALID = "key_app_valid";

    public static final Listener listener = PuppyStateListener.INSTANCE;

    public static Boolean appValid = null;
    public static Boolean version;

    public static volatile boolean initialized = false;

    public static boolean isSettingsReady() {
        return ready.get();
    }

    public static long getLastTime() {
        return lastTime;
    }

    public static long lastTime;

    /**
     * The first call loads the stored flag, defaulting to true when it is absent. Later calls
     * return the cached value without touching the store.
     */
    public static boolean isAppValid() {
        if (appValid == null) {
            appValid = prefs.getBoolean(KEY_APP_VALID, true);
        }
        return appValid;
    }

    /**
     * Updates the cache and the stored flag together, so later reads in this process and in a new
     * one both see false.
     */
    public static void resetAppValid() {
        appValid = false;
        prefs.putBoolean(KEY_APP_VALID, appValid);
    }

    public static Listener getListener() {
        return listener;
    }

    /**
     * While version is null, each call submits another VersionTask and returns "unknown".
     */
    public static String getVersion() {
        if (version == null) {
            TaskExecutor.getInstance().submit(new VersionTask(), 2);
        }
        return version == null ? "unknown" : String.valueOf(version);
    }
}
