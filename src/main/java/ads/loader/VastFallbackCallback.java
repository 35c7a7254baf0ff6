/*
 * Listener for the direct VAST path and its fallback: success hands the ad to loadAd, and any
 * failure becomes AdError code 3000 with the message. Unlike VastCallback, it neither checks
 * destroyed nor sets finished.
 */
package ads.loader;

import com.brivatix.ads.AdError;

import model.AdItem;

import san.vast.VastLoader;

/**
 * vast内部事件，简单的事件
 *
 */
public final class VastFallbackCallback implements VastLoader.Listener {
    public final AdLoader loader;
    public final AdItem ad;

    public VastFallbackCallback(AdLoader loader, AdItem ad) {
        this.loader = loader;
        this.ad = ad;
    }

    @Override
    public final void onSuccess() {
        try {
            AdLoader.loadVastAd(loader, ad);
        } catch (Exception e) {
            // Failed to handle vast, failback to loader failed callback
            loader.onLoadFailed(new AdError(3000, e.getMessage()));
        }
    }

    @Override
    public final void onError(String errorMessage) {
        loader.onLoadFailed(new AdError(3000, errorMessage));
    }

}
