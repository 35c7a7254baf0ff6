/*
 * Gson-mapped, serializable model of a single prize entry in DrawInfo's list: an id, a type code
 * and an amount, each an int with plain accessors.
 */
package com.smart.makemoney.model;

import androidx.annotation.Keep;

import java.io.Serializable;

import com.google.gson.annotations.SerializedName;

@Keep
public class LotteryInfo implements Serializable {
    /**
     * Each field defaults to 0 when its key is absent from the JSON; this class gives zero no
     * separate meaning.
     */
    @SerializedName("lottery_id")
    private int lottery_id;
    @SerializedName("lottery_type")
    private int lottery_type;
    @SerializedName("lottery_amount")
    private int lottery_amount;

    public int getLottery_id() {
        return lottery_id;
    }

    public void setLottery_id(int lottery_id) {
        this.lottery_id = lottery_id;
    }

    public int getLottery_type() {
        return lottery_type;
    }

    public void setLottery_type(int lottery_type) {
        this.lottery_type = lottery_type;
    }

    public int getLottery_amount() {
        return lottery_amount;
    }

    public void setLottery_amount(int lottery_amount) {
        this.lottery_amount = lottery_amount;
    }
}
