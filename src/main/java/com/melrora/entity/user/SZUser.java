package com.melrora.entity.user;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * The signed-in user as the app keeps it (pref "key_user_info"), in the gateway's field names; a Facebook
 * (third-party) account and a phone number may be bound to it.
 */
public class SZUser {
    public String mUserId;
    public String mUserType;
    public String mNickname;
    public String mDescription;
    public String mAvatar;
    public FacebookUser mFacebookUser;
    public PhoneUser mPhoneUser;

    public static SZUser createUser(JSONObject json) {
        SZUser user = new SZUser();
        user.mUserId = json.optString("user_id");
        user.mUserType = json.optString("user_type");
        user.mNickname = json.optString("nick_name");
        user.mDescription = json.optString("description");
        user.mAvatar = json.optString("avatar");
        if (json.has("thirdparty_id")) {
            user.mFacebookUser = new FacebookUser(json.optString("thirdparty_id"));
        }
        if (json.has("phone_code")) {
            user.mPhoneUser = new PhoneUser(json.optString("country_tele_code"), json.optString("phone_code"));
        }
        return user;
    }

    public JSONObject toJson() throws JSONException {
        JSONObject json = new JSONObject();
        json.put("user_id", mUserId);
        json.put("user_type", mUserType);
        json.put("nick_name", mNickname);
        json.put("description", mDescription);
        json.put("avatar", mAvatar);
        if (mFacebookUser != null) {
            json.put("thirdparty_id", mFacebookUser.getId());
        }
        if (mPhoneUser != null) {
            json.put("country_tele_code", mPhoneUser.getCountryCode());
            json.put("phone_code", mPhoneUser.getPhoneNum());
        }
        return json;
    }

    public String getThirdPartyId() {
        return mFacebookUser == null ? null : mFacebookUser.getId();
    }

    public static class FacebookUser {
        private final String id;

        public FacebookUser(String id) {
            this.id = id;
        }

        public String getId() {
            return id;
        }
    }

    public static class PhoneUser {
        private final String countryCode;
        private final String phoneNum;

        public PhoneUser(String countryCode, String phoneNum) {
            this.countryCode = countryCode;
            this.phoneNum = phoneNum;
        }

        public String getCountryCode() {
            return countryCode;
        }

        public String getPhoneNum() {
            return phoneNum;
        }
    }
}
