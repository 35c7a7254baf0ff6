package com.ad.dataroom;

import androidx.room.ColumnInfo;
import androidx.room.Entity;
import androidx.room.PrimaryKey;

import java.io.Serializable;

@Entity(tableName = "dsp_show_table")
public class DspShowData implements Serializable {

    @PrimaryKey(autoGenerate = true)
    public long id;

    @ColumnInfo(name = "dsp_resource_id")
    private String dspResourceId;        // 广告的“id”

    @ColumnInfo(name = "show_date")
    public long showDate;                // 统计的日期

    @ColumnInfo(name = "show_times")
    public int showTimes;

    /**
     * The field is named showStartMinute, but it is stored in the column show_minute, which is the
     * name the schema check expects.
     */
    @ColumnInfo(name = "show_minute")
    public long showStartMinute;       // 统计的开始时间

    /**
     * showDate, showTimes, showStartMinute and showHourTimes are primitives, so their columns are
     * NOT NULL and a new row starts each at 0.
     */
    @ColumnInfo(name = "show_hour_times")
    public int showHourTimes;

    public String getDspResourceId() {
        return dspResourceId;
    }

    public long getId() {
        return id;
    }

    public long getShowDate() {
        return showDate;
    }

    public int getShowHourTimes() {
        return showHourTimes;
    }

    public long getShowStartMinute() {
        return showStartMinute;
    }

    public int getShowTimes() {
        return showTimes;
    }

    public void setDspResourceId(String dspResourceId) {
        this.dspResourceId = dspResourceId;
    }

    public void setId(long id) {
        this.id = id;
    }

    public void setShowDate(long showDate) {
        this.showDate = showDate;
    }

    public void setShowHourTimes(int showHourTimes) {
        this.showHourTimes = showHourTimes;
    }

    public void setShowStartMinute(long showStartMinute) {
        this.showStartMinute = showStartMinute;
    }

    public void setShowTimes(int showTimes) {
        this.showTimes = showTimes;
    }


}
