/*
 * Wraps the JSON "tasks" array as a list of RewardItem. Its toString labels that list rewardItems
 * rather than by its JSON key.
 */
package com.tallefen.me.autotask;

import com.tallefen.me.reward.wall.RewardItem;

import java.io.Serializable;
import java.util.List;

import com.google.gson.annotations.SerializedName;

/**
 * 任务应答类
 */
public class RewardTasksRsp implements Serializable {

    @SerializedName("tasks")
    public List<RewardItem> tasks;

    @Override
    public String toString() {
        return "RewardRsp{" +
                "rewardItems=" + tasks +
                '}';
    }
}
