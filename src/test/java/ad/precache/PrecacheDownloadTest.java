package ad.precache;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.util.Arrays;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

import ad.sdk.support.AppContext;
import localserver.LocalServer;
import san.model.AdData;
import san.model.CacheRequest;

/** The precache engine's downloads, run as the ranged download job (UploadTask) with SizeTrackingCallback counting the bytes. */
@RunWith(RobolectricTestRunner.class)
public class PrecacheDownloadTest {

    @Test
    public void creativeIsSavedWithItsBytesCountedAndAMissingOneFails() throws Exception {
        AppContext.init(RuntimeEnvironment.getApplication());
        String base = LocalServer.start().url() + "/mads/creative/";
        Map<String, AdData> finished = new ConcurrentHashMap<>();
        Map<String, Boolean> results = new ConcurrentHashMap<>();
        CountDownLatch done = new CountDownLatch(2);
        AdInfo listener = recording(finished, results, done);
        AdCacheManager.Holder.INSTANCE.enqueue(Arrays.asList(new CacheRequest(base + "9902.png", 2, 0, "PIC", null),
                new CacheRequest(base + "missing.gif", 3, 0, "PIC", null)), listener, 0);
        assertTrue(done.await(10, TimeUnit.SECONDS));

        AdData saved = finished.get(base + "9902.png");
        File file = new File(saved.path);
        assertTrue(results.get(base + "9902.png") && file.length() > 0);
        assertEquals(file.length(), saved.source.getDownloadedLength());
        assertEquals(file.length(), saved.source.totalLoaded);
        assertFalse(results.get(base + "missing.gif"));
        assertFalse(CacheLocator.isRemote(base + "missing.gif"));
    }

    @Test
    public void aSecondRequestForACreativeBeingDownloadedIsToldWhenItIsDone() throws Exception {
        AppContext.init(RuntimeEnvironment.getApplication());
        String url = LocalServer.start().url() + "/mads/creative/9903.png";
        Map<String, Boolean> results = new ConcurrentHashMap<>();
        CountDownLatch done = new CountDownLatch(2);
        AdInfo listener = recording(new ConcurrentHashMap<String, AdData>(), results, done);
        AdCacheManager.Holder.INSTANCE.enqueue(Arrays.asList(new CacheRequest(url, 2, 0, "PIC", null)), listener, 0);
        AdCacheManager.Holder.INSTANCE.enqueue(Arrays.asList(new CacheRequest(url, 2, 0, "PIC", null)), listener, 0);
        assertTrue(done.await(10, TimeUnit.SECONDS));
        assertTrue(results.get(url));
    }

    private static AdInfo recording(final Map<String, AdData> finished, final Map<String, Boolean> results,
                                    final CountDownLatch done) {
        return new AdInfo() {
            @Override
            public void onPrepared(AdData m) {
            }

            @Override
            public void onFinished(boolean success, AdData m, int code, String message) {
                finished.put(m.url, m);
                results.put(m.url, success);
                done.countDown();
            }

            @Override
            public String getKey() {
                return "test";
            }
        };
    }
}
