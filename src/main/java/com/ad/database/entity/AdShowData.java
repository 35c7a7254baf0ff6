package com.ad.database.entity;

import androidx.room.ColumnInfo;
import androidx.room.Entity;
import androidx.room.PrimaryKey;

import java.io.Serializable;

@Entity(tableName = "ad_show_table")
public class AdShowData implements Serializable {
    @PrimaryKey(autoGenerate = true)
    public long id;
    @ColumnInfo(name = "ad_unit_id")
    private String adUnitId;// 广告位id，非原先广告的“id”
    /**
     * showDate and showTimes are public fields and also have accessors. Because they are primitive
     * ints, their columns are NOT NULL and a new object starts both at 0.
     */
    @ColumnInfo(name = "show_date")
    public int showDate;
    @ColumnInfo(name = "show_times")
    public int showTimes;

    public String getAdUnitId() {
        return adUnitId;
    }

    public long getId() {
        return id;
    }

    public int getShowDate() {
        return showDate;
    }

    public int getShowTimes() {
        return showTimes;
    }

    public void setAdUnitId(String adUnitId) {
        this.adUnitId = adUnitId;
    }

    public void setId(long id) {
        this.id = id;
    }

    public void setShowDate(int showDate) {
        this.showDate = showDate;
    }

    public void setShowTimes(int showTimes) {
        this.showTimes = showTimes;
    }
}
