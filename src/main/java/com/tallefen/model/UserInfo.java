/*
 * Holds a user's profile and account fields. Each field is bound to its JSON key through Gson's
 * SerializedName, so a Java name may differ from the wire name, as newUser differs from new_user.
 */
package com.tallefen.model;

import java.io.Serializable;

import com.google.gson.annotations.SerializedName;

public class UserInfo implements Serializable {
    @SerializedName("identity_id")
    public String identity_id;
    @SerializedName("user_id")
    public String user_id;
    @SerializedName("user_type")
    public String user_type;
    @SerializedName("country_tele_code")
    public String country_tele_code;
    @SerializedName("phone_code")
    public String phone_code;
    @SerializedName("avatar")
    public String avatar;
    @SerializedName("description")
    public String description;
    @SerializedName("nick_name")
    public String nick_name;
    /**
     * The annotation carries the mapping, so this field can be renamed, but the string must keep
     * matching the JSON key new_user.
     */
    @SerializedName("new_user")
    public boolean newUser;
    @SerializedName("thirdparty_id")
    public String thirdparty_id;
    /**
     * Read from bind_accounts; BindAccount declares no fields, so Gson has nothing to fill in it.
     */
    @SerializedName("bind_accounts")
    public BindAccount bindAccounts;

    /**
     * Quotes each string field and prints newUser bare.
     */
    @Override
    public String toString() {
        return "UserInfo{" +
                "identity_id='" + identity_id + '\'' +
                ", user_id='" + user_id + '\'' +
                ", user_type='" + user_type + '\'' +
                ", country_tele_code='" + country_tele_code + '\'' +
                ", phone_code='" + phone_code + '\'' +
                ", avatar='" + avatar + '\'' +
                ", description='" + description + '\'' +
                ", nick_name='" + nick_name + '\'' +
                ", newUser=" + newUser +
                ", thirdparty_id='" + thirdparty_id + '\'' +
                ", bindAccounts=" + null +
                '}';
    }

    public static class BindAccount {
    }
}
