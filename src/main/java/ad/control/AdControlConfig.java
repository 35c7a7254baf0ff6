/*
 * Describes the limits for one ad place and for each of its spots, built from one JSON object by
 * fromJson. Absent interval keys become 0, which ShowLimits treats as no interval. Absent count
 * keys become Integer.MAX_VALUE, which a counter must reach before the check trips, so missing
 * keys leave a place or spot unrestricted by them. ShowLimits reads these objects through
 * AdConfigStore.configs and spotControlMap.
 */
package ad.control;

import android.text.TextUtils;

import androidx.annotation.NonNull;

import java.util.HashMap;
import java.util.Map;

import logging.Logger;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Place 的配置
 * <p>
 * 提供从 JSON 解析的功能
 */
public final class AdControlConfig {
    /**
     * 广告位
     */
    public String placeId;
    /**
     * 加载间隔
     */
    public long placeLoadingInterval;
    /**
     * 展示间隔
     */
    public long placeShowingInterval;
    /**
     * 每天加载次数
     */
    public int placeDailyLoadCount;
    /**
     * 每小时加载次数
     */
    public int placeHourlyLoadCount;
    /**
     * 每天展示次数
     */
    public int placeDailyShowingCount;
    /**
     * 每小时展示次数
     */
    public int placeHourlyShowingCount;

    /**
     * Spot 的配置
     */
    public Map<String, SpotConfig> spotControlMap = new HashMap<>();

    /**
     * Builds one place config and its spot map from a place object; spots come from the array
     * under "s" and are keyed by their "n_id" value, so ShowLimits finds a spot only when the
     * spotId it is given equals that value.
     */
    public static AdControlConfig fromJson(@NonNull final JSONObject placeJson) {
        final AdControlConfig placeConfig = new AdControlConfig();
        placeConfig.placeId = placeJson.optString("pid");
        // optString gives an empty string for a missing pid, so both a missing and an empty id
        // return null, and loadConfigs then skips the entry.
        if (TextUtils.isEmpty(placeConfig.placeId)) {
            return null;
        }
        // Intervals are in milliseconds because ShowLimits compares them with differences of
        // System.currentTimeMillis, so 60000 means one minute; the default 0 switches the interval
        // check off.
        placeConfig.placeLoadingInterval = placeJson.optLong("p_p_l", 0);
        placeConfig.placeShowingInterval = placeJson.optLong("p_p_s", 0);
        // An explicit 0 here blocks on every check, because a counter of 0 already satisfies count
        // >= limit, whereas the MAX_VALUE default caps nothing.
        placeConfig.placeDailyLoadCount = placeJson.optInt("p_c_l_d", Integer.MAX_VALUE);
        placeConfig.placeHourlyLoadCount = placeJson.optInt("p_c_l_h", Integer.MAX_VALUE);
        placeConfig.placeDailyShowingCount = placeJson.optInt("p_c_s_d", Integer.MAX_VALUE);
        placeConfig.placeHourlyShowingCount = placeJson.optInt("p_c_s_h", Integer.MAX_VALUE);
        final Map<String, SpotConfig> spotControlMap = new HashMap<>();
        // A missing or non-array "s", or a non-object element, throws JSONException; the place is
        // still returned, with only the spots parsed before the error.
        try {
            final JSONArray spots = placeJson.getJSONArray("s");
            for (int i = 0; i < spots.length(); i++) {
                final JSONObject spot = spots.getJSONObject(i);
                if (spot == null) {
                    continue;
                }
                final String networkId = spot.optString("n_id");
                // Spots without a network id are dropped because that id is the map key.
                if (TextUtils.isEmpty(networkId)) {
                    continue;
                }
                final SpotConfig spotConfig = new SpotConfig(networkId, (byte) 0);
                spotConfig.spotLoadingInterval = spot.optLong("s_p_l", 0);
                spotConfig.spotShowingInterval = spot.optLong("s_p_s", 0);
                spotConfig.spotDailyLoadCount = spot.optInt("s_c_l_d", Integer.MAX_VALUE);
                spotConfig.spotHourlyLoadCount = spot.optInt("s_c_l_h", Integer.MAX_VALUE);
                spotConfig.spotDailyShowingCount = spot.optInt("s_c_s_d", Integer.MAX_VALUE);
                spotConfig.spotHourlyShowingCount = spot.optInt("s_c_s_h", Integer.MAX_VALUE);
                // A repeated n_id replaces the earlier spot with the same id.
                spotControlMap.put(networkId, spotConfig);
            }
        } catch (final JSONException ignored) {
        }
        placeConfig.spotControlMap = spotControlMap;
        return placeConfig;
    }

    @Override
    public final String toString() {
        // Detailed text, with each spot printed through SpotConfig.toString via the map, is
        // produced only when the debug flag equals "1" and Logger.isEnabled() returns true;
        // otherwise the default class-name-and-hash form is returned.
        if (TextUtils.equals(ShowLimits.flag, "1") && Logger.isEnabled()) {
            final StringBuilder builder = new StringBuilder("AdControlConfig{");
            builder.append("pid='")
                    .append(placeId)
                    .append('\'').
                    append(", placeLoadingInterval=")
                    .append(placeLoadingInterval)
                    .append(", placeShowingInterval=")
                    .append(placeShowingInterval)
                    .append(", placeDailyLoadCount=")
                    .append(placeDailyLoadCount)
                    .append(", placeHourlyLoadCount=")
                    .append(placeHourlyLoadCount)
                    .append(", placeDailyShowingCount=")
                    .append(placeDailyShowingCount)
                    .append(", placeHourlyShowingCount=")
                    .append(placeHourlyShowingCount)
                    .append(", spotControlMap=")
                    .append(spotControlMap.toString())
                    .append('}');
            return builder.toString();
        } else {
            return super.toString();
        }

    }

    /**
     * Place 中 Spot 的配置
     */
    public static final class SpotConfig {

        /**
         * 联盟
         */
        public final String networkId;

        /**
         * 加载间隔
         */
        public long spotLoadingInterval;
        /**
         * 显示间隔
         */
        public long spotShowingInterval;
        /**
         * 每天加载次数
         */
        public int spotDailyLoadCount;
        /**
         * 每小时加载次数
         */
        public int spotHourlyLoadCount;
        /**
         * 每天显示次数
         */
        public int spotDailyShowingCount;
        /**
         * 每小时显示次数
         */
        public int spotHourlyShowingCount;

        /**
         * Only the network id is set here; every limit starts at 0 until fromJson assigns it, and
         * a count limit left at 0 would block the spot on every check.
         */
        public SpotConfig(final String networkId, final byte unused) {
            this.networkId = networkId;
        }

        @Override
        public final String toString() {
            // Always prints every field, unlike the place-level toString, which depends on the
            // debug flag.
            final StringBuilder builder = new StringBuilder("{");
            builder.append("networkId='")
                    .append(networkId)
                    .append('\'')
                    .append(", spotLoadingInterval=")
                    .append(spotLoadingInterval)
                    .append(", spotShowingInterval=")
                    .append(spotShowingInterval)
                    .append(", spotDailyLoadCount=")
                    .append(spotDailyLoadCount)
                    .append(", spotHourlyLoadCount=")
                    .append(spotHourlyLoadCount)
                    .append(", spotDailyShowingCount=")
                    .append(spotDailyShowingCount)
                    .append(", spotHourlyShowingCount=")
                    .append(spotHourlyShowingCount)
                    .append('}');
            return builder.toString();
        }
    }
}
