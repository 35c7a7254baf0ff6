package adsdk;

import com.anythink.core.api.AdError;
import com.anythink.nativead.api.ATNative;
import com.anythink.nativead.api.ATNativeNetworkListener;
import com.anythink.nativead.api.NativeAd;

import java.util.Map;

import ad.sdk.support.AppContext;
import callback.AdListener;

/**
 * 信息流/横幅广告位的 TopOn 原生广告加载：按广告位 id 请求一条原生广告，把结果交给当前的 {@link AdListener}。
 */
public class Ads {
    public static final class Holder {
        public static final Ads INSTANCE = new Ads();
    }

    public AdListener adListener;
    public Map<String, Object> extras;

    public void loadAd(final String adUnitId) {
        final AdListener listener = adListener;
        final ATNative[] request = new ATNative[1];
        request[0] = new ATNative(AppContext.context, adUnitId, new ATNativeNetworkListener() {
            @Override
            public void onNativeAdLoaded() {
                NativeAd nativeAd = request[0].getNativeAd();
                if (listener != null) {
                    listener.onLoaded(adUnitId, nativeAd);
                }
            }

            @Override
            public void onNativeAdLoadFail(AdError adError) {
                if (listener != null) {
                    listener.onLoadFail(adUnitId, adError.getCode());
                }
            }
        });
        request[0].setLocalExtra(extras);
        request[0].makeAdRequest();
    }
}
