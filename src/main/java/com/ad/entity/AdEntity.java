/*
 * Serializable value holder for one ad slot's settings: an on/off switch, a unit id, the interval
 * and show-count limits, the running show count and last show time, plus an attached AdData
 * record. It has only plain getters and setters, so any counting or interval checks happen in its
 * callers.
 */
package com.ad.entity;

import com.ad.database.entity.AdData;

import java.io.Serializable;

public class AdEntity implements Serializable {

    private boolean adSwitch;
    private String adUnitId;
    private long adIntervalTime;//广告间隔时间
    private long adShowTimers;//广告显示次数
    private long adHasShowTimers;//广告已显示次数
    private long lastShowTime;//广告最后显示时间

    /**
     * Java serialization of this object fails if this field holds a non-null AdData that is not
     * itself serializable.
     */
    private AdData mAdData;

    public long getLastShowTime() {
        return lastShowTime;
    }

    public void setLastShowTime(long lastShowTime) {
        this.lastShowTime = lastShowTime;
    }


    public boolean isAdSwitch() {
        return adSwitch;
    }

    public void setAdSwitch(boolean adSwitch) {
        this.adSwitch = adSwitch;
    }

    public String getAdUnitId() {
        return adUnitId;
    }

    public void setAdUnitId(String adUnitId) {
        this.adUnitId = adUnitId;
    }

    public long getAdIntervalTime() {
        return adIntervalTime;
    }

    public void setAdIntervalTime(long adIntervalTime) {
        this.adIntervalTime = adIntervalTime;
    }

    public long getAdShowTimers() {
        return adShowTimers;
    }

    public void setAdShowTimers(long adShowTimers) {
        this.adShowTimers = adShowTimers;
    }

    public long getAdHasShowTimers() {
        return adHasShowTimers;
    }

    public void setAdHasShowTimers(long adHasShowTimers) {
        this.adHasShowTimers = adHasShowTimers;
    }

    public AdData getAdData() {
        return mAdData;
    }

    public void setAdData(AdData adData) {
        mAdData = adData;
    }
}
