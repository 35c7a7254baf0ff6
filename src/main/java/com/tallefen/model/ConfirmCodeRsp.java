/*
 * Holds two integers, auth_code_len and interval_time, read from JSON keys of the same names
 * through Gson's SerializedName; toString prints both.
 */
package com.tallefen.model;

import java.io.Serializable;

import com.google.gson.annotations.SerializedName;

public class ConfirmCodeRsp implements Serializable {

    @SerializedName("auth_code_len")
    public int auth_code_len;
    @SerializedName("interval_time")
    public int interval_time;

    @Override
    public String toString() {
        return "LoginRsp{" +
                "auth_code_len=" + auth_code_len +
                ", interval_time=" + interval_time +
                '}';
    }
}
