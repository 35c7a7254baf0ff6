package model;

import org.json.JSONObject;

import java.util.ArrayList;
import java.util.List;

/**
 * 广告创意信息：文案、图片/视频/JS 素材地址、尺寸与展示方式。
 */
public class AdInfo {
    public String id;
    public final String title;
    public final String subtitle;
    public final String description;
    public final String content;
    public final String buttonText;
    public final String callToAction;
    public final String iconUrl;
    public final String url;
    public final String jsTag;
    public final String backupUrl;
    public final String fallbackUrl;
    public String landingUrl;
    public final int creativeType;
    public final int orientation;
    public final int fixedWidth;
    public final float sizeType;
    public float width;
    public float height;
    public final long timeout;
    public long duration;
    public final boolean cacheEnabled;
    public final boolean forceHardware;
    public final boolean showSoundIcon;
    public List<String> extraUrls = new ArrayList<>();
    private final String imageUrl;
    private final String sourceUrl;

    public AdInfo(JSONObject json) {
        this.id = json.optString("id");
        this.title = json.optString("title");
        this.subtitle = json.optString("subtitle");
        this.description = json.optString("description");
        this.content = json.optString("content");
        this.buttonText = json.optString("button_text");
        this.callToAction = json.optString("call_to_action", buttonText);
        this.iconUrl = json.optString("icon_url");
        this.url = json.optString("url");
        this.jsTag = json.optString("js_tag");
        this.backupUrl = json.optString("backup_url");
        this.fallbackUrl = json.optString("fallback_url");
        this.landingUrl = json.optString("landing_url");
        this.creativeType = json.optInt("creative_type");
        this.orientation = json.optInt("orientation");
        this.fixedWidth = json.optInt("fixed_width");
        this.sizeType = json.optInt("size_type");
        this.width = (float) json.optDouble("width", 0);
        this.height = (float) json.optDouble("height", 0);
        this.timeout = json.optLong("timeout");
        this.duration = json.optLong("duration");
        this.cacheEnabled = json.optBoolean("cache_enabled");
        this.forceHardware = json.optBoolean("force_hardware");
        this.showSoundIcon = json.optBoolean("show_sound_icon", true);
        this.extraUrls = AdItem.strings(json.optJSONArray("extra_urls"));
        this.imageUrl = json.optString("image_url", url);
        this.sourceUrl = json.optString("source_url");
    }

    public String getImageUrl() {
        return imageUrl;
    }

    public String getSourceUrl() {
        return sourceUrl;
    }
}
