/*
 * Holds the parsed ad-control configs keyed by place id, the persistent counter storage, an
 * in-memory timestamp map and the date-based key prefixes that ShowLimits reads. getInstance
 * builds one shared object. Its constructor creates the date formats, computes the prefixes and
 * then parses the configs. Every later getInstance call runs refreshKeys again, so the daily
 * prefixes move to the new day.
 */
package ad.control;

import android.content.Context;
import android.text.TextUtils;

import androidx.annotation.NonNull;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.HashMap;
import java.util.Locale;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.TimeUnit;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import ad.sdk.support.AdRequestHelper;
import prefs.SettingsStore;

/**
 * 广告控制配置文件，无业务逻辑，只有存储功能
 */
public class AdConfigStore {

    /**
     * 持久化数据读写
     */
    public SettingsStore store;

    /**
     * 缓存的时间
     */
    public Map<String, Long> timestamps;

    /**
     * 缓存的广告控制配置
     */
    public Map<String, AdControlConfig> configs;

    /**
     * 上次刷新键前缀的时间
     */
    public long lastRefreshMillis = 0;
    /**
     * Day string in yyyyMMdd form from which all four daily prefixes are derived; refreshKeys
     * compares against it to skip rebuilding while the day is unchanged.
     */
    public String dayStamp;
    public SimpleDateFormat dayFormat;
    public String dayPrefix;
    /**
     * Both formats use the device default time zone, so buckets start at local midnight and on the
     * local hour; ShowLimits formats hourly keys with this on each call instead of caching them.
     */
    public SimpleDateFormat hourFormat;
    /**
     * Each prefix is "DATA-", the day and a marker, so a daily key reads DATA-yyyyMMdd-LP_C_
     * followed by the place id, or by the place id and spot id for spot keys.
     */
    public String placeLoadKeyPrefix;
    public String placeShowKeyPrefix;
    public String spotLoadKeyPrefix;
    public String spotShowKeyPrefix;
    public static AdConfigStore instance;

    /**
     * Reads the AD_C common parameter as a JSON array of place objects and stores each one
     * fromJson accepts under its place id, so a later entry with the same id replaces an earlier
     * one. An empty value leaves configs untouched. A malformed array or a non-object element ends
     * parsing, and the places stored so far are kept.
     */
    public final void loadConfigs(@NonNull final Context context) {
        final String configsString = AdRequestHelper.getCommonParam(context, "AD_C");
        try {
            if (TextUtils.isEmpty(configsString)) {
                return;
            }
            final JSONArray configsJson = new JSONArray(configsString);
            for (int i = 0; i < configsJson.length(); i++) {
                final JSONObject configJson = configsJson.getJSONObject(i);
                if (configJson == null) {
                    continue;
                }
                final AdControlConfig config = AdControlConfig.fromJson(configJson);
                ShowLimits.checkFlag();
                if (config != null) {
                    configs.put(config.placeId, config);
                }
            }
        } catch (final JSONException ignored) {
        }
    }

    /**
     * The formats must exist before refreshKeys, which formats the day, and configs must exist
     * before loadConfigs fills it.
     */
    public AdConfigStore(@NonNull Context context) {
        store = new SettingsStore(context, "ad_c");
        timestamps = new HashMap<>();
        configs = new ConcurrentHashMap<>();
        dayFormat = new SimpleDateFormat("yyyyMMdd", Locale.US);
        hourFormat = new SimpleDateFormat("yyyyMMddHH", Locale.US);
        refreshKeys();
        loadConfigs(context);
    }

    public static AdConfigStore getInstance(@NonNull Context context) {
        if (instance == null) {
            synchronized (AdConfigStore.class) {
                if (instance == null) {
                    instance = new AdConfigStore(context);
                }
            }
        }
        // Runs on every call, but refreshKeys returns early unless ten minutes have passed since
        // its last check.
        instance.refreshKeys();
        return instance;
    }

    public final synchronized void refreshKeys() {
        // Because lastRefreshMillis starts at 0, the first call always proceeds; after that a new
        // day is noticed on the first call at least ten minutes after the previous check.
        if (System.currentTimeMillis() - lastRefreshMillis < TimeUnit.MINUTES.toMillis(10)) {
            return;
        }
        lastRefreshMillis = System.currentTimeMillis();
        final String currentDay = dayFormat.format(new Date(System.currentTimeMillis()));
        if (TextUtils.equals(dayStamp, currentDay)) {
            return;
        }
        dayStamp = currentDay;
        dayPrefix = "DATA-" + dayStamp;
        placeLoadKeyPrefix = dayPrefix + "-LP_C_";
        spotLoadKeyPrefix = dayPrefix + "-LS_C_";
        placeShowKeyPrefix = dayPrefix + "-SP_C_";
        spotShowKeyPrefix = dayPrefix + "-SS_C_";
    }

}
