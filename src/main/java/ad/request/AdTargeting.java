package ad.request;

import org.json.JSONObject;

/**
 * 广告投放限制：网络模式、展示频次、最小间隔与缓存空间。
 */
public class AdTargeting {
    /** 1 仅 WiFi，2 需要网络，3 仅无网络 */
    public final int mode;
    public final int dayLimit;
    public final int weekLimit;
    public final int groupDayLimit;
    public final long minInterval;
    public final long minCacheSize;

    public AdTargeting(JSONObject json) {
        this.mode = json.optInt("mode");
        this.dayLimit = json.optInt("day_limit", -1);
        this.weekLimit = json.optInt("week_limit", -1);
        this.groupDayLimit = json.optInt("group_day_limit", -1);
        this.minInterval = json.optLong("min_interval");
        this.minCacheSize = json.optLong("min_cache_size");
    }
}
