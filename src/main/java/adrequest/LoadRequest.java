package adrequest;

import android.text.TextUtils;

import com.brivatix.ads.AdFormat;
import com.brivatix.ads.core.AdLoadStrategy;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.UUID;

import org.json.JSONArray;
import org.json.JSONObject;

import common.BannerStyle;
import core.AdInfo;

/**
 * The waterfall of one placement load: the networks' spots from the cloud {@code layer_config}
 * ({@code {"pos_id", "layers": [{"plat", "lid", "level"}], "bidders": [...]}}), tried layer by layer
 * (lowest level first), and the load's result (2 loaded, 3 failed).
 */
public class LoadRequest {
    /** One id for the app's run, sent with each request's stats. */
    public static final String SESSION_ID = UUID.randomUUID().toString();

    public final List<AdInfo> adInfos = new ArrayList<>();
    public final List<AdInfo> bidInfos = new ArrayList<>();
    public final String placementId;
    public final String requestId = UUID.randomUUID().toString();
    public final String sid = SESSION_ID;
    public String subTabName;
    public AdFormat adFormat;
    public BannerStyle loadContext;
    public Map<String, String> extras;
    public long startTime;
    public long lastLoadTime;
    public boolean forbidden;
    public String forbiddenReason;
    public AdLoadStrategy.AdItemSortMode loadStrategy = AdLoadStrategy.AdItemSortMode.LEVEL;
    public AdLoadStrategy.AdLoadTiming reloadStrategy = AdLoadStrategy.AdLoadTiming.DEFAULT;
    private final Map<AdInfo, Integer> levels = new HashMap<>();
    private int result;
    private boolean stopped;

    public LoadRequest(String placementId, AdFormat adFormat) {
        this.placementId = placementId;
        this.adFormat = adFormat;
    }

    public LoadRequest(AdFormat adFormat, JSONObject json) {
        this(json.optString("pos_id"), adFormat);
        this.subTabName = json.optString("sub_tab_name");
        addSpots(json.optJSONArray("layers"), adInfos);
        addSpots(json.optJSONArray("bidders"), bidInfos);
    }

    private void addSpots(JSONArray array, List<AdInfo> into) {
        for (int i = 0; array != null && i < array.length(); i++) {
            JSONObject layer = array.optJSONObject(i);
            if (layer == null || TextUtils.isEmpty(layer.optString("plat"))) {
                continue;
            }
            AdInfo info = new AdInfo(placementId, layer.optString("lid", placementId), requestId);
            info.networkName = layer.optString("plat");
            info.groupId = placementId;
            info.adFormat = adFormat;
            levels.put(info, layer.optInt("level", i));
            into.add(info);
        }
    }

    public boolean isInvalid() {
        return TextUtils.isEmpty(placementId) || adInfos.size() + bidInfos.size() == 0;
    }

    public boolean isDisabled() {
        return forbidden;
    }

    public boolean isRunning() {
        return startTime > 0 && result == 0 && !stopped;
    }

    public void stop() {
        stopped = true;
    }

    /** 2 loaded, 3 failed: the request has its answer, no spot of it is awaited any more. */
    public void setResult(int result) {
        this.result = result;
        this.lastLoadTime = System.currentTimeMillis();
    }

    public void setLoadTiming(AdLoadStrategy.AdLoadTiming timing) {
        this.reloadStrategy = timing;
    }

    public boolean isAutoRefresh() {
        return reloadStrategy == AdLoadStrategy.AdLoadTiming.PRELOAD_AFTER_SHOWN;
    }

    public AdLoadStrategy.AdLoadMode getLoadMode() {
        return AdLoadStrategy.AdLoadMode.SERIAL_SOFT;
    }

    /** The waterfall's spots still counted by the loader: none once the request has its result. */
    public List<AdInfo> getLoadingAds() {
        synchronized (adInfos) {
            return result == 0 ? new ArrayList<>(adInfos) : new ArrayList<AdInfo>();
        }
    }

    public List<AdInfo> getReadyAds() {
        synchronized (bidInfos) {
            return result == 0 ? new ArrayList<>(bidInfos) : new ArrayList<AdInfo>();
        }
    }

    /**
     * The spots to load next: the loaded one if a spot has loaded; nothing while a spot loads; else the
     * waiting spots of the lowest level that has any.
     */
    public List<AdInfo> getNextLayer(boolean retry) {
        List<AdInfo> all = new ArrayList<>(getLoadingAds());
        all.addAll(getReadyAds());
        List<AdInfo> next = new ArrayList<>();
        int level = Integer.MAX_VALUE;
        for (AdInfo info : all) {
            if (info.isLoaded() && !info.isExpired()) {
                next.clear();
                next.add(info);
                return next;
            }
            if (!info.isWaiting() && !info.isFinished()) {
                return new ArrayList<>();
            }
            if (info.isWaiting()) {
                level = Math.min(level, levelOf(info));
            }
        }
        for (AdInfo info : all) {
            if (info.isWaiting() && levelOf(info) == level) {
                next.add(info);
            }
        }
        return next;
    }

    private int levelOf(AdInfo info) {
        Integer level = levels.get(info);
        return level == null ? 0 : level;
    }

    public String getAdType() {
        return adFormat == null ? "" : adFormat.name().toLowerCase(Locale.US);
    }

    /** The spots as the stats' layer list ("lfo"): network, spot id, index, level, status. */
    public String getLfo() {
        JSONArray array = new JSONArray();
        List<AdInfo> all = new ArrayList<>(adInfos);
        all.addAll(bidInfos);
        try {
            for (int i = 0; i < all.size(); i++) {
                AdInfo info = all.get(i);
                array.put(new JSONObject().put("plat", info.networkName).put("lid", info.adId).put("i", i)
                        .put("level", levelOf(info)).put("sts", info.isLoaded() ? 2 : info.isFinished() ? 3 : 0)
                        .put("lst", info.loadStartTime));
            }
        } catch (Exception e) {
            return "";
        }
        return array.toString();
    }
}
