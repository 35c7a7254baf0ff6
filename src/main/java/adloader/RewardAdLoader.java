package adloader;

import android.content.Context;

import com.brivatix.ads.AdError;
import com.brivatix.mads.rewarded.MadsRewardedAd;

import adapter.AdHolder;
import adapter.AdListener;
import api.AdEventListener;
import api.AdLoadListener;
import core.AdInfo;
import model.AdItem;
import model.LoadResult;

/**
 * SAN SDK 的激励视频广告对象（TopOn 自定义网络适配器所驱动）：为一个广告位加载 Mads 激励视频并展示，
 * 把加载结果交给 loadListener，展示中的事件交给 displayListener。
 */
public class RewardAdLoader {
    public final Context context;
    public final String unitId;
    public AdLoadListener loadListener;
    public AdEventListener displayListener;
    public MadsRewardedAd rewardedAd;
    public AdHolder adHolder;

    public RewardAdLoader(Context context, String unitId) {
        this.context = context;
        this.unitId = unitId;
    }

    public void load() {
        rewardedAd = new MadsRewardedAd(context, unitId);
        rewardedAd.eventListener = displayListener;
        rewardedAd.setAdLoadListener(new AdListener() {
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
        rewardedAd.load(new AdInfo(unitId, "", ""));
    }

    public AdHolder getAdHolder() {
        return adHolder;
    }

    /** The loaded ad's bid price (the ad server's "price", 0 when it sends none). */
    public double getPrice() {
        AdItem item = rewardedAd == null ? null : rewardedAd.getAdData();
        return item == null ? 0 : item.json.optDouble("price", 0);
    }

    public void show() {
        if (rewardedAd != null) {
            rewardedAd.eventListener = displayListener;
            rewardedAd.show();
        }
    }

    public void destroy() {
        if (rewardedAd != null) {
            rewardedAd.destroy();
        }
        adHolder = null;
    }
}
