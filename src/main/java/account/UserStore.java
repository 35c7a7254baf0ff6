package account;

import com.brivatix.utils.DeviceUtils;
import com.tallefen.model.UserInfo;

import java.util.HashMap;

import ad.sdk.support.AppContext;
import app.mads.banner.DeviceInfo;

/**
 * The signed-in user as the gateway returned it, kept in the user settings that the signed HTTP
 * headers read; and the parameters every user request starts from.
 */
public class UserStore {

    public static void saveUserInfo(UserInfo info) {
        DeviceInfo.putString("key_user_id", info.user_id);
        DeviceInfo.putString("key_user_token", info.identity_id);
        DeviceInfo.putString("key_user_type", info.user_type);
        DeviceInfo.putString("thirdparty_id", info.thirdparty_id);
        DeviceInfo.putString("country_tele_code", info.country_tele_code);
        DeviceInfo.putString("phone_code", info.phone_code);
        // what the Me tab shows of the user
        DeviceInfo.putString("nick_name", info.nick_name);
        DeviceInfo.putString("avatar", info.avatar);
    }

    public static HashMap<String, Object> getCommonParams() {
        HashMap<String, Object> params = new HashMap<>();
        params.put("device_id", DeviceUtils.getDeviceId(AppContext.context));
        params.put("user_id", DeviceInfo.getUserId());
        return params;
    }
}
