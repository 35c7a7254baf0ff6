package stats;

import com.ad.sanadapter.SanNativeAdapter;
import com.brivatix.ads.AdError;

import api.AdEventListener;
import logging.Logger;

/** The SanAd native adapter's display listener: logs what happens to the shown ad under its unit id (TopOn hears it through SanNativeAd). */
public class StatsEventFactory implements AdEventListener {
    public final SanNativeAdapter adapter;

    public StatsEventFactory(SanNativeAdapter adapter) {
        this.adapter = adapter;
    }

    private void log(String event) {
        Logger.debug("SAN.Native", adapter.unitId + " " + event);
    }

    @Override
    public void onAdImpression() {
        log("impression");
    }

    @Override
    public void onAdClicked() {
        log("clicked");
    }

    @Override
    public void onPlayEnd() {
        log("play end");
    }

    @Override
    public void onClosed(boolean autoPlay) {
        log("closed");
    }

    @Override
    public void onError(AdError error) {
        log("error " + error.getErrorMessage());
    }
}
