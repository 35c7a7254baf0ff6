package app.mads.banner;

import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;

import ad.sdk.support.AppContext;

/** The signed-in user's state and the app's own settings, kept in the "Settings" preferences. */
public class DeviceInfo {
    private static final DeviceInfo INSTANCE = new DeviceInfo();

    public static DeviceInfo getInstance() {
        return INSTANCE;
    }

    public static DeviceInfo getSettings() {
        return INSTANCE;
    }

    public static DeviceInfo getPreferences() {
        return INSTANCE;
    }

    private static SharedPreferences prefs() {
        return AppContext.context.getSharedPreferences("Settings", Context.MODE_PRIVATE);
    }

    public static String getString(String key) {
        return getString(key, "");
    }

    public static String getString(String key, String defaultValue) {
        return prefs().getString(key, defaultValue);
    }

    public static void putString(String key, String value) {
        prefs().edit().putString(key, value).apply();
    }

    // now: write at once instead of in the background
    public static void setString(String key, String value, boolean now) {
        SharedPreferences.Editor editor = prefs().edit().putString(key, value);
        if (now) {
            editor.commit();
        } else {
            editor.apply();
        }
    }

    public static boolean getBoolean(String key, boolean defaultValue) {
        return prefs().getBoolean(key, defaultValue);
    }

    public static void putBoolean(String key, boolean value) {
        prefs().edit().putBoolean(key, value).apply();
    }

    public static String getUserId() {
        return getString("key_user_id", "");
    }

    public static String getUserToken() {
        return getString("key_user_token", "");
    }

    // the server's identity id is the user's token
    public static String getIdentityId() {
        return getUserToken();
    }

    public static String getUserType() {
        return getString("key_user_type", "visitor");
    }

    public static boolean isLoggedIn() {
        String type = getUserType();
        return !TextUtils.isEmpty(type) && !TextUtils.equals(type, "visitor");
    }

    // the id of the third-party (Facebook or Google) account the user signed in with
    public static void setFacebookId(String id) {
        putString("thirdparty_id", id);
    }
}
