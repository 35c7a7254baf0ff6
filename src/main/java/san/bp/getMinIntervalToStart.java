package san.bp;

/** How an ad answer came to be written into the local ad cache: a normal load, a preload (ADVANCE), or the refresh behind an ad served from the cache. */
public enum getMinIntervalToStart {
    NORMAL,
    CACHE,
    ADVANCE
}
