/*
 * Single-stream progress listener: it copies the reported position into loadedBytes, resets
 * retryCount and has the MediaSource dispatch. On success it jumps loadedBytes to the total
 * learned from onSizeKnown.
 */
package ad.precache;

import san.model.AdData;

public final class TaskCallback implements DownloadEvents.ProgressListener {
    public final MediaSource source;
    public final AdData record;

    public TaskCallback(MediaSource source, AdData record) {
        this.source = source;
        this.record = record;
    }

    @Override
    public final void onTotalLoaded(String key, long position, long totalSize) {
        this.record.loadedBytes = position;
        this.record.retryCount = 0;
        source.dispatch();
    }

    @Override
    public final void onSizeKnown(String key, long totalSize, long contentLength) {

        record.totalSize = totalSize;

    }

    @Override
    public final void onComplete(final String key, boolean success) {
        if (!success) {
            // Failure leaves the record untouched and triggers no dispatch.
            return;
        }
        record.loadedBytes = record.totalSize;
        record.retryCount = 0;
        source.dispatch();
    }
}
