/*
 * Opens the private "Settings" SharedPreferences and exposes it through the prefs field. Instances
 * share one preferences/editor pair through a static cache of weak references. The constructor
 * locks the class and then the cache, and reuses a live cached pair or opens the file and caches a
 * new one. If nothing is obtained, it logs and leaves prefs null.
 */
package app.device;

import android.content.Context;
import android.content.SharedPreferences;
import android.util.Pair;

import androidx.annotation.NonNull;

import java.lang.ref.WeakReference;
import java.util.HashMap;

import logging.Logger;

public class SettingsPrefs {

    private static final String TAG = "SettingsEx";

    /**
     * Keyed by preferences file name, and only "Settings" is used. A pair no longer strongly
     * referenced can be collected, after which the next constructor rebuilds it.
     */
    public static final HashMap<String, WeakReference<Pair<SharedPreferences, SharedPreferences.Editor>>> prefsCache = new HashMap<>();

    public SharedPreferences prefs = null;

    public SettingsPrefs(@NonNull Context context) {
        Pair<SharedPreferences, SharedPreferences.Editor> prefPair = null;
        synchronized (SettingsPrefs.class) {
            // A null context skips the lookup, so prefPair stays null and the constructor logs and
            // returns.
            if (context != null) {
                synchronized (prefsCache) {
                    WeakReference<Pair<SharedPreferences, SharedPreferences.Editor>> pairWeakRef =
                            prefsCache.get("Settings");
                    // A missing entry or a cleared reference both remove the stale key and reopen
                    // the file. An exception while opening is swallowed and leaves prefPair null.
                    if (pairWeakRef == null || (prefPair = pairWeakRef.get()) == null) {
                        prefsCache.remove("Settings");
                        try {
                            SharedPreferences prefs = context.getSharedPreferences(
                                    "Settings", Context.MODE_PRIVATE);
                            if (prefs != null) {
                                Pair<SharedPreferences, SharedPreferences.Editor> newPrefPair =
                                        new Pair<>(prefs, null);
                                prefsCache.put("Settings", new WeakReference<>(newPrefPair));
                                prefPair = newPrefPair;
                            }
                        } catch (Exception ignore) {
                        }
                    }
                }
            }
        }

        if (prefPair == null) {
            Logger.d(TAG, "Settings's SharedPreferences is null!");
            return;
        }

        prefs = prefPair.first;
        if (prefs == null) {
            Logger.d(TAG, "Settings's SharedPreferences is null!");
            return;
        }

        SharedPreferences.Editor editor = prefPair.second;
    }
}
