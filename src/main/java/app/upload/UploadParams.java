/*
 * Holds one chunk's cache config, its target url, token and optional progress listener, shared
 * between an upload task and threads waiting on it.
 */
package app.upload;

import ad.precache.DownloadEvents;
import cache.CacheChunk;

public final class UploadParams {
    public CacheChunk config;
    public DownloadEvents.ProgressListener listener;
    public String token;
    public String url;

    public UploadParams(CacheChunk chunk) {
        this.config = chunk;
    }
}
