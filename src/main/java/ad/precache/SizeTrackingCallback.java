/*
 * Progress listener for a multi-chunk AdData. Instead of the reported byte counts, it sums the
 * progress of every CacheChunk in record.source and stores that as loadedBytes. It then clears
 * retryCount and asks the MediaSource to dispatch.
 */
package ad.precache;

import cache.CacheChunk;
import san.model.AdData;

public final class SizeTrackingCallback implements DownloadEvents.ProgressListener {
    public final MediaSource source;
    public final AdData record;

    public SizeTrackingCallback(MediaSource source, AdData record) {
        this.source = source;
        this.record = record;
    }

    @Override
    public final void onTotalLoaded(String key, long totalLoadedSize, long totalSize) {
        long total = 0;
        // With chunks at 100, 250 and 0 bytes, loadedBytes becomes 350 whatever totalLoadedSize
        // says.
        for (CacheChunk chunk : record.source.chunks) {
            total += chunk.progress;
        }

        this.record.loadedBytes = total;
        this.record.retryCount = 0;
        source.dispatch();
    }

    @Override
    public final void onComplete(final String key, boolean success) {
        if (!success) {
            // A failure only marks the record; nothing is dispatched.
            record.failed = true;
        } else {
            long total = 0;
            for (CacheChunk chunk : record.source.chunks) {
                total += chunk.progress;
            }
            this.record.loadedBytes = total;
            this.record.retryCount = 0;
            source.dispatch();
        }
    }

    @Override
    public final void onSizeKnown(String key, long totalSize, long contentLength) {
        record.source.totalLoaded = totalSize;
    }
}
