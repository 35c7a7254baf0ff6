/*
 * Gson-mapped container that groups the lap, draw and raindrop task models in public fields, each
 * null if its key is absent.
 */
package com.smart.makemoney.model;

import androidx.annotation.Keep;

import java.io.Serializable;

import com.google.gson.annotations.SerializedName;

@Keep
public class TaskListInfo implements Serializable {
    @SerializedName("lap_info")
    public LapInfo lap_info;
    @SerializedName("draw_info")
    public DrawInfo draw_info; //抽奖
    @SerializedName("raindrop_info")
    public RainDropInfo raindrop_info; //雨滴任务
}
