package download;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import cache.CacheChunk;

/** The chunks of a download and the full length that the server gave for it. */
public final class DownloadInfo {
    public final List<CacheChunk> chunks = new CopyOnWriteArrayList<>();
    public long totalLoaded;

    public long getDownloadedLength() {
        long loaded = 0;
        for (CacheChunk chunk : chunks) {
            loaded += chunk.progress;
        }
        return loaded;
    }
}
