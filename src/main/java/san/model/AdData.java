package san.model;

import java.util.concurrent.atomic.AtomicBoolean;

import download.DownloadTask;

/** The record of one precache download: its request, where the file is stored, and its progress. */
public class AdData extends DownloadTask {
    public final CacheRequest request;
    public final String url;
    public String path;
    public int retryCount;
    public long loadedBytes;
    public long totalSize;
    /** Set once the download has ended or was given up: its timeout no longer applies. */
    public final AtomicBoolean cancelled = new AtomicBoolean(false);

    public AdData(CacheRequest request) {
        super(request.url, SourceType.valueOf(request.type));
        this.request = request;
        this.url = request.url;
    }

    @Override
    public void reset() {
        super.reset();
        loadedBytes = 0;
    }
}
