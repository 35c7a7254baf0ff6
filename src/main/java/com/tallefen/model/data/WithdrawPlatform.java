/*
 * Describes a channel by id and name, with a flag for needing a nickname, an Icon holding small,
 * middle and large strings, and an AccountInfo with a name and an account.
 */
package com.tallefen.model.data;

import java.io.Serializable;

public class WithdrawPlatform implements Serializable {
    public int id;
    public String channel_name;
    public boolean need_nick_name;
    public Icon url;
    public AccountInfo withdraw_account;

    public static class AccountInfo implements Serializable {
        public String account_name;
        public String account;
    }

    public static class Icon implements Serializable {
        public String small;
        public String middle;
        public String large;
    }

}
