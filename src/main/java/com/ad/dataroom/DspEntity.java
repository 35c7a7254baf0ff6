/*
 * Plain Serializable holder, not a Room entity. It bundles a DspData row with show counters, an
 * interval length, a last show time and a resource id. It has no logic of its own: values are only
 * set and read through the accessors, and nothing here keeps them consistent with each other or
 * with the database.
 */
package com.ad.dataroom;

import java.io.Serializable;

public class DspEntity implements Serializable {

    /**
     * Null until setDspData is called. The getter returns this same object, so changes made
     * through it also change the held row.
     */
    private DspData mDspData;                 //广告表

    /**
     * The three counters are longs here, while the matching counts in DspShowData are ints.
     */
    private long adHasShowTimers;

    private long adShowDayTimers;             // 每一天广告展示总次数

    private long adShowHourTimers;

    private long adIntervalTime;              // 间隔时长

    /**
     * Kept apart from DspData.lastShowTime, and nothing in this class copies one into the other.
     */
    private long lastShowTime;                // 上次显示时间

    private String resourceId;


    public long getAdHasShowTimers() {
        return adHasShowTimers;
    }

    public long getAdIntervalTime() {
        return adIntervalTime;
    }

    public long getAdShowDayTimers() {
        return adShowDayTimers;
    }

    public long getAdShowHourTimers() {
        return adShowHourTimers;
    }

    public DspData getDspData() {
        return mDspData;
    }

    public long getLastShowTime() {
        return lastShowTime;
    }

    public String getResourceId() {
        return resourceId;
    }

    public void setAdHasShowTimers(long adHasShowTimers) {
        this.adHasShowTimers = adHasShowTimers;
    }

    public void setAdIntervalTime(long adIntervalTime) {
        this.adIntervalTime = adIntervalTime;
    }

    public void setAdShowDayTimers(long adShowDayTimers) {
        this.adShowDayTimers = adShowDayTimers;
    }

    public void setAdShowHourTimers(long adShowHourTimers) {
        this.adShowHourTimers = adShowHourTimers;
    }


    public void setDspData(DspData mDspData) {
        this.mDspData = mDspData;
    }

    public void setLastShowTime(long lastShowTime) {
        this.lastShowTime = lastShowTime;
    }

    public void setResourceId(String resourceId) {
        this.resourceId = resourceId;
    }


}
