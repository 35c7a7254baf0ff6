package model;

import org.json.JSONObject;

import java.util.List;

/**
 * 落地页资源：需要预缓存的页面地址。
 */
public class LandingInfo {
    public final List<String> urls;
    public boolean allCached;

    public LandingInfo(JSONObject json) {
        this.urls = AdItem.strings(json.optJSONArray("urls"));
    }
}
