/*
 * Builds the list of ad-unit entities from remote config values and hands it to the ad managers at
 * startup. buildAdEntity combines a per-unit switch key (getFireBaseKey), a show-count limit and
 * an interval, falling back to the two public defaults for units with no cloud key.
 * createAdDateList builds every unit in a fixed order. init reads the global switch and creates
 * AdSwitch once. Only when adMainSwitch is true does it seed AdDatabaseManager and then copy that
 * manager's adList into the show, request, dialog and loader singletons, so the database init must
 * come first.
 */
package com.braberio.ad;

import android.app.Application;
import android.util.Log;

import androidx.annotation.NonNull;

import com.ad.database.entity.AdData;
import com.ad.entity.AdEntity;

import java.util.ArrayList;
import java.util.List;

import com.braberio.ad.AdDialogManager;

import data.ad.AdDatabaseManager;

import remoteconfig.RemoteConfig;

import app.ads.AdSwitch;

import t.AdLoader;
import t.AdRequestManager;
import t.AdShowManager;

import logging.Logger;

public class AdManagerConfig {

    private static final String TAG = "AdManagerConfig";

    private AdManagerConfig() {
    }

    /**
     * The instance lives in InstanceHolder, so it is created on the first call, and the JVM's
     * class initialization makes that creation happen once even across threads.
     */
    public static AdManagerConfig getInstance() {
        return AdManagerConfig.InstanceHolder.instance;
    }

    /**
     * Fallback show count returned by getCloundShowTimes for every unit other than the three with
     * a cloud times key.
     */
    public int AD_SHOW_TIMES_LIMIT_ONE_DAY = 10;

    /**
     * Fallback interval returned by getCloundIntervalTime for units without a cloud interval key,
     * such as the banner and sign-in units.
     */
    public long AD_DEFAULT_CD = 300000;

    /**
     * Each createAdDateList call replaces this with a new list rather than clearing it, so anyone
     * holding the old reference keeps the old entities.
     */
    public List<AdEntity> adList = new ArrayList<AdEntity>();


    public static final class InstanceHolder {

        private static final AdManagerConfig instance = new

                AdManagerConfig();

        private InstanceHolder() {
        }
    }


    /**
     * The entity's switch, show limit and interval all come from remote config lookups keyed on
     * adUnitId, and the last show time starts at zero. The nested AdData records the unit id, the
     * caller's show type and a fixed ad type.
     */
    @NonNull
    private AdEntity buildAdEntity(String adUnitId, int adType) {
        AdEntity adEntity = new AdEntity();
        adEntity.setAdUnitId(adUnitId);
        Log.d(TAG, "==========adUnitId==========" + adUnitId + "=========" + RemoteConfig.getBoolean(getFireBaseKey(adUnitId)));
        Log.d(TAG, "==========adUnitId==========" + adUnitId + "====f=====" + getFireBaseKey(adUnitId));

        // The switch key comes from getFireBaseKey, so a unit id missing from its chain gets no
        // unit-specific key.
        adEntity.setAdSwitch(RemoteConfig.getBoolean(getFireBaseKey(adUnitId)));
        adEntity.setLastShowTime(0L);

        adEntity.setAdShowTimers(getCloundShowTimes(adUnitId));

        adEntity.setAdIntervalTime(getCloundIntervalTime(adUnitId));

        AdData adData = new AdData();
        adData.setAdUnitId(adUnitId);
        adData.setAdShowType(adType);
        // Set to 4 for every unit, whatever adType the caller passed.
        adData.setAdType(4);
        adEntity.setAdData(adData);
        return adEntity;
    }

    /**
     * Exact string matching against eight known unit ids; any other id returns the empty string it
     * starts with. adUnitId must not be null, because equals is called on it.
     */
    public final String getFireBaseKey(String adUnitId) {
        String fireBaseKey = "";
        if (adUnitId.equals("<GAME_REWARD_AD_UNIT_ID>")) {
            fireBaseKey = "cloud_ad_game_reward_switch";
        } else if (adUnitId.equals("<CLICK_GAME_REWARD_AD_UNIT_ID>")) {
            fireBaseKey = "cloud_ad_click_game_reward_switch";
        } else if (adUnitId.equals("<BANNER_HORIZONTAL_AD_UNIT_ID>")) {
            fireBaseKey = "cloud_ad_banner_horizontal_switch"; //横条
        } else if (adUnitId.equals("<BANNER_VERTICAL_AD_UNIT_ID>")) {
            fireBaseKey = "cloud_ad_banner_vertical_switch";   //竖条
        } else if (adUnitId.equals("<SIGN_REWARD_AD_UNIT_ID>")) {
            fireBaseKey = "cloud_ad_sign_reward_switch";       //签到激励
        } else if (adUnitId.equals("<GAME_INSERT_AD_UNIT_ID>")) {
            fireBaseKey = "cloud_ad_game_insert_switch";
        } else if (adUnitId.equals("<MAKE_MONEY_REWARD_AD_UNIT_ID>")) {
            fireBaseKey = "cloud_ad_make_money_reward_switch";  //赚钱激励 a
        } else if (adUnitId.equals("<MAKE_MONEY_REWARD_B_AD_UNIT_ID>")) {
            fireBaseKey = "cloud_ad_make_money_reward_switch_b";  //赚钱激励 b
        }
        return fireBaseKey;
    }

    /**
     * Five units read their interval from remote config. For example,
     * "<BANNER_VERTICAL_AD_UNIT_ID>" matches no branch and returns AD_DEFAULT_CD.
     */
    private long getCloundIntervalTime(String adUnitId) {

        if (adUnitId.equals("<GAME_INSERT_AD_UNIT_ID>")) {
            Log.d(TAG, "==========间隔=====" + RemoteConfig.getConfig().getLong("cloud_ad_game_insert_time"));
            return RemoteConfig.getConfig().getLong("cloud_ad_game_insert_time");
        } else if (adUnitId.equals("<GAME_REWARD_AD_UNIT_ID>")) {
            Log.d(TAG, "==========间隔=====" + RemoteConfig.getConfig().getLong("cloud_ad_game_reward_time"));
            return RemoteConfig.getConfig().getLong("cloud_ad_game_reward_time");
        } else if (adUnitId.equals("<CLICK_GAME_REWARD_AD_UNIT_ID>")) {
            Log.d(TAG, "==========间隔=====" + RemoteConfig.getConfig().getLong("cloud_ad_click_game_reward_time"));
            return RemoteConfig.getConfig().getLong("cloud_ad_click_game_reward_time");
        } else if (adUnitId.equals("<MAKE_MONEY_REWARD_AD_UNIT_ID>")) {
            Log.d(TAG, "==========间隔=====" + RemoteConfig.getConfig().getLong("cloud_ad_make_money_reward_time"));
            return RemoteConfig.getConfig().getLong("cloud_ad_make_money_reward_time");
        } else if (adUnitId.equals("<MAKE_MONEY_REWARD_B_AD_UNIT_ID>")) {
            Log.d(TAG, "==========间隔=====" + RemoteConfig.getConfig().getLong("cloud_ad_make_money_reward_time_b"));
            return RemoteConfig.getConfig().getLong("cloud_ad_make_money_reward_time_b");
        } else {
            return AD_DEFAULT_CD;
        }
    }

    /**
     * Only the insert, game reward and click-game reward units have cloud counts. For example,
     * "<SIGN_REWARD_AD_UNIT_ID>" returns AD_SHOW_TIMES_LIMIT_ONE_DAY, which is 10 unless changed.
     */
    private long getCloundShowTimes(String adUnitId) {
        if (adUnitId.equals("<GAME_INSERT_AD_UNIT_ID>")) {
            Log.d(TAG, "==========次数=====" + RemoteConfig.getConfig().getLong("cloud_ad_game_insert_times"));
            return RemoteConfig.getConfig().getLong("cloud_ad_game_insert_times");
        } else if (adUnitId.equals("<GAME_REWARD_AD_UNIT_ID>")) {
            Log.d(TAG, "==========次数=====" + RemoteConfig.getConfig().getLong("cloud_ad_game_reward_times"));
            return RemoteConfig.getConfig().getLong("cloud_ad_game_reward_times");
        } else if (adUnitId.equals("<CLICK_GAME_REWARD_AD_UNIT_ID>")) {
            Log.d(TAG, "==========次数=====" + RemoteConfig.getConfig().getLong("cloud_ad_click_game_reward_times"));
            return RemoteConfig.getConfig().getLong("cloud_ad_click_game_reward_times");
        } else {
            return AD_SHOW_TIMES_LIMIT_ONE_DAY;
        }
    }

    /**
     * Builds eight entities in a fixed order. Show type 1 goes to the game reward, click-game
     * reward and game insert units, and 2 goes to the other five.
     */
    public List<AdEntity> createAdDateList() {
        adList = new ArrayList<>();

        adList.add(buildAdEntity("<GAME_REWARD_AD_UNIT_ID>", 1));

        adList.add(buildAdEntity("<CLICK_GAME_REWARD_AD_UNIT_ID>", 1));

        adList.add(buildAdEntity("<SIGN_REWARD_AD_UNIT_ID>", 2));

        adList.add(buildAdEntity("<BANNER_HORIZONTAL_AD_UNIT_ID>", 2));

        adList.add(buildAdEntity("<BANNER_VERTICAL_AD_UNIT_ID>", 2));

        adList.add(buildAdEntity("<GAME_INSERT_AD_UNIT_ID>", 1));

        adList.add(buildAdEntity("<MAKE_MONEY_REWARD_AD_UNIT_ID>", 2));

        adList.add(buildAdEntity("<MAKE_MONEY_REWARD_B_AD_UNIT_ID>", 2));

        return adList;
    }


    public void init(Application application) {
        Log.d(TAG, "==========总开关====00=====" + RemoteConfig.getBoolean("carousel_all_ad_switch"));

        boolean carouselAllAdSwitch = RemoteConfig.getBoolean("carousel_all_ad_switch");

        // Because AdSwitch is created only when absent, a later init call keeps the first switch
        // value even if the remote config has changed since.
        if (AdSwitch.instance == null) {
            AdSwitch.instance = new AdSwitch(carouselAllAdSwitch);
        }
        AdSwitch adHelper = AdSwitch.instance;
        List<AdEntity> adEntities = createAdDateList();
        // Locking on the shared AdSwitch stops two init calls from interleaving while they hand
        // lists to the managers.
        synchronized (adHelper) {
            Logger.log("AdHelper", "#init adMainSwitch = " + adHelper.adMainSwitch);
            // When the main switch is off, nothing is seeded and the managers keep whatever lists
            // they already had.
            if (adHelper.adMainSwitch) {
                // The managers below read AdDatabaseManager's adList after this call instead of
                // adEntities, so this call has to come first.
                AdDatabaseManager.getInstance().init(adEntities, "carousel_ad.db");

                // hand the stored ad list and the main switch to each ad manager
                AdShowManager showManager = AdShowManager.Holder.instance;
                List<AdEntity> showList = AdDatabaseManager.getInstance().adList;
                boolean showSwitch = adHelper.adMainSwitch;
                // A null list leaves this manager's previous list and switch untouched. The same
                // guard repeats for each manager below.
                if (showList != null) {
                    showManager.adList = showList;
                    showManager.adSwitch = showSwitch;
                }

                AdRequestManager requestManager = AdRequestManager.Holder.instance;
                List<AdEntity> requestList = AdDatabaseManager.getInstance().adList;
                boolean requestSwitch = adHelper.adMainSwitch;
                if (requestList != null) {
                    requestManager.adList = requestList;
                    requestManager.adSwitch = requestSwitch;
                }

                // The dialog manager gets only the list, not the main switch.
                AdDialogManager dialogManager = AdDialogManager.getInstance();
                List<AdEntity> dialogList = AdDatabaseManager.getInstance().adList;
                if (dialogList != null) {
                    dialogManager.adList = dialogList;
                }

                AdLoader adLoader = AdLoader.Holder.instance;
                List<AdEntity> loaderList = AdDatabaseManager.getInstance().adList;
                boolean loaderSwitch = adHelper.adMainSwitch;
                if (loaderList != null) {
                    adLoader.adList = loaderList;
                    adLoader.adSwitch = loaderSwitch;
                }
            }
        }
    }


}
