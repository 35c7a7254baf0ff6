/*
 * Sends native ad clicks and impressions from the ad SDK back to the SanNativeAd that installed
 * this callback, which passes them on through its notify methods. A click is also recorded with
 * EventTracker, and other events are ignored.
 */
package adapter;

import com.brivatix.ads.AdError;

import api.AdEventListener;
import tracking.EventTracker;

public class NativeAdEventCallback implements AdEventListener {
    public final SanNativeAd loader;

    public NativeAdEventCallback(SanNativeAd loader) {
        this.loader = loader;
    }

    @Override
    public void onClosed(boolean autoPlay) {

    }

    @Override
    public void onPlayEnd() {

    }

    @Override
    public void onAdClicked() {
        loader.notifyAdClicked();
        EventTracker.record("ql25tw");
    }

    @Override
    public void onAdImpression() {
        loader.notifyAdImpression();
    }

    @Override
    public void onError(AdError error) {

    }
}
