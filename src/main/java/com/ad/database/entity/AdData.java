package com.ad.database.entity;

import androidx.room.ColumnInfo;
import androidx.room.Entity;
import androidx.room.PrimaryKey;

import java.io.Serializable;

@Entity(tableName = "ad_table")
public class AdData implements Serializable {
    /**
     * With autoGenerate, inserting a row whose id is 0 lets SQLite assign the next free id.
     */
    @PrimaryKey(autoGenerate = true)
    public long id;
    @ColumnInfo(name = "ad_show_type")
    private int adShowType;
    @ColumnInfo(name = "ad_unit_id")
    private String adUnitId;
    @ColumnInfo(name = "ad_type")
    private int adType;
    @ColumnInfo(name = "banner_height")
    private int bannerHeight;// banner广告所占高度
    @ColumnInfo(name = "last_show_time")
    private long lastShowTime;// 上次显示时间

    public int getAdShowType() {
        return adShowType;
    }

    public int getAdType() {
        return adType;
    }

    public String getAdUnitId() {
        return adUnitId;
    }

    public int getBannerHeight() {
        return bannerHeight;
    }

    public long getId() {
        return id;
    }

    public long getLastShowTime() {
        return lastShowTime;
    }

    public void setAdShowType(int adShowType) {
        this.adShowType = adShowType;
    }

    public void setAdType(int adType) {
        this.adType = adType;
    }

    public void setAdUnitId(String adUnitId) {
        this.adUnitId = adUnitId;
    }

    public void setBannerHeight(int bannerHeight) {
        this.bannerHeight = bannerHeight;
    }

    public void setId(long id) {
        this.id = id;
    }

    public void setLastShowTime(long lastShowTime) {
        this.lastShowTime = lastShowTime;
    }
}
