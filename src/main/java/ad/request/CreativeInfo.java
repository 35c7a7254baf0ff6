package ad.request;

import org.json.JSONObject;

/**
 * 创意文件信息（VAST 之外的可缓存素材地址）。
 */
public class CreativeInfo {
    private final String url;

    public CreativeInfo(JSONObject json) {
        this.url = json.optString("url");
    }

    public String getUrl() {
        return url;
    }
}
