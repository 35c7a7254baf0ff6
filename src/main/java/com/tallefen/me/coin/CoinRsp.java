/*
 * Carries a Gson-mapped coin reply: integer coin and rate values, account and currency_pre
 * strings, and one RewardItem nested as a single JSON object rather than a list. JSON keys missing
 * from a reply leave their fields at Java defaults, zero or null.
 */
package com.tallefen.me.coin;

import com.tallefen.me.reward.wall.RewardItem;

import java.io.Serializable;

import com.google.gson.annotations.SerializedName;

public class CoinRsp implements Serializable {
    @SerializedName("coin")
    public int coin;
    @SerializedName("rate")
    public int rate;
    @SerializedName("account")
    public String account;
    @SerializedName("task")
    public RewardItem task;
    @SerializedName("currency_pre")
    public String currency_pre;

    @Override
    public String toString() {
        return "CoinRsp{" +
                "coin=" + coin +
                ", rate=" + rate +
                ", account='" + account + '\'' +
                ", task=" + task +
                ", currency_pre='" + currency_pre + '\'' +
                '}';
    }
}
