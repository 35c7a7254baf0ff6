package api;

import com.brivatix.ads.AdError;

/**
 * Mads 广告展示阶段的事件回调：曝光、点击、播放结束、关闭与错误。
 */
public interface AdEventListener {
    void onAdImpression();

    void onAdClicked();

    void onPlayEnd();

    void onClosed(boolean autoPlay);

    void onError(AdError error);
}
