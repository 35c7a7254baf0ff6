/*
 * Serves configuration values and the effective AB info from a shared cache store, and schedules a
 * periodic cloud sync job. A lazily created singleton owns a static ConfigHolder; each typed
 * getter reads the holder's cacheStore, parses the stored string and falls back to the caller's
 * default when the store is absent, the key is missing or reading fails. getEffectiveAbInfo reads
 * the holder's AB cache and starts a background fetch when nothing is cached. scheduleCloudSync
 * throttles by portal, then enqueues a unique WorkManager job that carries the portal as input
 * data.
 */
package app.config;

import android.content.Context;
import android.util.Log;
import android.util.Pair;

import androidx.work.BackoffPolicy;
import androidx.work.Constraints;
import androidx.work.Data;
import androidx.work.ExistingPeriodicWorkPolicy;
import androidx.work.NetworkType;
import androidx.work.PeriodicWorkRequest;
import androidx.work.WorkManager;

import com.melrora.base.core.net.NetUtils;
import com.melrora.ccf.cache.CacheStore;
import com.melrora.ccf.request.CloudWorker;

import cloudconfig.ConfigManager;

import common.Broadcaster;

import task.TaskExecutor;

import abtest.ABInfoCache;
import abtest.ABInfoData;
import abtest.ABInfoFetchTask;

import report.ExceptionReporter;

import logging.Logger;

import java.util.Objects;
import java.util.concurrent.TimeUnit;

public class CacheConfigProvider implements ConfigManager.ConfigProvider {
    /**
     * Double-checked locking in getInstance relies on this field being volatile, so a thread never
     * sees a partly built instance.
     */
    public static volatile CacheConfigProvider instance;
    /**
     * Shared by all getters, which each read its cacheStore once into a local, so a concurrent
     * replacement cannot switch stores partway through a read.
     */
    public volatile static ConfigHolder config;

    /**
     * Every construction assigns a fresh ConfigHolder to the static config, so the holder seen by
     * all getters is the one from whichever instance was built last.
     */
    public CacheConfigProvider() {
        config = new ConfigHolder();
    }

    public static CacheConfigProvider getInstance() {
        if (instance == null) {
            synchronized (CacheConfigProvider.class) {
                if (instance == null) {
                    instance = new CacheConfigProvider();
                }
            }
        }
        return instance;
    }

    @Override
    public String getStringConfig(Context context, String key, String defVal) {
        CacheStore cacheStore = config.cacheStore;
        if (cacheStore != null) {
            try {
                // The cast makes a non-string value throw ClassCastException, which the catch
                // turns into a logged error and the default.
                String ret = (String) cacheStore.get(key);
                if (ret != null) {
                    return ret;
                }
            } catch (Exception e) {
                // Unlike the numeric and boolean getters, failures here are only logged and are
                // not sent to ExceptionReporter.
                Logger.log(Log.ERROR, "CFG_CacheManager", "getStringConfig", e);
            }
        }
        return defVal;
    }

    @Override
    public long getLongConfig(Context context, String key, long defVal) {
        CacheStore cacheStore = config.cacheStore;
        if (cacheStore != null) {
            try {
                String ret = (String) cacheStore.get(key);
                if (ret != null) {
                    // A malformed value such as "12s" makes parseLong throw NumberFormatException;
                    // the catch logs and reports it, and defVal is returned.
                    return Long.parseLong(ret);
                }
            } catch (Exception e) {
                Logger.log(Log.ERROR, "CFG_CacheManager", "getLongConfig", e);
                ExceptionReporter.report(e, CacheStore.class.getSimpleName() + "_getLongConfig()");
            }
        }
        return defVal;
    }

    @Override
    public int getIntConfig(Context context, String key, int defVal) {
        CacheStore cacheStore = config.cacheStore;
        if (cacheStore != null) {
            try {
                String ret = (String) cacheStore.get(key);
                if (ret != null) {
                    // Values outside int range, such as "3000000000", also fail to parse and fall
                    // back to defVal.
                    return Integer.parseInt(ret);
                }
            } catch (Exception e) {
                Logger.log(Log.ERROR, "CFG_CacheManager", "getIntConfig", e);
                ExceptionReporter.report(e, CacheStore.class.getSimpleName() + "_getIntConfig()");
            }
        }
        return defVal;
    }

    @Override
    public boolean getBooleanConfig(Context context, String key, boolean defVal) {
        CacheStore cacheStore = config.cacheStore;
        if (cacheStore != null) {
            try {
                String ret = (String) cacheStore.get(key);
                if (ret != null) {
                    // parseBoolean never throws: only "true" in any letter case gives true, so "1"
                    // or "yes" yields false rather than defVal.
                    return Boolean.parseBoolean(ret);
                }
            } catch (Exception e) {
                Logger.log(Log.ERROR, "CFG_CacheManager", "getBooleanConfig", e);
                ExceptionReporter.report(e, CacheStore.class.getSimpleName() + "_getBooleanConfig()");
            }
        }
        return defVal;
    }

    @Override
    public String getEffectiveAbInfo() {
        ConfigHolder holder = config;
        String abInfo = null;
        // When AB support is disabled the method returns null without touching the cache.
        if (holder.enabled) {
            ABInfoCache abInfoCache = holder.cacheStore.abInfoCache;
            // This check sits outside the try, so a missing AB cache throws NullPointerException
            // to the caller instead of producing null.
            Objects.requireNonNull(abInfoCache);
            try {
                ABInfoData data = abInfoCache.load();
                if (data == null) {
                    // Nothing cached yet: fetch in the background
                    TaskExecutor.execute(new ABInfoFetchTask(abInfoCache));
                }
                // A loaded but empty result also falls back to the stored preference, yet only a
                // null result starts the background fetch.
                if (data != null && data.size() > 0) {
                    abInfo = data.abInfo;
                } else {
                    Logger.debug("CFG_CacheABInfoManager", "/--getEffcABInfo cacheData == null");
                    // Falls back to the value kept in preferences under ab_info_effc, which is
                    // null if none was stored.
                    abInfo = abInfoCache.storage.prefs.getString("ab_info_effc", null);
                }
            } catch (Exception e) {
                // Any failure here leaves abInfo null.
                Logger.log(Log.ERROR, "CFG_CacheABInfoManager", "getEffcABInfo", e);
            }
        }
        return abInfo;
    }


    /**
     * Schedule global Cloud periodic work if required.
     *
     * @param context Context to be used.
     * @param portal  Portal for the request.
     */
    public void scheduleCloudSync(Context context, String portal) {
        Objects.requireNonNull(config);
        // Work is considered only when either flag returned by getNetworkState is true; otherwise
        // nothing is scheduled.
        Pair<Boolean, Boolean> network = NetUtils.getNetworkState(context);
        if (network.first || network.second) {
            long period = ConfigManager.getLong(context, "cfg_periodic", 30 * 60 * 1000L);
            long minInterval;
            // The throttle window depends on the portal: app_start, flash_start and app_exit use
            // cfg_pd (default 30000 ms), after_permission uses 0 so time never holds it back, and
            // any other portal waits a full period (cfg_periodic, default 1800000 ms, which is 30
            // minutes).
            if (!(portal.equals("app_start") || portal.equals("flash_start") || portal.equals("app_exit"))) {
                if (!"after_permission".equals(portal)) {
                    minInterval = period;
                } else {
                    minInterval = 0L;
                }
            } else {
                minInterval = ConfigManager.getLong(context, "cfg_pd", 30000L);
            }

            // A false answer from shouldRun for the cloud_work_time key and this minInterval skips
            // scheduling entirely.
            if (!Broadcaster.shouldRun(context, "cloud_work_time",
                    minInterval)) {
                return;
            }

            // REPLACE cancels any existing unique work named Cloud and enqueues this request, so
            // the newest portal value and period take effect. The job runs only on a connected
            // network and retries with exponential backoff starting at one minute.
            WorkManager.getInstance(context).enqueueUniquePeriodicWork("Cloud",
                    ExistingPeriodicWorkPolicy.REPLACE,
                    new PeriodicWorkRequest.Builder(
                            CloudWorker.class,
                            period, TimeUnit.MILLISECONDS)
                            .setConstraints(new Constraints.Builder()
                                    .setRequiredNetworkType(NetworkType.CONNECTED)
                                    .build())
                            .setBackoffCriteria(BackoffPolicy.EXPONENTIAL,
                                    1, TimeUnit.MINUTES)
                            .addTag("Cloud")
                            .setInputData(new Data.Builder()
                                    .putString("portal", portal)
                                    .build())
                            .build()
            );
        }
    }
}
