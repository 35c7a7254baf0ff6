package callback;

import androidx.annotation.Nullable;

import com.anythink.nativead.api.NativeAd;

/**
 * 信息流/横幅广告（TopOn 原生）的加载与展示回调，参数为广告位 id。
 */
public interface AdListener {
    void onLoaded(String adUnitId, @Nullable NativeAd nativeAd);

    void onLoadFail(String adUnitId, String code);

    void onAdImpression(String adUnitId);

    void onCompleted(String adUnitId);
}
