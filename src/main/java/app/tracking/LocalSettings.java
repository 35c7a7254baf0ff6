/*
 * Wraps a named SharedPreferences file for reading and writing strings, sharing the preferences
 * object across instances through a static cache of weak references keyed by file name. The
 * constructor looks up or creates the cached pair and copies its preferences into a field.
 * getString and putString then work on that field and fall back to the default or to false when
 * the preferences could not be obtained.
 */
package app.tracking;

import android.content.Context;
import android.content.SharedPreferences;
import android.util.Pair;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import java.lang.ref.WeakReference;
import java.util.HashMap;

import logging.Logger;

public class LocalSettings {
    public SharedPreferences prefs;
    public SharedPreferences.Editor editor;
    /**
     * A cleared weak reference is removed and rebuilt on the next construction; the editor half is
     * always stored as null, so each instance creates its own editor on first write.
     */
    public static HashMap<String, WeakReference<Pair<SharedPreferences, SharedPreferences.Editor>>> cache = new HashMap();

    public LocalSettings(@NonNull Context context, @NonNull String spName) {
        Pair pair = null;
        // Holding both locks while reading and filling the cache keeps two constructors for the
        // same name from each building and putting a pair.
        synchronized(LocalSettings.class) {
            if (context != null) {
                synchronized(cache) {
                    WeakReference<Pair<SharedPreferences, SharedPreferences.Editor>> w = (WeakReference)cache.get(spName);
                    pair = w != null ? (Pair)w.get() : null;
                    if (pair == null) {
                        cache.remove(spName);

                        try {
                            SharedPreferences prefs = context.getSharedPreferences(spName, Context.MODE_PRIVATE);
                            if (prefs != null) {
                                pair = new Pair(prefs, null);
                                cache.put(spName, new WeakReference(pair));
                            }
                        } catch (Exception e) {
                            // pair stays null and is reported below
                        }
                    }
                }
            }
        }

        if (pair == null) {
            Logger.error("SettingUtils", spName + "'s SharedPreferences is null!");
        } else {
            this.prefs = (SharedPreferences)pair.first;
            if (this.prefs == null) {
                Logger.error("SettingUtils", spName + "'s SharedPreferences is null!");
            } else {
                this.editor = (SharedPreferences.Editor)pair.second;
            }
        }
    }

    @Nullable
    public String getString(@NonNull String key, @Nullable String def) {
        if (this.prefs != null) {
            try {
                return this.prefs.getString(key, def);
            } catch (ClassCastException e) {
                Logger.error("SettingUtils", "get e = " + e.toString());
                return def;
            }
        } else {
            return def;
        }
    }

    public boolean putString(@NonNull String key, @Nullable String value) {
        boolean result = true;
        if (this.prefs != null) {
            // Skips the write when the key exists and already holds the value, e.g. storing "x"
            // over "x" returns true without committing; a null value never matches because
            // equals(null) is false.
            String localValue = this.prefs.getString(key, "");
            if (this.prefs.contains(key) && localValue.equals(value)) {
                return true;
            }
        }

        if (this.editor == null & this.prefs != null) {
            this.editor = this.prefs.edit();
        }

        if (this.editor != null) {
            this.editor.putString(key, value);
            result = this.editor.commit();
        } else {
            result = false;
        }

        return result;
    }
}
