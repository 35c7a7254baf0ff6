/*
 * Cache listener for the single creative download queued by preloadCreative: it is keyed by the
 * URL and ignores the start. On finish it tells the waiting AdLoadTask the result and reports the
 * download outcome with the time since startTimeMillis.
 */
package ad.sdk.support;

import com.brivatix.ads.AdError;

import ad.precache.AdInfo;
import ad.tracking.StatsReporter;
import ads.loader.AdLoader;
import model.AdItem;
import san.model.AdData;
import task.AdLoadTask;

public final class CreativeLoadCallback implements AdInfo {
    public final AdItem creative;
    public final long startTimeMillis;
    public final AdLoadTask adCallback;
    public final String url;

    public CreativeLoadCallback(String url, long startTimeMillis,
                                AdLoadTask adCallback, AdItem creative) {
        this.url = url;
        this.startTimeMillis = startTimeMillis;
        this.adCallback = adCallback;
        this.creative = creative;
    }

    @Override
    public final String getKey() {
        return url;
    }

    @Override
    public final void onPrepared(AdData helper) {}

    @Override
    public final void onFinished(boolean succeeded, AdData helper, int statusCode, String message) {
        // startTimeMillis is taken in preloadCreative before the cache lookup, so this includes
        // queue time.
        long elapsedMillis = System.currentTimeMillis() - startTimeMillis;

        if (adCallback != null) {
            if (succeeded) {
                adCallback.onReady();
            } else {
                // The task's loader is cast to AdLoader, which throws if it is another type. The
                // stats report below is sent whether or not a callback exists.
                AdLoader moduleHandler = (AdLoader) adCallback.loader;
                moduleHandler.onLoadFailed(AdError.XZ_VIDEO_ERROR);
            }
        }
        StatsReporter.reportDownloadResult(
                creative.getPlacementId(),
                creative.getSlotId(),
                url,
                "startload",
                elapsedMillis,
                String.valueOf(succeeded),
                "native");
    }
}
