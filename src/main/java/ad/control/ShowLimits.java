/*
 * Decides whether an ad place, or a spot within a place, is currently blocked. It compares
 * counters and timestamps read through AdConfigStore with the limits in the matching
 * AdControlConfig entry. The count checks look at daily and hourly counters for loads (only when
 * asked) and for shows. The interval checks compare the time since the last load or show with the
 * configured gap. Each method returns true at the first limit hit; a place or spot with no config
 * entry gets Integer.MAX_VALUE counts and zero intervals, which turn the interval checks off.
 */
package ad.control;

import app.network.CommonHelper;

import android.content.Context;
import android.text.TextUtils;

import androidx.annotation.NonNull;

import java.util.Date;

/**
 * 广告展示加载控制
 * <p>
 * 判断当前的广告展示加载数据是否符合设定的规则。
 * <p>
 * 提供的服务多数是基于天、小时和时间间隔
 */
public final class ShowLimits {

    /**
     * 调试开关，值为 "1" 时 toString 输出详细内容
     */
    public static String flag;

    /**
     * Checks in order daily load, hourly load, daily show, hourly show and returns true at the
     * first counter that has reached its limit; with loadLimit false only the two show checks run.
     * Absent counter keys read as 0. Example: spotDailyShowingCount 5 and a stored daily show
     * counter of 5 give 5 >= 5, so true.
     */
    public static boolean isSpotLimited(final @NonNull Context appContext, final @NonNull String placeId, @NonNull final String spotId, final boolean loadLimit) {
        boolean result = false;
        checkFlag();

        if (loadLimit) {
            final Context context = appContext;
            final AdConfigStore store = AdConfigStore.getInstance(context);
            // The daily key is the spot load prefix followed directly by placeId and then spotId,
            // in the form DATA-yyyyMMdd-LS_C_ plus both ids.
            int dailyLoadCount = store.store.getInt(store.spotLoadKeyPrefix + placeId + spotId, 0);
            final AdControlConfig config;
            final AdControlConfig.SpotConfig spotConfig;
            final AdConfigStore configStore = AdConfigStore.getInstance(context);
            // A limit is found only if the place exists and its spot map has an entry for spotId;
            // any missing step yields Integer.MAX_VALUE.
            final int configDailyCount = (configStore.configs.containsKey(placeId)
                    && (config = configStore.configs.get(placeId)) != null && (spotConfig = config.spotControlMap.get(spotId)) != null)
                    ? spotConfig.spotDailyLoadCount : Integer.MAX_VALUE;
            result = dailyLoadCount >= configDailyCount;
            checkFlag();
            if (!result) {
                final AdConfigStore hourStore = AdConfigStore.getInstance(context);
                // The hourly prefix is built from the current time on each call, so it rolls over
                // on the hour; its "-LS_C_" marker is the same one the daily spot load prefix
                // uses.
                final String hourPrefix = "DATA-" + hourStore.hourFormat.format(new Date(System.currentTimeMillis()));
                int hourLoadCount = hourStore.store.getInt(hourPrefix + "-LS_C_" + placeId + spotId, 0);
                final AdControlConfig configH;
                final AdControlConfig.SpotConfig spotConfigH;
                final AdConfigStore configStoreH = AdConfigStore.getInstance(context);
                final int hourly = (configStoreH.configs.containsKey(placeId)
                        && (configH = configStoreH.configs.get(placeId)) != null
                        && (spotConfigH = configH.spotControlMap.get(spotId)) != null)
                        ? spotConfigH.spotHourlyLoadCount
                        : Integer.MAX_VALUE;
                result = hourLoadCount >= hourly;
                checkFlag();
            }
        }
        checkFlag();
        if (result) {
            return true;
        }

        {
            AdConfigStore store = AdConfigStore.getInstance(appContext);
            // Show counters use the spot show prefix with the same placeId-then-spotId suffix as
            // the load keys.
            int dailyShowCount = store.store.getInt(store.spotShowKeyPrefix + placeId + spotId, 0);
            final Context context = appContext;
            final AdControlConfig config;
            final AdControlConfig.SpotConfig spotConfig;
            final AdConfigStore configStore = AdConfigStore.getInstance(context);
            final int dailyShows = (configStore.configs.containsKey(placeId)
                    && (config = configStore.configs.get(placeId)) != null
                    && (spotConfig = config.spotControlMap.get(spotId)) != null)
                    ? spotConfig.spotDailyShowingCount : Integer.MAX_VALUE;

            result = dailyShowCount >= dailyShows;
        }
        checkFlag();

        if (!result) {
            final AdConfigStore hourStore = AdConfigStore.getInstance(appContext);
            final String hourPrefix = "DATA-" + hourStore.hourFormat.format(new Date(System.currentTimeMillis()));
            // Hourly spot show counter, keyed as DATA-yyyyMMddHH-SS_C_ plus both ids.
            int hourShowCount = hourStore.store.getInt(hourPrefix + "-SS_C_" + placeId + spotId, 0);
            final AdControlConfig configH;
            final AdControlConfig.SpotConfig spotConfigH;
            final AdConfigStore configStoreH = AdConfigStore.getInstance(appContext);
            final int hourlyShows = (configStoreH.configs.containsKey(placeId)
                    && (configH = configStoreH.configs.get(placeId)) != null
                    && (spotConfigH = configH.spotControlMap.get(spotId)) != null)
                    ? spotConfigH.spotHourlyShowingCount
                    : Integer.MAX_VALUE;
            result = hourShowCount >= hourlyShows;
            checkFlag();
        }
        checkFlag();
        return result;
    }

    /**
     * Same four-step order as isSpotLimited, but on place-level counters and the place's own
     * limits, so spot entries play no part here.
     */
    public static boolean isPlaceLimited(final @NonNull Context appContext, final @NonNull String placeId, final boolean loadLimit) {
        boolean result = false;
        checkFlag();

        if (loadLimit) {
            final AdConfigStore store = AdConfigStore.getInstance(appContext);
            // The daily key comes from CommonHelper.appendBoth with the place load prefix and
            // placeId, while the hourly keys below are built by plain concatenation.
            int dailyLoadCount = store.store.getInt(CommonHelper.appendBoth(new StringBuilder(), store.placeLoadKeyPrefix, placeId), 0);
            final Context context = appContext;
            final AdControlConfig config;
            final AdConfigStore configStore = AdConfigStore.getInstance(context);
            final int dailyLoads = (configStore.configs.containsKey(placeId)
                    && (config = configStore.configs.get(placeId)) != null)
                    ? config.placeDailyLoadCount : Integer.MAX_VALUE;

            result = dailyLoadCount >= dailyLoads;
            checkFlag();
            if (!result) {
                final AdConfigStore hourStore = AdConfigStore.getInstance(appContext);
                final String hourPrefix = "DATA-" + hourStore.hourFormat.format(new Date(System.currentTimeMillis()));
                // Hourly place load counter, keyed as DATA-yyyyMMddHH-LP_C_ plus placeId.
                int hourLoadCount = hourStore.store.getInt(hourPrefix + "-LP_C_" + placeId, 0);
                final AdControlConfig configH;
                final AdConfigStore configStoreH = AdConfigStore.getInstance(appContext);
                final int hourly = (configStoreH.configs.containsKey(placeId)
                        && (configH = configStoreH.configs.get(placeId)) != null)
                        ? configH.placeHourlyLoadCount
                        : Integer.MAX_VALUE;
                result = hourLoadCount >= hourly;
                checkFlag();
            }
        }
        checkFlag();
        if (result) {
            return true;
        }

        {
            final AdConfigStore store = AdConfigStore.getInstance(appContext);
            int dailyShowCount = store.store.getInt(CommonHelper.appendBoth(new StringBuilder(), store.placeShowKeyPrefix, placeId), 0);
            final Context context = appContext;
            final AdControlConfig config;
            final AdConfigStore configStore = AdConfigStore.getInstance(context);
            final int dailyShows = (configStore.configs.containsKey(placeId)
                    && (config = configStore.configs.get(placeId)) != null)
                    ? config.placeDailyShowingCount : Integer.MAX_VALUE;

            result = dailyShowCount >= dailyShows;
        }
        checkFlag();

        if (!result) {
            final AdConfigStore hourStore = AdConfigStore.getInstance(appContext);
            final String hourPrefix = "DATA-" + hourStore.hourFormat.format(new Date(System.currentTimeMillis()));
            int hourShowCount = hourStore.store.getInt(hourPrefix + "-SP_C_" + placeId, 0);
            final AdControlConfig configH;
            final AdConfigStore configStoreH = AdConfigStore.getInstance(appContext);
            final int hourlyShows = (configStoreH.configs.containsKey(placeId)
                    && (configH = configStoreH.configs.get(placeId)) != null)
                    ? configH.placeHourlyShowingCount
                    : Integer.MAX_VALUE;
            result = hourShowCount >= hourlyShows;
            checkFlag();
        }

        checkFlag();
        return result;
    }

    /**
     * Returns true while the place is still inside its loading gap or its showing gap. The last
     * load time comes from the in-memory timestamps map, so after a restart it starts empty. The
     * last show time is read from persistent storage under SP_TS_ plus placeId.
     */
    public static boolean isPlaceIntervalLimited(final @NonNull Context appContext, final @NonNull String placeId) {
        final long prevLoadingTime;
        final long loadingInterval;
        AdControlConfig config;
        final AdConfigStore store;
        {
            store = AdConfigStore.getInstance(appContext);
            String timestampKey = "LP_TS_" + placeId;
            // A missing timestamp counts as 0, so the time elapsed is the whole current epoch time
            // and exceeds any normal interval, leaving the load gap unenforced.
            prevLoadingTime = store.timestamps.containsKey(timestampKey) ? store.timestamps.get(timestampKey) : 0;
        }
        {
            final AdConfigStore configStore = AdConfigStore.getInstance(appContext);
            loadingInterval = (configStore.configs.containsKey(placeId)
                    && (config = configStore.configs.get(placeId)) != null)
                    ? config.placeLoadingInterval
                    : 0;
        }

        // An interval of 0 or less turns the check off. Example: placeLoadingInterval 30000 and a
        // load 10000 ms ago give 10000 < 30000, so the place stays blocked for another 20000 ms.
        boolean result = (loadingInterval > 0 && System.currentTimeMillis() - prevLoadingTime < loadingInterval);

        checkFlag();
        if (result) {
            return true;
        }

        final long prevShowingTime;
        {
            final AdConfigStore store1 = AdConfigStore.getInstance(appContext);
            prevShowingTime = store1.store.getLong("SP_TS_" + placeId, 0);
        }
        final long showingInterval;
        {
            final AdConfigStore configStore = AdConfigStore.getInstance(appContext);
            showingInterval = (configStore.configs.containsKey(placeId)
                    && (config = configStore.configs.get(placeId)) != null)
                    ? config.placeShowingInterval
                    : 0;
        }
        // Same rule for shows: with placeShowingInterval 60000 and a show stored 61000 ms ago,
        // 61000 < 60000 is false, so the place is allowed.
        result = (showingInterval > 0 && System.currentTimeMillis() - prevShowingTime < showingInterval);
        checkFlag();
        return result;
    }

    /**
     * Spot version of isPlaceIntervalLimited: the load time comes from the in-memory map under
     * LS_TS_ plus both ids and the show time from storage under SS_TS_ plus both ids, each
     * compared only with the spot's own interval, not the place's.
     */
    public static boolean isSpotIntervalLimited(final @NonNull Context appContext, final @NonNull String placeId, @NonNull final String spotId) {
        final long prevLoadingTime, prevShowingTime;
        final long loadingInterval, showingInterval;
        AdControlConfig config;
        AdControlConfig.SpotConfig spotConfig;
        {
            final AdConfigStore store = AdConfigStore.getInstance(appContext);
            String timestampKey = "LS_TS_" + placeId + spotId;
            prevLoadingTime = store.timestamps.containsKey(timestampKey)
                    ? store.timestamps.get(timestampKey)
                    : 0;
        }
        {
            final AdConfigStore configStore = AdConfigStore.getInstance(appContext);
            // A missing place or spot entry yields 0, which disables the load gap for this spot.
            loadingInterval = (configStore.configs.containsKey(placeId)
                    && (config = configStore.configs.get(placeId)) != null && (spotConfig = config.spotControlMap.get(spotId)) != null)
                    ? spotConfig.spotLoadingInterval
                    : 0;
        }
        boolean result = (loadingInterval > 0 && System.currentTimeMillis() - prevLoadingTime < loadingInterval);
        checkFlag();
        if (result) {
            return true;
        }

        {
            final AdConfigStore store1 = AdConfigStore.getInstance(appContext);
            prevShowingTime = store1.store.getLong("SS_TS_" + placeId + spotId, 0);
        }
        {
            final AdConfigStore configStore = AdConfigStore.getInstance(appContext);
            showingInterval = (configStore.configs.containsKey(placeId)
                    && (config = configStore.configs.get(placeId)) != null && (spotConfig = config.spotControlMap.get(spotId)) != null)
                    ? spotConfig.spotShowingInterval
                    : 0;
        }
        // A stored show time in the future gives a negative difference, which is below any
        // positive interval, so the spot stays blocked until that time plus the interval.
        result = (showingInterval > 0 && System.currentTimeMillis() - prevShowingTime < showingInterval);
        checkFlag();
        return result;
    }

    /**
     * 只比较调试开关，没有其他作用
     */
    public static void checkFlag() {
        TextUtils.equals(flag, "1");
    }
}
