/*
 * Describes one reward task as read from JSON by Gson, covering the app to fetch, the coin
 * rewards, the tracking and ad fields, and the task's status and progress. The type field holds a
 * RewardType value, status holds a RewardTaskType value and progress holds a RewardState stage, so
 * every predicate here is a single int comparison with no side effects. Two items count as equal
 * when their type and id match, and hashCode combines the same two fields.
 */
package com.tallefen.me.reward.wall;

import androidx.annotation.Nullable;

import java.io.Serializable;

import com.google.gson.annotations.SerializedName;

import base.BaseItem;

/**
 * 奖励应答类
 */
public class RewardItem extends BaseItem implements Serializable {

    /**
     * The id alone is not what identifies an item here, because equals and hashCode pair it with
     * type.
     */
    @SerializedName("id")
    public int id;
    /**
     * Holds a RewardType value, for example 2 for OPEN_ONCE; any value outside that enum makes
     * isSupported return false.
     */
    @SerializedName("type")
    public int type;
    @SerializedName("title")
    public String title;
    @SerializedName("icon")
    public String icon;
    @SerializedName("open_reward")
    public int open_reward;  // 开启金币奖励
    @SerializedName("tomorrow_open_reward")
    public int tomorrow_open_reward; // 次日开启金币奖励
    @SerializedName("active_reward")
    public int active_reward; // 活跃金币奖励
    @SerializedName("active_duration")
    public long active_duration; // 活跃时间
    @SerializedName("desc")
    public String desc;
    @SerializedName("download_url")
    public String download_url;
    @SerializedName("track_url")
    public String track_url;
    @SerializedName("click_track_urls")
    public String click_track_urls;  // 点击上报链接
    @SerializedName("imp_track_urls")
    public String imp_track_urls;  // 曝光上报链接
    @SerializedName("package_name")
    public String package_name;
    @SerializedName("app_version")
    public String app_version;  // App版 版本号
    @SerializedName("version_code")
    public int version_code;
    @SerializedName("app_size")
    public long app_size;
    /**
     * Holds a RewardState stage, and each oneStep and twoStep predicate below tests it against
     * exactly one stage.
     */
    @SerializedName("progress")
    public int progress;
    @SerializedName("current_size")
    public long current_size;
    @SerializedName("open_duration")
    public long open_duration;
    @SerializedName("morrow_open_duration")
    public long morrow_open_duration;
    @SerializedName("secret_key")
    public String secret_key;
    @SerializedName("auto_status")
    public int auto_status;
    /**
     * Holds a RewardTaskType value: 0 means unfinished, 1 finished and 2 no more.
     */
    @SerializedName("status")
    public int status;
    @SerializedName("count_down")
    public long count_down;  // 倒计时
    @SerializedName("interval")
    public long interval;  // 任务间隔时间
    @SerializedName("reward")
    public int reward;
    @SerializedName("ad_id")
    public String ad_id;
    @SerializedName("ads_phy_pos_id")
    public String ads_phy_pos_id;  // 广告位ID
    @SerializedName("view_id")
    public String view_id;
    @SerializedName("deeplink")
    public String deeplink;
    @SerializedName("forward_url")
    public String forward_url;
    @SerializedName("popup_word")
    public String popup_word;
    @SerializedName("activeActionTaskId")
    public String activeActionTaskId;  // H5 task id, echoed back when the task is done

    /**
     * Only the tracking and ad-slot fields have accessors; every other field is read and written
     * directly as a public field.
     */
    public String getImp_track_urls() {
        return imp_track_urls;
    }

    public void setImp_track_urls(String imp_track_urls) {
        this.imp_track_urls = imp_track_urls;
    }

    public String getClick_track_urls() {
        return click_track_urls;
    }

    public void setClick_track_urls(String click_track_urls) {
        this.click_track_urls = click_track_urls;
    }

    /**
     * True for OPEN_TWICE (3) or ACTIVE_TWICE (5).
     */
    public boolean isTwoStepTask() {
        return isActiveTwiceTask() || isOpenTwiceTask();
    }

    /**
     * True for OPEN_ONCE (2) or ACTIVE_ONCE (4); REWARD_VIDEO (6) counts as neither one-step nor
     * two-step.
     */
    public boolean isOneStepTask() {
        return isOpenTask() || isActiveTask();
    }

    /**
     * A status outside 0 to 2 makes all three status checks false.
     */
    public boolean isNoMoreTask() {
        return status == RewardTaskType.NO_MORE.getValue();
    }

    public boolean isUnFinishedTask() {
        return status == RewardTaskType.UNFINISHED.getValue();
    }

    public boolean isFinishedTask() {
        return status == RewardTaskType.FINISHED.getValue();
    }

    /**
     * Each kind check compares type with one RewardType, and those values are distinct, so at most
     * one kind check is true for an item.
     */
    public boolean isOpenTask() {
        return type == RewardType.OPEN_ONCE.getValue();
    }

    public boolean isOpenTwiceTask() {
        return type == RewardType.OPEN_TWICE.getValue();
    }

    public boolean isActiveTask() {
        return type == RewardType.ACTIVE_ONCE.getValue();
    }

    public boolean isActiveTwiceTask() {
        return type == RewardType.ACTIVE_TWICE.getValue();
    }

    public boolean isRewardVideoTask() {
        return type == RewardType.REWARD_VIDEO.getValue();
    }

    /**
     * Accepts every RewardType except DEFAULT, so type 0, or an unlisted value such as 1 or 7,
     * returns false.
     */
    public boolean isSupported() {
        return isOpenTask() || isOpenTwiceTask() || isActiveTask() || isActiveTwiceTask() || isRewardVideoTask();
    }

    /**
     * The twoStep checks read only progress, never type; isTwoStepTask is what tells whether this
     * family applies.
     */
    public boolean twoStepNotDownload() {
        return progress == RewardState.TWO_STEP_DEFAULT.getValue();
    }

    public boolean twoStepDownloading() {
        return progress == RewardState.TWO_STEP_DOWNLOAD_PROCESS.getValue();
    }

    public boolean twoStepDownloadSuccess() {
        return progress == RewardState.TWO_STEP_DOWNLOAD_SUCCESS.getValue();
    }

    public boolean twoStepInstallSuccess() {
        return progress == RewardState.TWO_STEP_INSTALL_SUCCESS.getValue();
    }

    public boolean twoStepOpenOnce() {
        return progress == RewardState.TWO_STEP_OPEN_ONCE.getValue();
    }

    public boolean twoStepOpenOnceCompleted() {
        return progress == RewardState.TWO_STEP_OPEN_ONCE_COMPLETED.getValue();
    }

    public boolean twoStepOpenTwice() {
        return progress == RewardState.TWO_STEP_OPEN_TWICE.getValue();
    }

    public boolean twoStepOpenTwiceCompleted() {
        return progress == RewardState.TWO_STEP_OPEN_TWICE_COMPLETED.getValue();
    }

    public boolean twoStepActiveOnce() {
        return progress == RewardState.TWO_STEP_ACTIVE_ONCE.getValue();
    }

    public boolean twoStepActiveOnceCompleted() {
        return progress == RewardState.TWO_STEP_ACTIVE_ONCE_COMPLETED.getValue();
    }

    public boolean twoStepActiveTwice() {
        return progress == RewardState.TWO_STEP_ACTIVE_TWICE.getValue();
    }

    public boolean twoStepActiveTwiceCompleted() {
        return progress == RewardState.TWO_STEP_ACTIVE_TWICE_COMPLETED.getValue();
    }

    /**
     * The oneStep checks mirror the twoStep ones without the twice stages, and they likewise read
     * only progress.
     */
    public boolean oneStepNotDownload() {
        return progress == RewardState.ONE_STEP_DEFAULT.getValue();
    }

    public boolean oneStepDownloading() {
        return progress == RewardState.ONE_STEP_DOWNLOAD_PROCESS.getValue();
    }

    public boolean oneStepDownloadSuccess() {
        return progress == RewardState.ONE_STEP_DOWNLOAD_SUCCESS.getValue();
    }

    public boolean oneStepInstallSuccess() {
        return progress == RewardState.ONE_STEP_INSTALL_SUCCESS.getValue();
    }

    public boolean oneStepOpenOnce() {
        return progress == RewardState.ONE_STEP_OPEN_ONCE.getValue();
    }

    public boolean oneStepOpenOnceCompleted() {
        return progress == RewardState.ONE_STEP_OPEN_ONCE_COMPLETED.getValue();
    }

    public boolean oneStepActiveOnce() {
        return progress == RewardState.ONE_STEP_ACTIVE_ONCE.getValue();
    }

    public boolean oneStepActiveOnceCompleted() {
        return progress == RewardState.ONE_STEP_ACTIVE_ONCE_COMPLETED.getValue();
    }

    public String getAds_phy_pos_id() {
        return ads_phy_pos_id;
    }

    public void setAds_phy_pos_id(String ads_phy_pos_id) {
        this.ads_phy_pos_id = ads_phy_pos_id;
    }

    /**
     * Prints most fields but leaves out the ad, link and extra tracking fields, such as ad_id,
     * deeplink, click_track_urls and imp_track_urls.
     */
    @Override
    public String toString() {
        return "RewardItem{" +
                "id=" + id +
                ", type=" + type +
                ", title='" + title + '\'' +
                ", icon='" + icon + '\'' +
                ", open_reward=" + open_reward +
                ", tomorrow_open_reward=" + tomorrow_open_reward +
                ", active_reward=" + active_reward +
                ", active_duration=" + active_duration +
                ", desc='" + desc + '\'' +
                ", popup_word='" + popup_word + '\'' +
                ", download_url='" + download_url + '\'' +
                ", track_url='" + track_url + '\'' +
                ", package_name='" + package_name + '\'' +
                ", app_version='" + app_version + '\'' +
                ", version_code=" + version_code +
                ", app_size=" + app_size +
                ", progress=" + progress +
                ", current_size=" + current_size +
                ", open_duration=" + open_duration +
                ", morrow_open_duration=" + morrow_open_duration +
                ", secret_key='" + secret_key + '\'' +
                ", auto_status=" + auto_status +
                ", status=" + status +
                ", count_down=" + count_down +
                ", interval=" + interval +
                ", reward=" + reward +
                '}';
    }

    /**
     * Two items with the same type and id are equal even when every other field differs; for any
     * other pair the superclass equals decides.
     */
    @Override
    public boolean equals(@Nullable Object obj) {
        if (obj instanceof RewardItem) {
            RewardItem other = (RewardItem) obj;
            if (other.type == type && other.id == id) {
                return true;
            }
        }
        return super.equals(obj);
    }

    /**
     * Uses the same two fields as equals; for example, type 2 and id 7 give 31 * 2 + 7 = 69.
     */
    @Override
    public int hashCode() {
        return 31 * type + id;
    }
}
