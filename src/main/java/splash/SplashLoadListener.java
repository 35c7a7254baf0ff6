package splash;

import com.anythink.core.api.ATAdInfo;
import com.anythink.core.api.AdError;
import com.anythink.splashad.api.ATSplashAdListener;

/** The splash request's TopOn listener: a loaded splash is shown at once in the request's container; every event goes on to the request's listener. */
public class SplashLoadListener implements ATSplashAdListener {
    public final SplashParams params;

    public SplashLoadListener(SplashParams params) {
        this.params = params;
    }

    @Override
    public void onAdLoaded(boolean isTimeout) {
        if (params.listener != null) {
            params.listener.onAdLoaded(isTimeout);
        }
        if (params.splashAd != null && params.splashAd.isAdReady() && params.activity != null && !params.activity.isFinishing()) {
            params.splashAd.show(params.activity, params.container);
        }
    }

    @Override
    public void onNoAdError(AdError adError) {
        if (params.listener != null) {
            params.listener.onNoAdError(adError);
        }
    }

    @Override
    public void onAdShow(ATAdInfo atAdInfo) {
        if (params.listener != null) {
            params.listener.onAdShow(atAdInfo);
        }
    }

    @Override
    public void onAdClick(ATAdInfo atAdInfo) {
        if (params.listener != null) {
            params.listener.onAdClick(atAdInfo);
        }
    }

    @Override
    public void onAdDismiss(ATAdInfo atAdInfo) {
        if (params.listener != null) {
            params.listener.onAdDismiss(atAdInfo);
        }
    }
}
