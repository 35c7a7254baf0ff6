package adloader;

import android.content.Context;

import com.brivatix.ads.AdError;
import com.brivatix.mads.interstitial.MadsInterstitialAd;

import adapter.AdHolder;
import adapter.AdListener;
import api.AdEventListener;
import api.AdLoadListener;
import model.AdItem;
import model.LoadResult;

/**
 * SAN SDK 的插屏广告对象（TopOn 自定义网络适配器 SanAdInterstitialAdapter 所驱动）：为一个广告位加载 Mads 插屏并展示，
 * 把加载结果交给 loadListener，展示中的事件交给 displayListener。
 */
public class AdInfo {
    public final Context context;
    public final String unitId;
    public AdLoadListener loadListener;
    public AdEventListener displayListener;
    public MadsInterstitialAd interstitialAd;
    public AdHolder adHolder;

    public AdInfo(Context context, String unitId) {
        this.context = context;
        this.unitId = unitId;
    }

    public void load() {
        interstitialAd = new MadsInterstitialAd(context, unitId);
        interstitialAd.eventListener = displayListener;
        interstitialAd.setAdLoadListener(new AdListener() {
            @Override
            public void onAdLoaded(AdHolder ad) {
                adHolder = ad;
                if (loadListener != null) {
                    loadListener.onLoaded(new LoadResult());
                }
            }

            @Override
            public void onLoadFailed(AdError error) {
                if (loadListener != null) {
                    loadListener.onLoadFailed(error);
                }
            }

            @Override
            public void onSpotFailed(core.AdInfo info, AdError error) {
                onLoadFailed(error);
            }
        });
        interstitialAd.load(new core.AdInfo(unitId, "", ""));
    }

    public AdHolder getAdHolder() {
        return adHolder;
    }

    /** The loaded ad's bid price (the ad server's "price", 0 when it sends none). */
    public double getPrice() {
        AdItem item = interstitialAd == null ? null : interstitialAd.getAdData();
        return item == null ? 0 : item.json.optDouble("price", 0);
    }

    public void show() {
        if (interstitialAd != null) {
            interstitialAd.eventListener = displayListener;
            interstitialAd.show();
        }
    }

    public void destroy() {
        adHolder = null;
    }
}
