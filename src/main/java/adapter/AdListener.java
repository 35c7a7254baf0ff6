package adapter;

import com.brivatix.ads.AdError;

import core.AdInfo;

/**
 * 聚合加载器的结果回调：加载成功、整体失败、单个广告位失败。
 */
public interface AdListener {
    void onAdLoaded(AdHolder ad);

    void onLoadFailed(AdError error);

    void onSpotFailed(AdInfo info, AdError error);
}
