package app.session;

import app.mads.banner.DeviceInfo;

/** The current session: user id, token, and the user's type and third-party id (kept in the user settings). */
public class SessionState {
    public String userId = DeviceInfo.getUserId();
    public String token = DeviceInfo.getUserToken();
    public String userType = DeviceInfo.getUserType();
    public String thirdPartyId = DeviceInfo.getString("thirdparty_id", "");

    public void updateSZUser(String userType, String thirdPartyId) {
        this.userType = userType;
        this.thirdPartyId = thirdPartyId;
        DeviceInfo.putString("key_user_type", userType);
        DeviceInfo.putString("thirdparty_id", thirdPartyId);
    }
}
