/*
 * Gson-mapped, serializable model of a lottery draw state: draw counters, a status code and a list
 * of LotteryInfo prize entries. It has plain getters and setters only, and nothing here checks
 * that the used and remaining counts add up to the total.
 */
package com.smart.makemoney.model;

import androidx.annotation.Keep;

import java.io.Serializable;
import java.util.List;

import com.google.gson.annotations.SerializedName;

@Keep
public class DrawInfo implements Serializable {
    @SerializedName("total_times")
    private int total_times;
    @SerializedName("remain_times")
    private int remain_times;
    @SerializedName("used_times")
    private int used_times;
    @SerializedName("status")
    private int status;
    /**
     * Null when the JSON lacks this key, since Gson leaves unmatched fields at their defaults.
     */
    @SerializedName("lotteries")
    private List<LotteryInfo> lotteries;

    public int getTotal_times() {
        return total_times;
    }

    public void setTotal_times(int total_times) {
        this.total_times = total_times;
    }

    public int getRemain_times() {
        return remain_times;
    }

    public void setRemain_times(int remain_times) {
        this.remain_times = remain_times;
    }

    public int getUsed_times() {
        return used_times;
    }

    public void setUsed_times(int used_times) {
        this.used_times = used_times;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public List<LotteryInfo> getLotteries() {
        return lotteries;
    }

    public void setLotteries(List<LotteryInfo> lotteries) {
        this.lotteries = lotteries;
    }
}
