package model;

import android.text.TextUtils;

import org.json.JSONArray;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.List;

import ad.request.AdTargeting;
import ad.request.CreativeInfo;
import app.ad.action.ActionParam;
import media.TrackingInfo;
import san.av.getAdFormat;

/**
 * Mads 广告条目：服务端下发的一条广告（JSON），以及展示/点击/缓存过程中的状态。
 */
public class AdItem {
    // 混淆计数器（调用方直接读写）
    public static int stateA;
    public static int stateB = 1;
    public static int opCounter;
    public static int opIndex;
    public static int sequenceA;
    public static int sequenceB;
    public static int seedCounter;
    public static int stateCounter;

    public final JSONObject json;

    private final String id;
    private final String adId;
    private final String creativeId;
    private final String requestId;
    private final String campaignId;
    private final String deviceId;
    private final String sessionId;
    private final String slotId;
    private final String bidId;
    private final String reid;
    private final String sourceId;
    private final String sourceName;
    private final String subId;
    private final String extraId;
    private final String extraTag;
    private final String path;
    private final String bidInfo;
    private final String cid;
    private final String title;
    private final String description;
    private final String source;
    private final String clickUrl;
    private final String deepLink;
    private final String redirectUrl;
    private final String vastUrl;
    private final String vastContent;
    private final String cpiParam;
    private final String trackingTag;
    private final String clickInfo;
    private final String alternateClickInfo;
    private final String extraInfo;
    private final String siKey;
    private final String format;
    private final String requestTime;
    private final int adType;
    private final int actionType;
    private final int creativeType;
    private final int linkType;
    private final int jumpType;
    private final int showType;
    private final int trackMode;
    private final int formatId;
    private final int priority;
    private final int switchState;
    private final int adIndex;
    private final int cacheFlag;
    private final int preloadFlag;
    private final int creativeVersion;
    private final int count;
    private final long startTime;
    private final long modifyTime;
    private final long expireTime;
    private final boolean offline;
    private final boolean bottom;
    private final boolean precache;
    private final boolean newCache;
    private final boolean first;
    private final boolean reportable;
    private final boolean monitor;
    private final boolean nativeShowCount;
    private final List<String> trackers;
    private final List<String> urls0;
    private final List<String> tags;
    private final List<String> trackUrls;
    private final List<String> clickTrackUrls;
    private final AdInfo info;
    private final AdAsset asset;
    private final AdExtra extra;
    private final LandingInfo landingInfo;
    private final LandingPage landingPage;
    private final CreativeInfo creativeInfo;
    private final AdTargeting targetingInfo;
    private final Video video;
    private final ImageData imageData;
    private final Cpi cpi;
    private final ExtInfo extInfo;
    private final TrackingInfo trackingInfo = new TrackingInfo();

    // 运行时状态
    public String placementId;
    public String tag;
    public String subTag;
    public String logicPlacementId;
    public String adUnitId;
    public String loadStatus;
    public long loadExtra;
    public String imageCached;
    public String showCountInfo;
    public boolean loadFlag;
    public int clickCount;
    public int status;
    public int groupDayShowCount;
    public int weekShowCount;
    public long lastShowTime;
    public long showTime;
    public boolean clicked;
    public boolean clickInfoEnabled;
    public boolean fromCache;
    public boolean noNetwork;
    public boolean removed;
    public boolean blocked;
    public boolean completed;
    public boolean loaded;
    public boolean loading;
    public AdTargeting targeting;
    public final PersistData persistData = new PersistData();
    public final List<String> urls = new ArrayList<>();
    /** 点击监测地址（占位符待替换） */
    public final List<String> resourceUrls;
    public final List<String> trackStatusList = new ArrayList<>();
    public String vastData;
    public String vastType;
    public String adUrl;

    public AdItem(JSONObject json) {
        this.json = json;
        this.id = json.optString("id");
        this.adId = json.optString("ad_id");
        this.creativeId = json.optString("creative_id");
        this.requestId = json.optString("request_id");
        this.campaignId = json.optString("campaign_id");
        this.deviceId = json.optString("did");
        this.sessionId = json.optString("sid");
        this.slotId = json.optString("slot_id");
        this.bidId = json.optString("bid_id");
        this.reid = json.optString("reid");
        this.sourceId = json.optString("source_id");
        this.sourceName = json.optString("source_name");
        this.subId = json.optString("sub_id");
        this.extraId = json.optString("extra_id");
        this.extraTag = json.optString("extra_tag");
        this.path = json.optString("path");
        this.bidInfo = json.optString("bid_info");
        this.cid = json.optString("cid");
        this.title = json.optString("title");
        this.description = json.optString("description");
        this.source = json.optString("source");
        this.clickUrl = json.optString("click_url");
        this.deepLink = json.optString("deeplink_url");
        this.redirectUrl = json.optString("redirect_url");
        this.vastUrl = json.optString("vast_url");
        this.vastContent = json.optString("vast_content");
        this.cpiParam = json.optString("cpiparam");
        this.trackingTag = json.optString("tracking_tag");
        this.clickInfo = json.optString("click_info");
        this.alternateClickInfo = json.optString("alt_click_info");
        this.extraInfo = json.optString("extra_info");
        this.siKey = json.optString("si_key");
        this.format = json.optString("format");
        this.requestTime = json.optString("request_time");
        this.placementId = json.optString("placement_id");
        this.adType = json.optInt("ad_type");
        this.actionType = json.optInt("action_type");
        this.creativeType = json.optInt("creative_type");
        this.linkType = json.optInt("link_type");
        this.jumpType = json.optInt("jump_type");
        this.showType = json.optInt("show_type");
        this.trackMode = json.optInt("track_mode");
        this.formatId = json.optInt("formatid");
        this.priority = json.optInt("priority");
        this.switchState = json.optInt("p_switch");
        this.adIndex = json.optInt("ad_index");
        this.cacheFlag = json.optInt("cache_flag");
        this.preloadFlag = json.optInt("preload_flag");
        this.creativeVersion = json.optInt("creative_version", -1);
        this.count = json.optInt("count");
        this.startTime = json.optLong("start_time");
        this.modifyTime = json.optLong("modify_time");
        this.expireTime = json.optLong("expire_time");
        this.offline = json.optBoolean("offline");
        this.bottom = json.optBoolean("bottom");
        this.precache = json.optBoolean("precache");
        this.newCache = json.optBoolean("new_cache");
        this.first = json.optBoolean("is_first");
        this.reportable = json.optBoolean("reportable", true);
        this.monitor = json.optBoolean("monitor");
        this.nativeShowCount = json.optBoolean("native_show_count");
        this.clickInfoEnabled = !TextUtils.isEmpty(clickInfo);
        this.status = json.optInt("status");
        this.removed = json.optBoolean("removed");
        this.blocked = json.optBoolean("blocked");
        this.completed = json.optBoolean("completed");
        this.weekShowCount = json.optInt("week_show_count");
        this.groupDayShowCount = json.optInt("group_day_show_count");
        this.showCountInfo = System.currentTimeMillis() / (24 * 60 * 60 * 1000) + "_0";
        this.trackers = strings(json.optJSONArray("trackers"));
        this.urls0 = strings(json.optJSONArray("urls"));
        this.tags = strings(json.optJSONArray("tags"));
        this.trackUrls = strings(json.optJSONArray("track_urls"));
        this.clickTrackUrls = strings(json.optJSONArray("click_track_urls"));
        this.resourceUrls = clickTrackUrls;
        JSONObject o;
        this.info = (o = json.optJSONObject("creative")) == null ? null : new AdInfo(o);
        this.asset = (o = json.optJSONObject("app")) == null ? null : new AdAsset(o);
        this.extra = (o = json.optJSONObject("extra")) == null ? null : new AdExtra(o);
        this.landingInfo = (o = json.optJSONObject("landing")) == null ? null : new LandingInfo(o);
        this.landingPage = (o = json.optJSONObject("landing_page")) == null ? null : new LandingPage(o);
        this.creativeInfo = (o = json.optJSONObject("creative_info")) == null ? null : new CreativeInfo(o);
        this.targetingInfo = (o = json.optJSONObject("targeting")) == null ? null : new AdTargeting(o);
        this.targeting = targetingInfo;
        this.video = (o = json.optJSONObject("video")) == null ? null : new Video(o);
        this.imageData = (o = json.optJSONObject("image")) == null ? null : new ImageData(o);
        this.cpi = (o = json.optJSONObject("cpi")) == null ? null : new Cpi(o);
        this.extInfo = (o = json.optJSONObject("ext_info")) == null ? null : new ExtInfo(o);
    }

    static List<String> strings(JSONArray array) {
        List<String> list = new ArrayList<>();
        if (array != null) {
            for (int i = 0; i < array.length(); i++) {
                list.add(array.optString(i));
            }
        }
        return list;
    }

    public String getId() { return id; }
    public String getAdId() { return adId; }
    public String getCreativeId() { return creativeId; }
    public String getRequestId() { return requestId; }
    public String getCampaignId() { return campaignId; }
    public String getDeviceId() { return deviceId; }
    public String getDid() { return deviceId; }
    public String getSessionId() { return sessionId; }
    public String getSlotId() { return slotId; }
    public String getBidId() { return bidId; }
    public String getReid() { return reid; }
    public String getSourceId() { return sourceId; }
    public String getSourceName() { return sourceName; }
    public String getSubId() { return subId; }
    public String getExtraId() { return extraId; }
    public String getExtraTag() { return extraTag; }
    public String getPath() { return path; }
    public String getBidInfo() { return bidInfo; }
    public String getCid() { return cid; }
    public String getPid() { return placementId; }
    public String getPlacementId() { return placementId; }
    public String getKey() { return placementId; }
    public String getStatsId() { return adId + "_" + creativeId; }
    public String getTitle() { return title; }
    public String getDescription() { return description; }
    public String getSource() { return source; }
    public String getClickUrl() { return clickUrl; }
    public String getDeepLink() { return deepLink; }
    public String getDeeplinkUrl() { return deepLink; }
    public String getRedirectUrl() { return redirectUrl; }
    public String getVastUrl() { return vastUrl; }
    public String getVastContent() { return vastContent; }
    public String getVastData() { return vastData; }
    /** VAST version and media file URL read from the ad's VAST document (w_2). */
    public void setVastType(String vastType) { this.vastType = vastType; }
    public void setAdUrl(String adUrl) { this.adUrl = adUrl; }
    /** Keeps the VAST document that was downloaded for this ad (its XML text). */
    public void applyVast(getAdFormat vast) { vastData = vast.AdInfo(); }
    public String getCpiParam() { return cpiParam; }
    public String getTrackingTag() { return trackingTag; }
    public String getClickInfo() { return clickInfo; }
    public String getAlternateClickInfo() { return alternateClickInfo; }
    public String getExtraInfo() { return extraInfo; }
    public String getSiKey() { return siKey; }
    public String getFormat() { return format; }
    public String getRequestTime() { return requestTime; }
    public String getCacheState() { return fromCache ? "1" : "0"; }
    public String getAdCache() { return getCacheState(); }
    public String getShowCountInfo() { return showCountInfo; }
    public int getAdType() { return adType; }
    public int getActionType() { return actionType; }
    public int getCreativeType() { return creativeType; }
    public int getLinkType() { return linkType; }
    public int getJumpType() { return jumpType; }
    public int getShowType() { return showType; }
    public int getTrackMode() { return trackMode; }
    public int getFormatId() { return formatId; }
    public int getPriority() { return priority; }
    public int getSwitchState() { return switchState; }
    public int getAdIndex() { return adIndex; }
    public int getAdHash() { return (adId + "/" + creativeId).hashCode(); }
    public int getCacheFlag() { return cacheFlag; }
    public int getPreloadFlag() { return preloadFlag; }
    public int getCreativeVersion() { return creativeVersion; }
    public int getCount() { return count; }
    public int getStatus() { return status; }
    /** showCountInfo 形如 "天序号_次数"，只算今天的 */
    public int getDayShowCount() {
        String[] parts = showCountInfo == null ? new String[0] : showCountInfo.split("_");
        long today = System.currentTimeMillis() / (24 * 60 * 60 * 1000);
        return parts.length == 2 && parts[0].equals(String.valueOf(today)) ? Integer.parseInt(parts[1]) : 0;
    }
    public int getGroupDayShowCount() { return groupDayShowCount; }
    public int getWeekShowCount() { return weekShowCount; }
    public long getStartTime() { return startTime; }
    public long getModifyTime() { return modifyTime; }
    public long getLastShowTime() { return lastShowTime; }
    public long getShowTime() { return showTime; }
    public List<String> getTrackers() { return trackers; }
    public List<String> getUrls() { return urls0; }
    public List<String> getTags() { return tags; }
    public List<String> getTrackUrls() { return trackUrls; }
    public List<String> getClickTrackUrls() { return clickTrackUrls; }
    public List<String> getTrackStatusList() { return trackStatusList; }
    public AdInfo getAdInfo() { return info; }
    public AdInfo getInfo() { return info; }
    public AdInfo getCreative() { return info; }
    public AdInfo getCreativeData() { return info; }
    public AdAsset getAsset() { return asset; }
    public AdAsset getAdAsset() { return asset; }
    public AdAsset getAppInfo() { return asset; }
    public AdExtra getExtra() { return extra; }
    public LandingInfo getLandingInfo() { return landingInfo; }
    public LandingPage getLandingPage() { return landingPage; }
    public LandingPage getLandingPageInfo() { return landingPage; }
    public CreativeInfo getCreativeInfo() { return creativeInfo; }
    public AdTargeting getTargeting() { return targeting; }
    public Video getVideo() { return video; }
    public Video getVideoInfo() { return video; }
    public Video getVideoData() { return video; }
    public ImageData getImageData() { return imageData; }
    public Cpi getCpi() { return cpi; }
    public ExtInfo getExtInfo() { return extInfo; }
    public TrackingInfo getTrackingInfo() { return trackingInfo; }
    public Network getAdNetwork() { return json.has("adnet") ? new Network(json.optInt("adnet")) : null; }
    public Long getExpireInfo() { return expireTime > 0 ? expireTime : null; }
    public Long getExpireConfig() { return getExpireInfo(); }

    public boolean isOffline() { return offline; }
    public boolean isBottom() { return bottom; }
    public boolean isPrecache() { return precache; }
    public boolean isNewCache() { return newCache; }
    public boolean isFirst() { return first; }
    public boolean isReportable() { return reportable; }
    public boolean needsMonitor() { return monitor; }
    public boolean needsNativeShowCount() { return nativeShowCount; }
    public boolean isRemoved() { return removed; }
    public boolean isBlocked() { return blocked; }
    public boolean isCompleted() { return completed; }
    public boolean isLoaded() { return loaded; }
    public boolean isVideo() { return video != null; }
    public boolean hasSubItems() { return json.optJSONArray("sub_items") != null; }
    public boolean isExpired() { return expireTime > 0 && System.currentTimeMillis() > expireTime; }
    public boolean isInvalid() { return TextUtils.isEmpty(adId); }
    public boolean isValid() { return !isInvalid() && !isExpired(); }
    public boolean isLimited() { return status == 2; }
    public boolean shouldUpdateStatus() { return status != 1; }

    public void setPlacementId(String placementId) { this.placementId = placementId; }
    public void setLogicPlacementId(String id) { this.logicPlacementId = id; }
    public void setTag(String tag) { this.tag = tag; }
    public void setSubTag(String subTag) { this.subTag = subTag; }
    public void setAdUnitId(String adUnitId) { this.adUnitId = adUnitId; }
    public void setLoadStatus(String loadStatus) { this.loadStatus = loadStatus; }
    public void setShowCountInfo(String info) { this.showCountInfo = info; }

    public ActionParam createActionParam() {
        return new ActionParam(this, getDeeplinkUrl(), getClickUrl(), getActionType());
    }

    public void prepareLoad() { loaded = false; }
    public void onLoadStarted() { loading = true; }
    public void onLoadFinished() { loading = false; loaded = true; }
    public void recordClick() { clicked = true; clickCount++; }
    public void updateStatus() { status = 1; }
    public void resetState() { status = 0; loadStatus = null; }

    /** 视频素材 */
    public static final class Video {
        public final int type;
        private final String url;
        private final long duration;
        private final int width;
        private final int height;
        private final int bitrate;
        private final String mimeType;
        private final JSONObject json;

        Video(JSONObject json) {
            this.json = json;
            this.type = json.optInt("type");
            this.url = json.optString("url");
            this.duration = json.optLong("duration");
            this.width = json.optInt("width");
            this.height = json.optInt("height");
            this.bitrate = json.optInt("bitrate");
            this.mimeType = json.optString("mime_type");
        }

        public String getUrl() { return url; }
        public long getDuration() { return duration; }
        public int getWidth() { return width; }
        public int getHeight() { return height; }
        public int getBitrate() { return bitrate; }
        public String getMimeType() { return mimeType; }
        public List<String> getAlbumList() { return strings(json.optJSONArray("albums")); }
        public List<String> getTrackList() { return strings(json.optJSONArray("tracks")); }
        public List<String> getImageList() { return strings(json.optJSONArray("images")); }
        public List<String> getUrlList() { return strings(json.optJSONArray("urls")); }
        public List<String> getTagList() { return strings(json.optJSONArray("tags")); }
        public List<String> getArtistList() { return strings(json.optJSONArray("artists")); }
    }

    /** 封面图 */
    public static final class ImageData {
        public final String url;
        public final boolean alwaysShow;

        ImageData(JSONObject json) {
            this.url = json.optString("url");
            this.alwaysShow = json.optBoolean("always_show");
        }
    }

    /** CPI 信息 */
    public static final class Cpi {
        private final JSONObject json;

        Cpi(JSONObject json) { this.json = json; }

        public String getPackage() { return json.optString("package"); }
        public String getIconUrl() { return json.optString("icon_url"); }
        public JSONObject getExtra() { return json.optJSONObject("extra") == null ? new JSONObject() : json.optJSONObject("extra"); }
        public List<String> getClickUrls() { return strings(json.optJSONArray("click_urls")); }
    }

    /** 扩展信息 */
    public static final class ExtInfo {
        private final String value;

        ExtInfo(JSONObject json) { this.value = json.optString("value"); }

        public String getValue() { return value; }
    }

    /** 广告来源网络 */
    public static final class Network {
        public final int id;

        Network(int id) { this.id = id; }
    }

    /** 持久化状态 */
    public static final class PersistData {
        public int state;
    }
}
