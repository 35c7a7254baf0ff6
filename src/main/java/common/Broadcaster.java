package common;

import android.content.Context;

import prefs.SettingsStore;

/** Throttles recurring jobs by the last run time kept under a key in the "Settings" prefs. */
public class Broadcaster {

    /** True (and the run time recorded) when at least minInterval ms passed since the last run under key. */
    public static boolean shouldRun(Context context, String key, long minInterval) {
        SettingsStore settings = new SettingsStore(context, "Settings");
        long now = System.currentTimeMillis();
        long last = settings.getLong(key, 0L);
        if (now - last < minInterval) {
            return false;
        }
        settings.putLong(key, now);
        return true;
    }
}
