/*
 * Static entry points for ad precaching. The enqueue methods wrap URLs in CacheRequest objects and
 * pass them to the singleton AdCacheManager while holding its monitor. The path helpers test or
 * rewrite paths against CacheLocator's local prefix.
 */
package ad.precache;

import android.text.TextUtils;

import java.util.ArrayList;
import java.util.List;
import java.util.UUID;

import san.model.CacheRequest;
import san.model.SourceType;

public final class AdCacheHelper {
    /**
     * Made once at class load and shared for the whole process.
     */
    public static final String sessionId = UUID.randomUUID().toString();

    public static String resolveLocalPath(String path) {
        String result = path;
        try {

            // A path is swapped for its local copy only when CacheLocator calls it remote and it
            // lacks the prefix; any exception returns the input unchanged.
            if (CacheLocator.isRemote(path)) {
                if (TextUtils.isEmpty(path) || !path.contains(CacheLocator.getPrefix())) {
                    result = CacheLocator.locate(path).getLocalPath();
                }
            }
        } catch (Exception e) {
        }
        return result;
    }

    public static void enqueueAd(String url, long offset, int chunkSize, String placementKey, AdInfo mediaSource, long maxSize) {
        // Wrapped alone in a one-element list as a VIDEO request; maxSize goes to enqueue
        // unchanged.
        CacheRequest cacheRequest = new CacheRequest(url, offset,chunkSize, SourceType.VIDEO.toString(), placementKey);

                AdCacheManager cm = AdCacheManager.Holder.INSTANCE;
                synchronized (cm) {
                    List<CacheRequest> chunks = new ArrayList<CacheRequest>();
                    chunks.add(cacheRequest);
                    cm.enqueue(chunks, mediaSource, maxSize);
                }
    }

    public static void enqueueAds(List<String> urls, long maxSize, String placementKey, AdInfo info) {
        List<CacheRequest> cacheRequests = new ArrayList<>();
        for (String url : urls) {
            // Each URL becomes a PIC request with maxSize as its second argument and 1 as its
            // third, and the whole batch is enqueued with -1; an empty list still reaches enqueue.
            CacheRequest cacheRequest = new CacheRequest(url, maxSize, 1, SourceType.PIC.toString(), placementKey);

            cacheRequests.add(cacheRequest);
        }
        AdCacheManager cm = AdCacheManager.Holder.INSTANCE;
        synchronized (cm) {
            cm.enqueue(cacheRequests, info, -1);
        }
    }


    public static boolean isLocallyCached(String cacheKey) {

        try {
            // An exception here is printed and the method yields false.
            return CacheLocator.isRemote(cacheKey) || (TextUtils.isEmpty(cacheKey) ? false : cacheKey.contains(CacheLocator.getPrefix()));
        } catch (Exception e) {
            e.printStackTrace();
        }

        return false;
    }
}
