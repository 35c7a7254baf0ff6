package com.tallefen.me.reward.wall;

import androidx.annotation.Nullable;

import java.io.Serializable;

import ve.b_2;

import base.BaseItem;

/**
 * 奖励应答类
 */
public class RewardItem extends BaseItem implements Serializable {

    @b_2("id")
    public int id;
    @b_2("type")
    public int type;
    @b_2("title")
    public String title;
    @b_2("icon")
    public String icon;
    @b_2("open_reward")
    public int open_reward;  // 开启金币奖励
    @b_2("tomorrow_open_reward")
    public int tomorrow_open_reward; // 次日开启金币奖励
    @b_2("active_reward")
    public int active_reward; // 活跃金币奖励
    @b_2("active_duration")
    public long active_duration; // 活跃时间
    @b_2("desc")
    public String desc;
    @b_2("download_url")
    public String download_url;
    @b_2("track_url")
    public String track_url;
    @b_2("click_track_urls")
    public String click_track_urls;  // 点击上报链接
    @b_2("imp_track_urls")
    public String imp_track_urls;  // 曝光上报链接
    @b_2("package_name")
    public String package_name;
    @b_2("app_version")
    public String app_version;  // App版 版本号
    @b_2("version_code")
    public int version_code;
    @b_2("app_size")
    public long app_size;
    @b_2("progress")
    public int progress;
    @b_2("current_size")
    public long current_size;
    @b_2("open_duration")
    public long open_duration;
    @b_2("morrow_open_duration")
    public long morrow_open_duration;
    @b_2("secret_key")
    public String secret_key;
    @b_2("auto_status")
    public int auto_status;
    @b_2("status")
    public int status;
    @b_2("count_down")
    public long count_down;  // 倒计时
    @b_2("interval")
    public long interval;  // 任务间隔时间
    @b_2("reward")
    public int reward;
    @b_2("ad_id")
    public String ad_id;
    @b_2("ads_phy_pos_id")
    public String ads_phy_pos_id;  // 广告位ID
    @b_2("view_id")
    public String view_id;
    @b_2("deeplink")
    public String deeplink;
    @b_2("forward_url")
    public String forward_url;
    @b_2("popup_word")
    public String popup_word;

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

    public boolean isTwoStepTask() {
        return isActiveTwiceTask() || isOpenTwiceTask();
    }

    public boolean isOneStepTask() {
        return isOpenTask() || isActiveTask();
    }

    public boolean isNoMoreTask() {
        return status == RewardTaskType.NO_MORE.getValue();
    }

    public boolean isUnFinishedTask() {
        return status == RewardTaskType.UNFINISHED.getValue();
    }

    public boolean isFinishedTask() {
        return status == RewardTaskType.FINISHED.getValue();
    }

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

    public boolean isSupported() {
        return isOpenTask() || isOpenTwiceTask() || isActiveTask() || isActiveTwiceTask() || isRewardVideoTask();
    }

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

    @Override
    public int hashCode() {
        return super.hashCode();
    }
}
