package model;

import org.json.JSONObject;

/**
 * 广告附加素材。
 */
public class AdExtra {
    private final String url;

    public AdExtra(JSONObject json) {
        this.url = json.optString("url");
    }

    public String getUrl() {
        return url;
    }
}
