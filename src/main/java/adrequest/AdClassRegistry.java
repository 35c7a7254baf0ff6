/*
 * Maps a lowercased key, built from a provider prefix plus an ad format's string form, to the
 * fully qualified name of the class that handles that provider and format. A static initializer
 * fills the table once, when the class is first used. The "Mads" formats are added directly from
 * class literals, and every other provider goes through addProviderName, which skips entries with
 * an empty class name. The map subclass lowercases keys only on put, so callers reading the public
 * map must lowercase their lookup key with Locale.US themselves.
 */
package adrequest;

import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.brivatix.ads.AdFormat;
import com.brivatix.mads.banner.MadsBanner;
import com.brivatix.mads.interstitial.MadsInterstitialAd;
import com.brivatix.mads.multi.MadsMultiNativeAd;
import com.brivatix.mads.nativead.MadsNativeAd;
import com.brivatix.mads.rewarded.MadsRewardedAd;
import com.brivatix.mads.splash.MadsSplashAd;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

public final class AdClassRegistry {

    /**
     * Public and mutable; get and containsKey are not overridden, so a lookup key is matched
     * exactly as passed, and a mixed-case key finds nothing.
     */
    public static final Map<String, String> adClassNames = new CaseInsensitiveMap();

    static {
        // Class literals tie these six classes to this one at compile time, while the provider
        // entries below are plain strings, so those classes need not exist when this compiles.
        adClassNames.put("Mads" + AdFormat.BANNER, MadsBanner.class.getName());
        adClassNames.put("Mads" + AdFormat.INTERSTITIAL, MadsInterstitialAd.class.getName());
        adClassNames.put("Mads" + AdFormat.REWARDED_AD, MadsRewardedAd.class.getName());
        adClassNames.put("Mads" + AdFormat.NATIVE, MadsNativeAd.class.getName());
        adClassNames.put("Mads" + AdFormat.SPLASH, MadsSplashAd.class.getName());
        adClassNames.put("Mads" + AdFormat.MULTI_NATIVE, MadsMultiNativeAd.class.getName());

        //google
        addProviderName(AdFormat.BANNER, "AdMob", "com.brivatix.mediation.loader.AdMobBannerAd");
        // Each provider registers only the formats listed for it; a format missing for a provider
        // has no key, so looking it up returns null.
        addProviderName(AdFormat.NATIVE, "AdMob", "com.brivatix.mediation.loader.AdMobNativeAd");
        addProviderName(AdFormat.INTERSTITIAL, "AdMob", "com.brivatix.mediation.loader.AdMobInterstitialAd");
        addProviderName(AdFormat.REWARDED_AD, "AdMob", "com.brivatix.mediation.loader.AdMobRewardedAd");
        addProviderName(AdFormat.REWARDED_INTERSTITIAL, "AdMob", "com.brivatix.mediation.loader.AdMobRewardedInterstitialAd");
        addProviderName(AdFormat.SPLASH, "AdMob", "com.brivatix.mediation.loader.AdMobSplashAd");

        //MobVista
        addProviderName(AdFormat.BANNER, "MobVista", "com.brivatix.mediation.loader.MintegralBannerAd");
        addProviderName(AdFormat.NATIVE, "MobVista", "com.brivatix.mediation.loader.MintegralNativeAd");
        addProviderName(AdFormat.INTERSTITIAL, "MobVista", "com.brivatix.mediation.loader.MintegralInterstitialVideoAd");
        addProviderName(AdFormat.REWARDED_AD, "MobVista", "com.brivatix.mediation.loader.MintegralRewardedAd");

        //mopub
        addProviderName(AdFormat.BANNER, "MoPub", "com.brivatix.mediation.loader.MoPubBannerAd");
        addProviderName(AdFormat.NATIVE, "MoPub", "com.brivatix.mediation.loader.MoPubNativeAd");
        addProviderName(AdFormat.INTERSTITIAL, "MoPub", "com.brivatix.mediation.loader.MoPubInterstitialAd");
        addProviderName(AdFormat.REWARDED_AD, "MoPub", "com.brivatix.mediation.loader.MoPubRewardedAd");

        //facebook
        addProviderName(AdFormat.BANNER, "Facebook", "com.brivatix.mediation.loader.FacebookBannerAd");
        addProviderName(AdFormat.NATIVE, "Facebook", "com.brivatix.mediation.loader.FacebookNativeAd");
        addProviderName(AdFormat.INTERSTITIAL, "Facebook", "com.brivatix.mediation.loader.FacebookInterstitialAd");
        addProviderName(AdFormat.REWARDED_AD, "Facebook", "com.brivatix.mediation.loader.FacebookRewardedAd");

        //AdColony
        addProviderName(AdFormat.BANNER, "AdColony", "com.brivatix.mediation.loader.AdColonyBannerAd");
        addProviderName(AdFormat.INTERSTITIAL, "AdColony", "com.brivatix.mediation.loader.AdColonyInterstitialAd");
        addProviderName(AdFormat.REWARDED_AD, "AdColony", "com.brivatix.mediation.loader.AdColonyRewardedAd");

        //AppLovin
        addProviderName(AdFormat.BANNER, "AppLovin", "com.brivatix.mediation.loader.AppLovinBannerAd");
        addProviderName(AdFormat.INTERSTITIAL, "AppLovin", "com.brivatix.mediation.loader.AppLovinInterstitialAd");
        addProviderName(AdFormat.REWARDED_AD, "AppLovin", "com.brivatix.mediation.loader.AppLovinRewardedAd");

        //Fyber
        addProviderName(AdFormat.BANNER, "Fyber", "com.brivatix.mediation.loader.FyberBannerAd");
        addProviderName(AdFormat.INTERSTITIAL, "Fyber", "com.brivatix.mediation.loader.FyberInterstitialAd");
        addProviderName(AdFormat.REWARDED_AD, "Fyber", "com.brivatix.mediation.loader.FyberRewardedAd");

        //IronSource
        addProviderName(AdFormat.BANNER, "IronSource", "com.brivatix.mediation.loader.IronSourceBannerAd");
        addProviderName(AdFormat.INTERSTITIAL, "IronSource", "com.brivatix.mediation.loader.IronSourceInterstitialAd");
        addProviderName(AdFormat.REWARDED_AD, "IronSource", "com.brivatix.mediation.loader.IronSourceRewardedAd");

        //Pangle
        addProviderName(AdFormat.BANNER, "Pangle", "com.brivatix.mediation.loader.PangleBannerAd");
        addProviderName(AdFormat.NATIVE, "Pangle", "com.brivatix.mediation.loader.PangleNativeAd");
        addProviderName(AdFormat.INTERSTITIAL, "Pangle", "com.brivatix.mediation.loader.PangleInterstitialAd");
        addProviderName(AdFormat.REWARDED_AD, "Pangle", "com.brivatix.mediation.loader.PangleRewardedAd");
        addProviderName(AdFormat.SPLASH, "Pangle", "com.brivatix.mediation.loader.PangleSplashAd");

        //PubNative
        addProviderName(AdFormat.BANNER, "PubNative", "com.brivatix.mediation.loader.PubNativeBannerAd");
        addProviderName(AdFormat.NATIVE, "PubNative", "com.brivatix.mediation.loader.PubNativeNativeAd");
        addProviderName(AdFormat.INTERSTITIAL, "PubNative", "com.brivatix.mediation.loader.PubNativeInterstitialAd");
        addProviderName(AdFormat.REWARDED_AD, "PubNative", "com.brivatix.mediation.loader.PubNativeRewardedAd");

        //UnityAds
        addProviderName(AdFormat.BANNER, "UnityAds", "com.brivatix.mediation.loader.UnityAdsBannerAd");
        addProviderName(AdFormat.INTERSTITIAL, "UnityAds", "com.brivatix.mediation.loader.UnityAdsInterstitialAd");
        addProviderName(AdFormat.REWARDED_AD, "UnityAds", "com.brivatix.mediation.loader.UnityAdsRewardAd");

        //Vungle
        addProviderName(AdFormat.BANNER, "Vungle", "com.brivatix.mediation.loader.VungleBannerAd");
        addProviderName(AdFormat.INTERSTITIAL, "Vungle", "com.brivatix.mediation.loader.VungleInterstitialAd");
        addProviderName(AdFormat.REWARDED_AD, "Vungle", "com.brivatix.mediation.loader.VungleRewardAd");
    }

    /**
     * The key is the provider name followed by the format's string form. For example, provider
     * "Pangle" with the splash format becomes "pangle" plus that string, all lowercased by put. A
     * null or empty class name is skipped, so no key maps to an empty name.
     */
    private static void addProviderName(@NonNull AdFormat adFormat, @NonNull String providerName, String name) {
        String key = providerName + adFormat;
        if (!TextUtils.isEmpty(key) && !TextUtils.isEmpty(name)) {
            // A second call with the same provider and format replaces the earlier class name,
            // because the map keeps only the latest value per key.
            adClassNames.put(key, name);
        }
    }


    /**
     * HashMap that lowercases keys when they are stored; Locale.US keeps the case mapping the same
     * whatever the device locale is, so letters such as 'I' never take locale-specific forms.
     */
    private static final class CaseInsensitiveMap extends HashMap<String, String> {
        @Nullable
        @Override
        public String put(String key, String value) {
            // A null key throws NullPointerException here; the return value is the name previously
            // stored under the lowercased key, or null.
            return super.put(key.toLowerCase(Locale.US), value);
        }
    }

    public static List<String> registeredNames = new ArrayList<>();

}
