package model;

import org.json.JSONObject;

/**
 * 落地页配置（视频结束后展示的页面）。
 */
public class LandingPage {
    public final boolean enabled;
    public final Data data;

    public LandingPage(JSONObject json) {
        this.enabled = json.optBoolean("enabled");
        this.data = new Data(json);
    }

    /** 落地页内容 */
    public static final class Data {
        public static int flowCounter;
        public static int flowState;

        public final String title;
        public final String imageUrl;

        public Data(JSONObject json) {
            this.title = json.optString("title");
            this.imageUrl = json.optString("image_url");
        }
    }
}
