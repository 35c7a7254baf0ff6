package adloader;

import android.content.Context;

import com.brivatix.ads.AdError;
import com.brivatix.mads.nativead.MadsNativeAd;

import adapter.AdHolder;
import adapter.AdListener;
import adapter.NativeAdHolder;
import api.AdEventListener;
import api.AdLoadListener;
import core.AdInfo;
import model.AdItem;
import model.LoadResult;

/**
 * SAN SDK 的原生广告对象（TopOn 自定义网络适配器 SanNativeAdapter 所驱动）：为一个广告位加载 Mads 原生广告，
 * 加载结果交给 loadListener；展示中的事件交给 displayListener 与原生广告自身的 adEventListener（SanNativeAd）。
 */
public class FullScreenAdBase {
    public final Context context;
    public final String unitId;
    public AdLoadListener loadListener;
    public AdEventListener displayListener;
    public AdEventListener adEventListener;
    public MadsNativeAd nativeAd;
    public NativeAdHolder holder;
    public AdItem nativeData;

    public FullScreenAdBase(Context context, String unitId) {
        this.context = context;
        this.unitId = unitId;
    }

    public void load() {
        nativeAd = new MadsNativeAd(context, unitId);
        nativeAd.eventListener = new AdEventListener() {
            @Override
            public void onAdImpression() {
                for (AdEventListener l : listeners()) l.onAdImpression();
            }

            @Override
            public void onAdClicked() {
                for (AdEventListener l : listeners()) l.onAdClicked();
            }

            @Override
            public void onPlayEnd() {
                for (AdEventListener l : listeners()) l.onPlayEnd();
            }

            @Override
            public void onClosed(boolean autoPlay) {
                for (AdEventListener l : listeners()) l.onClosed(autoPlay);
            }

            @Override
            public void onError(AdError error) {
                for (AdEventListener l : listeners()) l.onError(error);
            }
        };
        nativeAd.setAdLoadListener(new AdListener() {
            @Override
            public void onAdLoaded(AdHolder ad) {
                holder = nativeAd;
                nativeData = nativeAd.getAdData();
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
            public void onSpotFailed(AdInfo info, AdError error) {
                onLoadFailed(error);
            }
        });
        nativeAd.load(new AdInfo(unitId, "", ""));
    }

    private java.util.List<AdEventListener> listeners() {
        java.util.List<AdEventListener> all = new java.util.ArrayList<>();
        if (displayListener != null) all.add(displayListener);
        if (adEventListener != null) all.add(adEventListener);
        return all;
    }

    public Object getNativeAd() {
        return nativeAd;
    }

    /** The loaded ad's bid price (the ad server's "price", 0 when it sends none). */
    public double getPrice() {
        return nativeData == null ? 0 : nativeData.json.optDouble("price", 0);
    }

    public void destroy() {
        if (nativeAd != null) {
            nativeAd.destroy();
        }
        holder = null;
        nativeData = null;
    }
}
