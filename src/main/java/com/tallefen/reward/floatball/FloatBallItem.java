/*
 * Holds one floating-ball task and two status image strings; toString labels itself
 * FloatBallResponse and prints only the task.
 */
package com.tallefen.reward.floatball;

import com.tallefen.me.reward.wall.RewardItem;

import java.io.Serializable;

public class FloatBallItem implements Serializable {
    public RewardItem watch_ads_video_task;
    public String status_pic_base;
    public String status_pic_extend;

    @Override
    public String toString() {
        return "FloatBallResponse{watch_ads_video_task=" + watch_ads_video_task + '}';
    }
}
