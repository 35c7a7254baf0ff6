package com.tallefen.me.coin;

import com.tallefen.me.reward.wall.RewardItem;

import java.io.Serializable;

import ve.b_2;

public class CoinRsp implements Serializable {
    @b_2("coin")
    public int coin;
    @b_2("rate")
    public int rate;
    @b_2("account")
    public String account;
    @b_2("task")
    public RewardItem task;
    @b_2("currency_pre")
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
