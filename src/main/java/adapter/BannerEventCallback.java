/*
 * Forwards banner events from the ad SDK to the adapter's impression listener. Clicks and
 * impressions are relayed, a click is also recorded with EventTracker, and close, play-end and
 * error events are ignored.
 */
package adapter;

import com.ad.sanadapter.SanBannerAdapter;
import com.brivatix.ads.AdError;

import api.AdEventListener;
import tracking.EventTracker;

public class BannerEventCallback implements AdEventListener {
    public final SanBannerAdapter adapter;

    public BannerEventCallback(SanBannerAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    public void onClosed(boolean autoPlay) {

    }

    @Override
    public void onPlayEnd() {

    }

    @Override
    public void onAdClicked() {
        // The listener may be unset, so each relay checks for null; the click is recorded either
        // way.
        if (adapter.mImpressionEventListener != null) {
            adapter.mImpressionEventListener.onBannerAdClicked();
        }
        EventTracker.record("ql25tw");
    }

    @Override
    public void onAdImpression() {
        if (adapter.mImpressionEventListener != null) {
            adapter.mImpressionEventListener.onBannerAdShow();
        }
    }

    @Override
    public void onError(AdError error) {

    }
}
