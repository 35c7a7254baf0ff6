package adloader;

import android.content.Context;

import com.brivatix.ads.AdError;
import com.brivatix.mads.splash.MadsSplashAd;

import java.util.HashMap;
import java.util.Map;

import adapter.AdHolder;
import adapter.AdListener;
import api.AdEventListener;
import api.AdLoadListener;
import core.AdInfo;
import model.LoadResult;

/**
 * SAN SDK 的开屏广告对象（TopOn 自定义网络适配器所驱动）：为一个广告位加载 Mads 开屏，
 * 展示参数（是否显示跳过、延时）随广告一起交给展示方。
 */
public class SplashAd {
    public final Context context;
    public final String unitId;
    public Boolean showJump = Boolean.FALSE;
    public long delay;
    public AdLoadListener loadListener;
    public AdEventListener displayListener;
    public MadsSplashAd splashAd;
    public AdHolder adHolder;

    public SplashAd(Context context, String unitId) {
        this.context = context;
        this.unitId = unitId;
    }

    public void load() {
        splashAd = new MadsSplashAd(context, unitId);
        splashAd.eventListener = displayListener;
        splashAd.setAdLoadListener(new AdListener() {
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
            public void onSpotFailed(AdInfo info, AdError error) {
                onLoadFailed(error);
            }
        });
        splashAd.load(new AdInfo(unitId, "", ""));
    }

    public AdHolder getAdHolder() {
        return adHolder;
    }

    public Map<String, Object> getShowParams() {
        Map<String, Object> params = new HashMap<>();
        params.put("show_jump", showJump);
        params.put("delay", delay);
        return params;
    }

    public void destroy() {
        if (splashAd != null) {
            splashAd.destroy();
        }
        adHolder = null;
    }
}
