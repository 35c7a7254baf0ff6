package prefs;

import android.content.Context;

/** Per-app options that the app keeps for other installed apps (e.g. the DSP ad's "update_auto_check"). */
public class PreferenceHelper {
    private static final String PREFS_NAME = "app_options";

    public static void saveOption(Context context, String packageName, String appName, String key, boolean value) {
        SettingsStore store = new SettingsStore(context, PREFS_NAME);
        store.putString(packageName, appName);
        store.putBoolean(packageName + "_" + key, value);
    }
}
