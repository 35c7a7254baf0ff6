package videocache;

import java.io.File;

import ad.sdk.support.AppContext;

/** The video cache of the ads: its folder under the app's cache dir and the space left for it. */
public class VideoCacheManager {
    private static final VideoCacheManager INSTANCE = new VideoCacheManager();

    public static VideoCacheManager getInstance() {
        return INSTANCE;
    }

    public File getCacheDir() {
        File dir = new File(AppContext.context.getCacheDir(), "video-cache");
        dir.mkdirs();
        return dir;
    }

    /** Bytes free for video on the cache's volume. */
    public long getAvailableSize() {
        return getCacheDir().getUsableSpace();
    }
}
