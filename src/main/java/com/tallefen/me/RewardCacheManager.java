/*
 * Keeps reward task state in two places. Static in-memory maps hold RewardItem objects keyed by
 * download URL or task id and last only as long as the process. Values stored through
 * SettingsStore under the name Settings record per-task open flags and timestamps, plus global
 * dialog times, a new-user dialog count and a guide-animation flag. Per-task keys are built by
 * putting the task or URL in front of a fixed suffix constant. A static flag tracks whether login
 * logic is in progress and is set and cleared by a matched pair of calls.
 */
package com.tallefen.me;

import android.content.Context;

import ad.sdk.support.AppContext;
import prefs.SettingsStore;

import com.tallefen.me.reward.wall.RewardItem;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * 缓存task任务的管理器
 */
public class RewardCacheManager {

    //弹框显示的时间戳
    public static final String KEY_SHOW_RESULT_DIALOG_TIME = "key_show_result_dialog_time";
    public static final String KEY_SHOW_REWARD_DIALOG_TIME = "key_show_reward_dialog_time";
    public static final String KEY_SHOW_OPEN_REWARD_DIALOG_TIME =
            "key_show_open_reward_dialog_time";
    private static final String KEY_OPEN_REWARD_APK_TIME = "key_open_reward_apk_time";
    public static final String KEY_HAS_SHOW_NEW_USER_DIALOG_COUNT =
            "key_has_show_new_user_dialog_count";
    public static final String KEY_HAS_SHOW_GUIDE_ANIM =
            "key_has_show_guide_anim";
    private static final String KEY_OPEN_ONCE_SUCCESS =
            "key_open_once_success";
    private static final String KEY_OPEN_TWICE_SUCCESS =
            "key_open_twice_success";
    private static final String KEY_ACTIVE_ONCE_TIME =
            "key_active_once_time";

    /**
     * Set by intoLoginLogic and cleared only by outLoginLogic, so a missed out call leaves
     * inLoginLogic returning true.
     */
    private static boolean isLoginDialogShowing = false;

    /**
     * Keyed by download_url. Both the download and active maps keep the first item stored for a
     * URL and ignore later ones with the same URL, while the video map is keyed by id and replaces
     * its entry on each add.
     */
    private static final HashMap<String, RewardItem> downloadTaskCache = new HashMap<>();
    private static final HashMap<String, RewardItem> activeTaskCache = new HashMap<>();

    private static final HashMap<Integer, RewardItem> videoTaskCache = new HashMap<>();


    public static void putRewardItem(RewardItem item) {
        if (downloadTaskCache.containsKey(item.download_url)) {
            return;
        }
        downloadTaskCache.put(item.download_url, item);
    }


    public static void addActiveRewardItem(RewardItem item) {
        if (activeTaskCache.containsKey(item.download_url)) {
            return;
        }
        activeTaskCache.put(item.download_url, item);
    }

    /**
     * Clears only the download map; an item also added as active stays in activeTaskCache.
     */
    public static void removeRewardItem(RewardItem item) {
        if (item == null) {
            return;
        }
        downloadTaskCache.remove(item.download_url);
    }

    public static RewardItem getRewardItem(String url) {
        return downloadTaskCache.get(url);
    }

    public static void addVideoTaskItem(RewardItem item) {
        videoTaskCache.put(item.id, item);
    }

    public static RewardItem getVideoRewardItem(int taskId) {
        return videoTaskCache.get(taskId);
    }

    //活跃任务的，记录一下时间
    public static void markActiveOnceTime(Context context, String task) {
        SettingsStore settingsStore = new SettingsStore(context, "Settings");
        // The key is task followed by the suffix, so task "a" is stored under
        // "akey_active_once_time" and each task string gets its own timestamp.
        settingsStore.putLong(task + KEY_ACTIVE_ONCE_TIME, System.currentTimeMillis());
    }

    /**
     * 活跃任务点过一次后记录的时间
     */
    public static long getActiveOnceCompletedTime(Context context, String task) {
        SettingsStore settingsStore = new SettingsStore(context, "Settings");
        // An unmarked task returns the current time, so a caller subtracting it from now gets
        // about zero elapsed instead of a huge gap.
        return settingsStore.getLong(task + KEY_ACTIVE_ONCE_TIME,
                System.currentTimeMillis());
    }

    /**
     * 任务点击一次的记录
     */
    public static boolean openOnce(Context context, String downloadUrl) {
        SettingsStore settingsStore = new SettingsStore(context, "Settings");
        // Reads false until setOpenOnce has stored true for that exact URL string; the twice flag
        // is a separate key and is not implied by this one.
        return settingsStore.getBoolean(downloadUrl + KEY_OPEN_ONCE_SUCCESS, false);
    }

    public static void setOpenOnce(Context context, String downloadUrl) {
        SettingsStore settingsStore = new SettingsStore(context, "Settings");
        settingsStore.putBoolean(downloadUrl + KEY_OPEN_ONCE_SUCCESS, true);
    }


    /**
     * 任务点击两次的记录
     */
    public static boolean openTwice(Context context, String downloadUrl) {
        SettingsStore settingsStore = new SettingsStore(context, "Settings");
        return settingsStore.getBoolean(downloadUrl + KEY_OPEN_TWICE_SUCCESS, false);
    }

    public static void setOpenTwice(Context context, String downloadUrl) {
        SettingsStore settingsStore = new SettingsStore(context, "Settings");
        settingsStore.putBoolean(downloadUrl + KEY_OPEN_TWICE_SUCCESS, true);
    }


    /**
     * The dialog timestamps use fixed keys and AppContext.context rather than a passed Context, so
     * they are shared across all tasks.
     */
    public static void setShowResultDialogTime(long currentTime) {
        SettingsStore settingsStore = new SettingsStore(AppContext.context, "Settings");
        settingsStore.putLong(KEY_SHOW_RESULT_DIALOG_TIME, currentTime);
    }

    public static long getShowResultDialogTime() {
        SettingsStore settingsStore = new SettingsStore(AppContext.context, "Settings");
        // Defaults to 0 when never set, so now minus this value equals the full epoch
        // milliseconds, unlike the per-task getters that default to now.
        return settingsStore.getLong(KEY_SHOW_RESULT_DIALOG_TIME, 0L);
    }

    public static void setShowRewardDialogTime(long currentTime) {
        SettingsStore settingsStore = new SettingsStore(AppContext.context, "Settings");
        settingsStore.putLong(KEY_SHOW_REWARD_DIALOG_TIME, currentTime);
    }

    public static long getShowRewardDialogTime() {
        SettingsStore settingsStore = new SettingsStore(AppContext.context, "Settings");
        return settingsStore.getLong(KEY_SHOW_REWARD_DIALOG_TIME, 0L);
    }

    public static void setShowOpenRewardDialogTime(long value) {
        SettingsStore store = new SettingsStore(AppContext.context, "Settings");
        store.putLong(KEY_SHOW_OPEN_REWARD_DIALOG_TIME, value);
    }

    public static long getShowOpenRewardDialogTime() {
        SettingsStore store = new SettingsStore(AppContext.context, "Settings");
        return store.getLong(KEY_SHOW_OPEN_REWARD_DIALOG_TIME, 0L);
    }

    public static void setOpenApkTime(String name, long openTime) {
        SettingsStore settingsStore = new SettingsStore(AppContext.context, "Settings");
        settingsStore.putLong(name + KEY_OPEN_REWARD_APK_TIME, openTime);
    }


    public static long getOpenApkTime(String name) {
        SettingsStore settingsStore = new SettingsStore(AppContext.context, "Settings");
        // Like getActiveOnceCompletedTime, a name never recorded returns the current time rather
        // than 0.
        return settingsStore.getLong(name + KEY_OPEN_REWARD_APK_TIME, System.currentTimeMillis());
    }


    public static void setShowNewUserDialogCount(int count) {
        SettingsStore store = new SettingsStore(AppContext.context, "Settings");
        store.putInt(RewardCacheManager.KEY_HAS_SHOW_NEW_USER_DIALOG_COUNT, count);
    }

    public static int getShowNewUserDialogCount() {
        SettingsStore store = new SettingsStore(AppContext.context, "Settings");
        // Returns 0 until a count has been stored; the setter overwrites rather than increments,
        // so callers pass the new total.
        return store.getInt(RewardCacheManager.KEY_HAS_SHOW_NEW_USER_DIALOG_COUNT, 0);
    }

    public static List<RewardItem> getActiveRewardItems() {
        // Returns a new list, so changes to it leave the cache untouched, though the RewardItem
        // objects are shared; HashMap gives no fixed order.
        return new ArrayList<>(activeTaskCache.values());
    }

    public static boolean inLoginLogic() {
        return isLoginDialogShowing;
    }

    public static void intoLoginLogic() {
        isLoginDialogShowing = true;
    }

    public static void outLoginLogic() {
        isLoginDialogShowing = false;
    }

    public static boolean getGuideAnimShown() {
        SettingsStore store = new SettingsStore(AppContext.context, "Settings");
        return store.getBoolean(KEY_HAS_SHOW_GUIDE_ANIM, false);
    }

    public static void setGuideAnimShown(boolean isShown) {
        SettingsStore store = new SettingsStore(AppContext.context, "Settings");
        store.putBoolean(KEY_HAS_SHOW_GUIDE_ANIM, isShown);
    }


}
