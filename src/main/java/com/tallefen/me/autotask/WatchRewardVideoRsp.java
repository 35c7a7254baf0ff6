package com.tallefen.me.autotask;

import com.tallefen.me.reward.wall.RewardItem;

import java.io.Serializable;

import com.google.gson.annotations.SerializedName;

/**
 * 观看激励视频任务应答类: the box task after the video reward
 */
public class WatchRewardVideoRsp implements Serializable {
    @SerializedName("task")
    public RewardItem task;
}
