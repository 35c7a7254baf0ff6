package app.ad.action;

import java.util.LinkedHashMap;
import java.util.List;

import ad.sdk.support.AppContext;
import ad.stats.MadsStats;
import ads.worker.UrlReporter;
import logging.Logger;
import model.AdItem;

/**
 * 点击监测地址上报完成后的回调（原 v_2 的第 6 种）：上报 "Mads_Action"（结果、广告、点击来源、效果类型）。
 */
public final class ClickTrackCallback implements UrlReporter.ResultCallback {
    public final ActionParam param;
    public final List<String> trackUrls;

    public ClickTrackCallback(ActionParam param, List<String> trackUrls) {
        this.param = param;
        this.trackUrls = trackUrls;
    }

    @Override
    public void onResult(boolean failed) {
        AdItem adItem = param.adInfo;
        try {
            LinkedHashMap<String, String> map = new LinkedHashMap<>();
            map.put("result", failed ? "1" : "0");
            map.put("placement_id", adItem.getPlacementId());
            map.put("creative_id", adItem.getCreativeId());
            map.put("did", adItem.getDeviceId());
            map.put("sourcetype", param.sourceType);
            map.put("effect_type", String.valueOf(param.effectType));
            map.put("offline", adItem.isOffline() ? "1" : "0");
            map.put("ad_cache", adItem.getCacheState());
            map.put("is_first", String.valueOf(adItem.isFirst()));
            MadsStats.onEvent(AppContext.context, "Mads_Action", new java.util.HashMap<>(map));
        } catch (Exception e) {
            Logger.e("Stats.BasicMads", e);
        }
    }
}
