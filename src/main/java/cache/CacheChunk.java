package cache;

/** One byte range of a ranged download: the file it is written to, its offset there, and the bytes loaded so far. */
public final class CacheChunk {
    public final String path;
    public final long start;
    public long progress;

    public CacheChunk(String path, long start) {
        this.path = path;
        this.start = start;
    }
}
