package com.tallefen.me.autotask;

import java.io.Serializable;

import com.google.gson.annotations.SerializedName;

/**
 * 首页悬浮奖励盒子任务应答类: the watch-video task and the box pictures (normal and counting down)
 */
public class RewardBoxTaskRsp implements Serializable {
    @SerializedName("watch_ads_video_task")
    public VideoTask watchAdsVideoTask;
    @SerializedName("status_pic_base")
    public String statusPicBase;
    @SerializedName("status_pic_extend")
    public String statusPicExtend;

    public static class VideoTask implements Serializable {
        @SerializedName("id")
        public int id;
        @SerializedName("type")
        public int type;
        @SerializedName("progress")
        public int progress;
        @SerializedName("count_down")
        public long count_down;  // 倒计时
        @SerializedName("status")
        public long status;
    }
}
