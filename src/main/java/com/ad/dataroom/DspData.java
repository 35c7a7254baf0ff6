package com.ad.dataroom;

import androidx.room.ColumnInfo;
import androidx.room.Entity;
import androidx.room.PrimaryKey;

import java.io.Serializable;

@Entity(tableName = "dsp_table")
public class DspData implements Serializable {

    // 如果让Room允许自动生成主键id，需要在定义
    // ID时加上 @PrimaryKey(autoGenerate = true)
    @PrimaryKey(autoGenerate = true)
    public long id;


    public int getAdType() {
        return adType;
    }

    public String getDspResourceId() {
        return dspResourceId;
    }

    /**
     * dspResourceId is an object type, so its TEXT column allows null, unlike the two primitive
     * columns.
     */
    @ColumnInfo(name = "dsp_resource_id")
    private String dspResourceId;

    /**
     * The field adType is stored in the column advert_type. DspDataBase_Impl creates and checks
     * that exact name, so renaming either side alone makes the schema check fail when the database
     * opens.
     */
    @ColumnInfo(name = "advert_type")
    private int adType;

    @ColumnInfo(name = "last_show_time")
    private long lastShowTime;

    public long getId() {
        return id;
    }

    public long getLastShowTime() {
        return lastShowTime;
    }

    public void setAdType(int adType) {
        this.adType = adType;
    }

    public void setDspResourceId(String dspResourceId) {
        this.dspResourceId = dspResourceId;
    }

    public void setId(long id) {
        this.id = id;
    }

    public void setLastShowTime(long lastShowTime) {
        this.lastShowTime = lastShowTime;
    }
}
