package adapter;

import java.util.Map;

import core.AdInfo;
import model.AdItem;

/**
 * 已加载的一个广告：所属广告位请求、广告对象（各平台的广告实例）以及展示状态。
 */
public class AdHolder {
    public final AdInfo adInfo;
    public final Object adData;
    public AdItem item;
    public boolean fromAutoRefresh;
    public Map<String, Object> showParams;
    private boolean shown;

    public AdHolder(AdInfo adInfo, Object adData) {
        this.adInfo = adInfo;
        this.adData = adData;
    }

    public String getAdId() {
        return adInfo.adId;
    }

    public boolean isValid() {
        return !shown && !adInfo.isExpired();
    }

    /** 优先级更高（数值更大）的广告位胜出 */
    public boolean isBetterThan(AdHolder other) {
        return other == null || adInfo.loadPriority > other.adInfo.loadPriority;
    }

    public void setShowParams(Map<String, Object> showParams) {
        this.showParams = showParams;
    }

    public void markShown() {
        shown = true;
    }
}
