/*
 * Lists ad networks, each with a display name, the class name of its setup helper, and the name of
 * a class from that network's SDK. The three-argument constructor leaves both boolean flags false.
 * The five-argument one sets needInitInActivity and needAzFromGp from its arguments. Every field
 * is public and non-final, so code elsewhere can change an entry's state at runtime.
 */
package san.mediation;

public enum AdNetwork {
    ADCOLONY("AdColony",
            "com.brivatix.mediation.helper.AdColonyHelper",
            "com.adcolony.sdk.AdColony"),

    /**
     * ADMOB, IRONSOURCE and MOPUB are the only entries built with five arguments, and each sets
     * needInitInActivity true and needAzFromGp false.
     */
    ADMOB("AdMob",
            "com.brivatix.mediation.helper.AdMobHelper",
            "com.google.android.gms.ads.MobileAds",
            true,
            false),

    APPLOVIN("AppLovin",
            "com.brivatix.mediation.helper.AppLovinHelper",
            "com.applovin.sdk.AppLovinSdk"),

    FYBER( "Fyber",
            "com.brivatix.mediation.helper.FyberHelper",
            "com.fyber.inneractive.sdk.external.InneractiveAdManager"),

    IRONSOURCE("IronSource",
            "com.brivatix.mediation.helper.IronSourceHelper",
            "com.ironsource.mediationsdk.IronSource",
            true,
            false),

    MINTEGRAL("MobVista",
            "com.brivatix.mediation.helper.MintegralHelper",
            "com.mbridge.msdk.MBridgeSDK"),

    MOPUB("MoPub",
            "com.brivatix.mediation.helper.MoPubHelper",
            "com.mopub.common.MoPub",
            true,
            false),

    PANGLE( "Pangle",
            "com.brivatix.mediation.helper.PangleHelper",
            "com.bytedance.sdk.openadsdk.TTAdSdk"),

    PUBNATIVE("PubNative",
            "com.brivatix.mediation.helper.PubNativeHelper",
            "net.pubnative.lite.sdk.HyBid"),

    UNITYADS("UnityAds",
            "com.brivatix.mediation.helper.UnityAdsHelper",
            "com.unity3d.ads.UnityAds"),

    VUNGLE("Vungle",
            "com.brivatix.mediation.helper.VungleHelper",
            "com.vungle.warren.Vungle");

    /**
     * Starts false for every entry, because neither constructor assigns it.
     */
    public boolean isSupport = false;
    public String networkName;
    public String networkVersion = "";
    public String necessaryClazzName;
    public String initHelperClazz;
    public boolean needAzFromGp;
    public boolean needInitInActivity;

    AdNetwork(String networkName, String initHelperClazz, String necessaryClazzName) {
        this.networkName = networkName;
        this.initHelperClazz = initHelperClazz;
        this.necessaryClazzName = necessaryClazzName;
    }

    /**
     * The two flags come in this order, needInitInActivity first, so the trailing true, false in
     * the entries sets needInitInActivity.
     */
    AdNetwork(String networkName, String initHelperClazz, String necessaryClazzName, boolean needInitInActivity, boolean needAzFromGp) {
        this.networkName = networkName;
        this.initHelperClazz = initHelperClazz;
        this.necessaryClazzName = necessaryClazzName;
        this.needInitInActivity = needInitInActivity;
        this.needAzFromGp = needAzFromGp;
    }
}
