package abtest;

import cloud.ConfigCache;

/** Fetches the AB info in the background when none is cached: asks for a cloud config sync. */
public class ABInfoFetchTask implements Runnable {
    private final ABInfoCache cache;

    public ABInfoFetchTask(ABInfoCache cache) {
        this.cache = cache;
    }

    @Override
    public void run() {
        ConfigCache.getInstance().requestSync("ab_info");
    }
}
