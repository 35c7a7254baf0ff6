/*
 * Listener for the timed VAST path. Results are ignored once the loader is destroyed; otherwise
 * the loader is marked finished and the ad is loaded, or the error text is mapped to an AdError.
 */
package ads.loader;

import android.text.TextUtils;

import com.brivatix.ads.AdError;

import model.AdItem;

import san.vast.VastLoader;

/**
 * Vast内部事件回到
 *
 */
public final class VastCallback implements VastLoader.Listener {
    public final AdLoader loader;
    public final AdItem ad;

    public VastCallback(AdLoader loader, AdItem ad) {
        this.loader = loader;
        this.ad = ad;
    }

    @Override
    public final void onSuccess() {
        if (loader.destroyed) {
            return;
        }
        loader.finished = true;
        try {
            AdLoader.loadVastAd(loader, ad);
        } catch (Exception e) {
            loader.onLoadFailed(AdError.NO_VAST_CONTENT_ERROR);
        }
    }

    @Override
    public final void onError(String errorMessage) {
        if (loader.destroyed) {
            return;
        }
        loader.finished = true;
        // Only the exact text "No Vast Content" maps to NO_VAST_CONTENT_ERROR; any other message,
        // including null, gives XZ_VAST_ERROR.
        if (TextUtils.equals("No Vast Content", errorMessage)) {
            loader.onLoadFailed(AdError.NO_VAST_CONTENT_ERROR);
        } else {
            loader.onLoadFailed(AdError.XZ_VAST_ERROR);
        }
    }

}
