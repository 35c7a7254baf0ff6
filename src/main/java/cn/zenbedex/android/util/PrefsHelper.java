package cn.zenbedex.android.util;

import android.content.Context;
import android.content.SharedPreferences;

/** Key-value strings that the fingerprint SDK keeps in its own SharedPreferences file. */
public class PrefsHelper {
    private static final String PREFS_NAME = "fingerprint";

    private static SharedPreferences prefs(Context context) {
        return context.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE);
    }

    public static String getString(Context context, String key, String defValue) {
        return prefs(context).getString(key, defValue);
    }

    public static void putString(Context context, String key, String value) {
        prefs(context).edit().putString(key, value).apply();
    }

    public static void save(Context context, String key, String value) {
        putString(context, key, value);
    }
}
