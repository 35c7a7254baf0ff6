package request;

/** The parameters of an ad click action: the app to get, where from, and the ad it belongs to. */
public final class ActionRequest {
    public final String packageName;
    public final String versionName;
    public final int versionCode;
    public final String signature;
    public final long fileSize;
    public final String placementId;
    public final String adId;
    public final String unitId;
    public final String scene;
    public final String requestId;
    public final String campaignId;
    public final String deviceId;
    public final String cpiParam;
    public final String redirectUrl;
    public final String url;
    public final String deepLink;
    public final String portal;
    public final String trackingTag;
    public final String channel;
    public final boolean valid;
    public final String[] subIds;

    public ActionRequest(Builder builder) {
        this.packageName = builder.packageName;
        this.versionName = builder.versionName;
        this.versionCode = builder.versionCode;
        this.signature = builder.signature;
        this.fileSize = builder.fileSize;
        this.placementId = builder.placementId;
        this.adId = builder.adId;
        this.unitId = builder.unitId;
        this.scene = builder.scene;
        this.requestId = builder.requestId;
        this.campaignId = builder.campaignId;
        this.deviceId = builder.deviceId;
        this.cpiParam = builder.cpiParam;
        this.redirectUrl = builder.redirectUrl;
        this.url = builder.url;
        this.deepLink = builder.deepLink;
        this.portal = builder.portal;
        this.trackingTag = builder.trackingTag;
        this.channel = builder.channel;
        this.valid = builder.valid;
        this.subIds = builder.subIds;
    }

    public static final class Builder {
        public String packageName;
        public String versionName;
        public int versionCode;
        public String signature;
        public long fileSize;
        public String placementId;
        public String adId;
        public String unitId;
        public String scene;
        public String requestId;
        public String campaignId;
        public String deviceId;
        public String cpiParam;
        public String redirectUrl;
        public String url;
        public String deepLink;
        public String portal;
        public String trackingTag;
        public String channel;
        public boolean valid;
        public String[] subIds;
    }
}
