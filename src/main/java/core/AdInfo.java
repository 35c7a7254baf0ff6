package core;

import com.brivatix.ads.AdError;
import com.brivatix.ads.AdFormat;

import java.util.Map;

import common.BannerStyle;

/**
 * 一个广告位（spot）的加载请求：位置、标签、扩展参数，以及在聚合瀑布流里的加载状态。
 * 状态：0 等待，1 加载中，2 已加载，3 失败，6 间隔受限，7 次数受限。
 */
public class AdInfo implements report.EventReporter {
    public static final long DEFAULT_LOAD_TIMEOUT = 15000L;
    public static final long EXPIRE_TIME = 3600000L;

    public final String placementId;
    public final String adId;
    public final String requestId;
    public String key;
    public String tag;
    public String subTag;
    public String groupId;
    public long loadExtra;
    public boolean loadFlag;
    public int adType;
    public String adSize;
    public Map<String, String> extraParams;
    public Map<String, String> extras;
    public AdFormat adFormat;
    public String networkName;
    public String loaderClass;
    public BannerStyle loadContext;
    public int loadPriority;
    public long loadStartTime;
    public long lastLoadTime;
    public AdError error;
    private int status;

    public AdInfo(String placementId, String adId, String requestId) {
        this.placementId = placementId;
        this.adId = adId;
        this.requestId = requestId;
        this.key = placementId;
    }

    /** Keeps one stat of the load (e.g. whether the ad's image was cached) among the extras. */
    @Override
    public void report(String key, String value) {
        if (extras == null) {
            extras = new java.util.HashMap<>();
        }
        extras.put(key, value);
    }

    public String getName() {
        return networkName + "_" + adId;
    }

    public String getSpotKey() {
        return placementId + "_" + networkName;
    }

    public String getAdType() {
        return adFormat == null ? "" : adFormat.name();
    }

    public long getLoadTimeout() {
        String timeout = extras == null ? null : extras.get("load_timeout");
        try {
            return timeout == null ? DEFAULT_LOAD_TIMEOUT : Long.parseLong(timeout);
        } catch (NumberFormatException e) {
            return DEFAULT_LOAD_TIMEOUT;
        }
    }

    public void setStatus(int status) {
        this.status = status;
        if (status == 1) {
            loadStartTime = System.currentTimeMillis();
        } else if (status == 2) {
            lastLoadTime = System.currentTimeMillis();
        }
    }

    public void updateStatus(int status, AdError error, boolean keepLoadTime) {
        long loadTime = lastLoadTime;
        this.error = error;
        setStatus(status);
        if (keepLoadTime && loadTime > 0) {
            lastLoadTime = loadTime;
        }
    }

    public boolean isWaiting() {
        return status == 0;
    }

    public boolean isLoaded() {
        return status == 2;
    }

    public boolean isFinished() {
        return status != 0 && status != 1;
    }

    public boolean isExpired() {
        return isLoaded() && System.currentTimeMillis() - lastLoadTime > EXPIRE_TIME;
    }
}
