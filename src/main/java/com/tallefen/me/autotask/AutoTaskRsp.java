package com.tallefen.me.autotask;

import com.tallefen.me.reward.wall.RewardItem;

import java.io.Serializable;
import java.util.List;

import ve.b_2;

public class AutoTaskRsp implements Serializable {
    @b_2("rate")
    public int rate;
    @b_2("tasks")
    public List<RewardItem> tasks;
    @b_2("success")
    public boolean success;
    @b_2("error_reward")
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
