/*
 * Holds a coin count, a rate and a private currency nickname, which is written through its setter
 * and read back through getCurrentMoneyPrefix.
 */
package com.tallefen.model.data;

import android.text.TextUtils;

import java.io.Serializable;

public class WalletInfo implements Serializable {
    public int coin;
    public int rate;
    private String currency_nick_name;

    /**
     * Returns "" for a null or empty nickname, so callers can concatenate the result without a
     * null check.
     */
    public String getCurrentMoneyPrefix() {
        return TextUtils.isEmpty(currency_nick_name) ? "" : currency_nick_name;
    }

    public void setCurrency_nick_name(String currencyNickname) {

        currency_nick_name = currencyNickname;
    }

    @Override
    public String toString() {
        return "WalletInfo{" +
                "coin=" + coin +
                ", rate=" + rate +
                ", current_nick_name='" + currency_nick_name + '\'' +
                '}';
    }
}
