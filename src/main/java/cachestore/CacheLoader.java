package cachestore;

import java.util.List;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

import cacheconfig.CacheSpec;

/** Loads the cached parts of the cloud config (one CacheLoadRunnable a part) on its own pool. */
public class CacheLoader {
    public static final ThreadPoolExecutor executor = new ThreadPoolExecutor(2, 2, 30, TimeUnit.SECONDS,
            new LinkedBlockingQueue<>(), r -> {
                Thread thread = new Thread(r, "CFG_CacheLoader");
                thread.setDaemon(true);
                return thread;
            });

    public final android.content.Context context;
    public final List<CacheSpec> specs;

    public CacheLoader(android.content.Context context, List<CacheSpec> specs) {
        this.context = context;
        this.specs = specs;
    }
}
