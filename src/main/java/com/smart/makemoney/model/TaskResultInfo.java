/*
 * Gson-mapped, serializable result of a task or draw action. It holds the chosen draw index, the
 * prize amount, the incentive type, the remaining draw count, the next task's time, amount and
 * loop count, and a record id. Values are stored as received and exposed through plain getters and
 * setters.
 */
package com.smart.makemoney.model;

import androidx.annotation.Keep;

import java.io.Serializable;

import com.google.gson.annotations.SerializedName;

@Keep
public class TaskResultInfo implements Serializable {
    /**
     * No range check is made here; a missing key leaves 0, the same value as a first index.
     */
    @SerializedName("draw_index")
    private int draw_index;     //抽奖结果索引
    @SerializedName("prize_amount")
    private int prize_amount;   //奖励数量
    @SerializedName("inspire_type")
    private int inspire_type;   //激励类型
    @SerializedName("remain_times")
    private int remain_times;   //剩余抽奖次数
    @SerializedName("next_time")
    private int next_time;      //下次任务时间
    @SerializedName("next_amount")
    private int next_amount;    //下次任务奖励数量
    @SerializedName("next_loop")
    private int next_loop;  //下次任务循环次数
    /**
     * record_id is the only String field, so it is null rather than 0 when the response omits it.
     */
    @SerializedName("record_id")
    private String record_id;   //抽奖记录标示

    public int getDraw_index() {
        return draw_index;
    }

    public void setDraw_index(int draw_index) {
        this.draw_index = draw_index;
    }

    public int getPrize_amount() {
        return prize_amount;
    }

    public void setPrize_amount(int prize_amount) {
        this.prize_amount = prize_amount;
    }

    public int getInspire_type() {
        return inspire_type;
    }

    public void setInspire_type(int inspire_type) {
        this.inspire_type = inspire_type;
    }

    public int getRemain_times() {
        return remain_times;
    }

    public void setRemain_times(int remain_times) {
        this.remain_times = remain_times;
    }

    public int getNext_time() {
        return next_time;
    }

    public void setNext_time(int next_time) {
        this.next_time = next_time;
    }

    public int getNext_amount() {
        return next_amount;
    }

    public void setNext_amount(int next_amount) {
        this.next_amount = next_amount;
    }

    public int getNext_loop() {
        return next_loop;
    }

    public void setNext_loop(int next_loop) {
        this.next_loop = next_loop;
    }

    public String getRecord_id() {
        return record_id;
    }

    public void setRecord_id(String record_id) {
        this.record_id = record_id;
    }
}
