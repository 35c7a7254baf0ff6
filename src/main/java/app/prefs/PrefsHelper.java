package app.prefs;

import com.melrora.entity.user.SZUser;

import org.json.JSONException;
import org.json.JSONObject;

import app.mads.banner.DeviceInfo;

/** The user's entries in the user settings that UserHelper migrates and updates. */
public class PrefsHelper {

    public static String getNickname() {
        return DeviceInfo.getString("nick_name", "");
    }

    public static void putString(String key, String value) {
        DeviceInfo.putString(key, value);
    }

    public static void saveUserInfo(SZUser user) {
        try {
            putString("key_user_info", user.toJson().toString());
        } catch (JSONException e) {
            throw new IllegalStateException(e);
        }
    }

    /** The bound phone number (and third-party id), as the upgrade in UserHelper reads it back. */
    public static void savePhoneUser(SZUser user) {
        if (user.mPhoneUser == null) {
            return;
        }
        try {
            JSONObject json = new JSONObject();
            json.put("country_tele_code", user.mPhoneUser.getCountryCode());
            json.put("phone_code", user.mPhoneUser.getPhoneNum());
            json.put("id", user.getThirdPartyId());
            putString("key_sz_third_user", json.toString());
        } catch (JSONException e) {
            throw new IllegalStateException(e);
        }
    }
}
