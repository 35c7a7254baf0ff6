package mediation;

import com.ad.sanadapter.SanSplashAdapter;
import com.brivatix.ads.AdError;

import api.AdEventListener;

/** The shown SanAd splash's show, click and close, told to TopOn through the adapter's impression listener. */
public class SplashCloseListener implements AdEventListener {
    public final SanSplashAdapter adapter;

    public SplashCloseListener(SanSplashAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    public void onAdImpression() {
        if (adapter.mImpressionListener != null) {
            adapter.mImpressionListener.onSplashAdShow();
        }
    }

    @Override
    public void onAdClicked() {
        if (adapter.mImpressionListener != null) {
            adapter.mImpressionListener.onSplashAdClicked();
        }
    }

    @Override
    public void onPlayEnd() {
    }

    @Override
    public void onClosed(boolean autoPlay) {
        if (adapter.mImpressionListener != null) {
            adapter.mImpressionListener.onSplashAdDismiss();
        }
    }

    @Override
    public void onError(AdError error) {
    }
}
