/*
 * Holds a Gson-mapped reply for automatic tasks: a success flag, an integer rate, an error_reward
 * count and a list of RewardItem tasks. Its toString prints every one of these fields.
 */
package com.tallefen.me.autotask;

import com.tallefen.me.reward.wall.RewardItem;

import java.io.Serializable;
import java.util.List;

import com.google.gson.annotations.SerializedName;

public class AutoTaskRsp implements Serializable {
    @SerializedName("rate")
    public int rate;
    @SerializedName("tasks")
    public List<RewardItem> tasks;
    @SerializedName("success")
    public boolean success;
    @SerializedName("error_reward")
    public int error_reward;

    @Override
    public String toString() {
        return "AutoTaskRsp{" +
                "rate=" + rate +
                ", tasks=" + tasks +
                ", success=" + success +
                ", error_reward=" + error_reward +
                '}';
    }
}
