package account;

import app.mads.banner.DeviceInfo;

/**
 * The signed-in user's account, as hybrid pages and the hybrid IPC service read it: the values
 * that sign-in saved in the user settings (DeviceInfo).
 */
public class HybridInfoProvider {

    public static boolean isLoggedIn() {
        return DeviceInfo.isLoggedIn();
    }

    public static String getUserId() {
        return DeviceInfo.getUserId();
    }

    public static String getAccountType() {
        return DeviceInfo.getUserType();
    }

    public static String getToken() {
        return DeviceInfo.getUserToken();
    }

    public static String getUserName() {
        return DeviceInfo.getString("nick_name", "");
    }

    public static String getPhoneNum() {
        return DeviceInfo.getString("phone_code", "");
    }

    public static String getCountryCode() {
        return DeviceInfo.getString("country_tele_code", "");
    }
}
