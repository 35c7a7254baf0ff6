/*
 * Gson-mapped, serializable model of one lap stage of a task: a status code, the lap number, the
 * stage time and the reward amount, exposed through plain getters and setters.
 */
package com.smart.makemoney.model;

import androidx.annotation.Keep;

import java.io.Serializable;

import com.google.gson.annotations.SerializedName;

@Keep
public class LapInfo implements Serializable {
    /**
     * All four fields are int, so a key missing from the JSON reads as 0.
     */
    @SerializedName("status")
    private int status;
    @SerializedName("task_lap")
    private int task_lap;
    @SerializedName("task_time") // 阶段时间
    private int task_time;
    @SerializedName("task_prize") // 奖励金
    private int task_prize;

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public int getTask_lap() {
        return task_lap;
    }

    public void setTask_lap(int task_lap) {
        this.task_lap = task_lap;
    }

    public int getTask_time() {
        return task_time;
    }

    public void setTask_time(int task_time) {
        this.task_time = task_time;
    }

    public int getTask_prize() {
        return task_prize;
    }

    public void setTask_prize(int task_prize) {
        this.task_prize = task_prize;
    }
}
