/*
 * Relays interstitial ad events to the adapter's impression listener. Close, click and impression
 * map to the listener's close, clicked and show calls, while play-end and error are ignored.
 */
package adapter;

import com.ad.sanadapter.SanAdInterstitialAdapter;
import com.brivatix.ads.AdError;

import api.AdEventListener;
import tracking.EventTracker;

public class InterstitialEventCallback implements AdEventListener {
    public final SanAdInterstitialAdapter adapter;

    public InterstitialEventCallback(SanAdInterstitialAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    public void onClosed(boolean autoPlay) {
        if (adapter.mImpressListener != null) {
            adapter.mImpressListener.onInterstitialAdClose();
        }
    }

    @Override
    public void onPlayEnd() {

    }

    @Override
    public void onAdClicked() {
        // The click is recorded before the null check, so it is tracked even when no impression
        // listener is set.
        EventTracker.record("ql25tw");
        if (adapter.mImpressListener != null) {
            adapter.mImpressListener.onInterstitialAdClicked();
        }
    }

    @Override
    public void onAdImpression() {
        if (adapter.mImpressListener != null) {
            adapter.mImpressListener.onInterstitialAdShow();
        }
    }

    @Override
    public void onError(AdError error) {

    }
}
