/*
 * Fetches a remote configuration JSON, writes its fields into a key-value config store, then
 * reloads ad configs and starts an ad preload. requestSync decides whether to queue a SyncTask.
 * syncData checks the enabled flag, a shared in-progress flag, a ten-second debounce and the cache
 * age before it fetches, and hands a non-empty response to saveRequestData. One process-wide
 * instance comes from getInstance, and the static syncing flag and lastSyncTime are shared by
 * every caller and thread. A fetch error whose message contains 1005 queues a RetrySyncTask that
 * forces one more sync with scene BAD_RESP.
 */
package cloud;

import android.content.Context;
import android.text.TextUtils;

import task.TaskExecutor;

import api.FullScreenAdBase;
import config.ConfigProvider;

import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;
import java.util.Objects;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicBoolean;

import logging.Logger;

import org.json.JSONObject;

import ad.stats.MadsStats;

import app.settings.DeviceInfo;

import events.StatsEventFactory;

import ad.control.AdConfigStore;

import app.ads3.AdvancePreloader;

import appinfo.AppInfoUtils;

import ad.sdk.support.AdRequestHelper;
import ad.sdk.support.AppContext;
import prefs.SettingsStore;
import common.ContextInit;

public class ConfigCache {
    /**
     * When false, configStore is neither read nor written (reads fall back to their defaults), and
     * syncData returns false before any fetch.
     */
    public volatile boolean enabled;
    public ConfigProvider configStore;
    public SettingsStore settings;
    public FullScreenAdBase fetcher;
    /**
     * Volatile so that double-checked locking in getInstance publishes a fully constructed object
     * to other threads.
     */
    public volatile static ConfigCache instance;

    /**
     * Set while a sync is in progress so that overlapping calls return false; it is cleared on
     * every return path after it is set.
     */
    public static final AtomicBoolean syncing = new AtomicBoolean(false);
    public static String configVersionCache = null;
    /**
     * Milliseconds of the last app_init sync; it stays 0 until the first one, so other scenes are
     * not debounced before then.
     */
    public static long lastSyncTime = 0;

    // The set-up that the decompiled class lost: the store of the saved config and the request that fetches it.
    public ConfigCache() {
        this.configStore = new config.SettingsConfigProvider();
        this.fetcher = new CloudConfigRequest();
        this.enabled = true;
    }

    // Application configuration version
    public static String getConfigVersion() {
        // Going through getInstance means the first call here builds the singleton.
        ConfigCache manager = getInstance();
        if (manager.enabled) {
            return manager.configStore.getString(AppContext.context, "config_version", "");
        }
        return "";
    }

    public final void saveRequestData(Context context, JSONObject data) {
        try {
            // optString gives an empty string for a missing field, so an absent field overwrites
            // the stored value with an empty one.
            String configVersion = data.optString("config_version");
            if (this.enabled) {
                this.configStore.putString(context, "config_version", configVersion);
            }
            // optLong yields 0 for a missing or non-numeric value, so an absent interval is stored
            // as "0".
            String updateInterval = String.valueOf(data.optLong("update_interval"));
            if (this.enabled) {
                this.configStore.putString(context, "update_interval", updateInterval);
            }
            String layerConfig = data.optString("layer_config");
            if (this.enabled) {
                this.configStore.putString(context, "layer_config", layerConfig);
            }
            String reportUrl = data.optString("report_url");
            if (this.enabled) {
                this.configStore.putString(context, "report_url", reportUrl);
            }
            StatsEventFactory.updateConfig(context, data);
            String commonConfig = data.optString("common_config");
            if (this.enabled) {
                this.configStore.putString(context, "common_config", commonConfig);
            }
            Map<String, String> commonValues = new HashMap<>();
            // A parse failure is swallowed; any keys added before it stay in commonValues and are
            // still written.
            if (!TextUtils.isEmpty(commonConfig)) {
                try {
                    JSONObject commonJson = new JSONObject(commonConfig);
                    Iterator keys = commonJson.keys();
                    while (keys.hasNext()) {
                        String key = (String) keys.next();
                        commonValues.put(key, commonJson.optString(key));
                    }
                } catch (Exception ignored) {
                }
            }
            if (commonValues.size() > 0) {
                // Common keys share the store with the top-level keys above, so a common key with
                // a name such as report_url overwrites the value written earlier.
                for (Map.Entry<String, String> entry : commonValues.entrySet()) {
                    String key = (String) entry.getKey();
                    String value = (String) entry.getValue();
                    if (this.enabled) {
                        this.configStore.putString(context, key, value);
                    }
                }
            }
            // Stores the save time in milliseconds; syncData checks and reads a key of the same
            // name through AdRequestHelper.getProvider() to judge cache presence and age.
            String cacheTime = System.currentTimeMillis() + "";
            if (this.enabled) {
                this.configStore.putString(context, "cache_data_time", cacheTime);
            }
            AdConfigStore.getInstance(context).loadConfigs(context);
            String cptConfig = data.optString("cpt_config");
            String offlineConfig = data.optString("offline_config");
            // Unlike the fields above, these two are written only when non-empty, so an absent
            // value keeps the one saved before.
            if (!TextUtils.isEmpty(cptConfig)) {
                new SettingsStore(AppContext.context, "ad_settings").putString("mads_priority", cptConfig);
            }
            if (!TextUtils.isEmpty(offlineConfig)) {
                AppInfoUtils.offlineConfig = offlineConfig;
                new SettingsStore(AppContext.context, "ad_settings").putString("mads_offline_config", offlineConfig);
            }
            // Any exception in an earlier step skips everything after it, including this preload,
            // and is only logged.
            AdvancePreloader.preloadAds("ConfigUpdate", true);
        } catch (Exception e) {
            Logger.logException("Cloud.Manager", "#saveRequestData:", e);
        }
    }

    /**
     * Returns true only when the fetch gives a non-empty JSON that reaches saveRequestData; force
     * skips only the cache-age check, not the flag or debounce checks.
     */
    public final boolean syncData(Context context, String scene, boolean force) {
        // Read before any guard, so it reflects the cache as it stood when the call began.
        boolean hasCache = AdRequestHelper.getProvider().hasKey(context, "cache_data_time");
        AtomicBoolean running = syncing;
        ContextInit.init(context);
        if (!this.enabled) {
            return false;
        }
        if (running.get()) {
            return false;
        }
        boolean success = true;
        running.set(true);
        // app_init always passes and resets the debounce clock; for example, app_init at time t
        // followed by another scene at t+4000 ms returns false.
        if (TextUtils.equals("app_init", scene)) {
            lastSyncTime = System.currentTimeMillis();
        } else if (System.currentTimeMillis() - lastSyncTime < 10000) {
            running.set(false);
            return false;
        }
        if (!force) {
            long lastCacheTime = AdRequestHelper.getProvider().getLong(context, "cache_data_time", 0);
            // All intervals are in seconds: 1800 by default, 28800 or the stored update_interval
            // once a cache exists, and 43200 or update_interval_bad after error code 10007.
            long seconds = TimeUnit.MINUTES.toSeconds(30);
            if (hasCache) {
                seconds = TimeUnit.HOURS.toSeconds(8);
                if (this.enabled) {
                    seconds = this.configStore.getLong(AppContext.context, "update_interval", seconds);
                }
            } else {
                Objects.requireNonNull((CloudConfigRequest) fetcher);
                if (AdRequestHelper.getProvider().getInt(context, "last_error_code", -1) == 10007) {
                    seconds = TimeUnit.HOURS.toSeconds(12);
                    if (this.enabled) {
                        seconds = this.configStore.getLong(AppContext.context, "update_interval_bad", seconds);
                    }
                } else if (this.enabled) {
                    seconds = this.configStore.getLong(AppContext.context, "update_interval_unsuc", seconds);
                }
            }
            // For example, a cache saved 7,200,000 ms ago under the 28,800-second interval gives
            // 7,200,000 <= 28,800,000, so no fetch; with no cache, lastCacheTime is 0 and the
            // fetch goes ahead.
            if (System.currentTimeMillis() - lastCacheTime <= seconds * 1000) {
                success = false;
            }
            if (!success) {
                running.set(false);
                return false;
            }
        }
        try {
            JSONObject fetchCloudConfig = ((CloudConfigRequest) fetcher).getConfigsFromCloud(context, scene);
            // A null response or an empty string counts as failure and is never saved.
            if (fetchCloudConfig == null || TextUtils.isEmpty(fetchCloudConfig.toString())) {
                success = false;
            } else {
                saveRequestData(context, fetchCloudConfig);
                // Sends the response's duration field, which is 0 when missing.
                MadsStats.report(context, "10000", scene, fetchCloudConfig.optLong("duration"));
            }
        } catch (Exception e) {
            // A BAD_RESP run never queues another retry, so a repeat 1005 error is logged; other
            // errors are logged too and still trigger an ad preload.
            if (TextUtils.equals(scene, "BAD_RESP") || e.getMessage() == null || !e.getMessage().contains("1005")) {
                Logger.logException("Cloud.Manager", "#syncData:", e);
                AdvancePreloader.preloadAds("ConfigUpdate", true);
            } else {
                TaskExecutor.getInstance().submit(new RetrySyncTask(this, context), 2);
            }
            success = false;
        }
        if (success) {
            // Written only on success, through the same provider used to read cache_data_time.
            AdRequestHelper.getProvider().putString(context, "cloud_init", "true");
        }
        // Reached on every path past the guards, so a failed fetch also clears the flag.
        syncing.set(false);
        return success;
    }

    public final void requestSync(String scene) {
        // When the app reports itself valid, a sync is always queued and the day-based throttle
        // below is skipped.
        if (DeviceInfo.isAppValid()) {
            TaskExecutor.getInstance().submit(new SyncTask(this, "Cloud.sync", scene, false), 2);
            return;
        }
        // Created lazily on the first throttled call and reused afterwards.
        if (this.settings == null) {
            this.settings = new SettingsStore(AppContext.context, "Settings");
        }
        long interval = this.settings.getLong("sync_cfg_interval", 1);
        long lastSync = this.settings.getLong("last_sync_cfg", 0);
        long currentTimeMillis = System.currentTimeMillis();
        // interval is counted in days, timestamps in milliseconds
        boolean shouldSync = currentTimeMillis - lastSync > interval * 24 * 3600 * 1000;
        if (shouldSync) {
            // Successive syncs grow the interval 1, 3, 5, 7, 9 days, and it stops at 9 because 9
            // is above 7.
            if (interval <= 7) {
                this.settings.putLong("sync_cfg_interval", interval + 2);
            }
            // Recorded when the task is queued, not when the sync succeeds, so a failed sync still
            // waits out the full interval.
            this.settings.putLong("last_sync_cfg", currentTimeMillis);
        }
        if (shouldSync) {
            // force is false, so syncData still applies its own debounce and cache-age checks.
            TaskExecutor.getInstance().submit(new SyncTask(this, "Cloud.sync", scene, false), 2);
        } else {
            Logger.log("Cloud.Manager", "should not sync");
        }
    }

    /**
     * Double-checked locking: the second null check inside the lock stops two threads from each
     * building an instance.
     */
    public static ConfigCache getInstance() {
        if (instance == null) {
            synchronized (ConfigCache.class) {
                if (instance == null) {
                    instance = new ConfigCache();
                }
            }
        }
        return instance;
    }
}
