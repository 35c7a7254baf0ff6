package manager;

import android.app.Activity;
import android.view.ViewGroup;

import com.anythink.core.api.ATAdInfo;
import com.anythink.core.api.AdError;
import com.anythink.splashad.api.ATSplashAdListener;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import listener.SplashAdListener;
import splash.SplashParams;

/**
 * The TopOn splash of the launch (StartAdView): the current request and, per placement, the listener that hears
 * whether its splash showed, failed or was dismissed.
 */
public class AdNativeSpManager {
    public static final class Holder {
        public static final AdNativeSpManager INSTANCE = new AdNativeSpManager();
    }

    public SplashAdListener adListener;
    public ViewGroup container;
    public Map<String, Object> localExtra;
    public Activity activity;
    public SplashParams splashParams;
    public final Map<String, SplashAdListener> listenerMap = new ConcurrentHashMap<>();

    /** The current request's events, told to its placement's listener. */
    public class SplashListener implements ATSplashAdListener {
        private String adUnitId() {
            return splashParams == null ? null : splashParams.adUnitId;
        }

        private SplashAdListener target() {
            return adUnitId() == null ? null : listenerMap.get(adUnitId());
        }

        @Override
        public void onAdLoaded(boolean isTimeout) {
        }

        @Override
        public void onNoAdError(AdError adError) {
            SplashAdListener target = target();
            if (target != null) {
                target.onLoadFail(adUnitId(), adError.toString());
            }
        }

        @Override
        public void onAdShow(ATAdInfo atAdInfo) {
            SplashAdListener target = target();
            if (target != null) {
                target.onAdShow(adUnitId());
            }
        }

        @Override
        public void onAdClick(ATAdInfo atAdInfo) {
        }

        @Override
        public void onAdDismiss(ATAdInfo atAdInfo) {
            SplashAdListener target = target();
            String adUnitId = adUnitId();
            listenerMap.remove(adUnitId);
            if (target != null) {
                target.onAdDismiss(adUnitId);
            }
        }
    }
}
