package ads.worker;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.provider.Settings;

import com.brivatix.utils.DeviceUtils;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.Collections;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

import ad.sdk.support.AppContext;
import app.report2.AdRecordStore;
import app.tracking.StatsTrackUtils;
import com.melrora.base.core.stats.StatsManager;
import localserver.LocalServer;
import model.AdItem;
import san.track.TrackRecord;

@RunWith(RobolectricTestRunner.class)
public class TrackingTest {

    /** A tracking url's macros are replaced by the time, the GAID and the Android id before it is sent. */
    @Test
    public void trackingUrlMacrosAreReplaced() throws Exception {
        LocalServer server = LocalServer.start();
        Settings.Secure.putString(AppContext.context.getContentResolver(), Settings.Secure.ANDROID_ID, "a1b2c3");
        DeviceUtils.advertisingId = "gaid-7";
        long before = System.currentTimeMillis();
        final boolean[] sent = new boolean[1];
        Thread ping = new Thread(() -> sent[0] = StatsTrackUtils.reportTrackUrl( // off the main thread, as the app sends it
                server.url() + "/track/click?ts={TIMESTAMP}&gaid={GAID}&aid={ANDROID_ID}", "ad-1"));
        ping.start();
        ping.join(10000);
        assertTrue(sent[0]);
        String query = server.received("/track/click").get(0).query;
        assertTrue(query, query.matches("ts=\\d+&gaid=gaid-7&aid=a1b2c3(&.*)?"));
        assertTrue(Long.parseLong(query.substring(3, query.indexOf('&'))) >= before);
    }

    /** A ping that keeps failing is sent again up to the retry count, then reported as failed. */
    @Test
    public void failingPingIsRetriedThenReportedFailed() throws Exception {
        LocalServer server = LocalServer.start();
        int before = server.received("/track/fail").size();
        final boolean[] failed = new boolean[1];
        final CountDownLatch done = new CountDownLatch(1);
        UrlReporter.getInstance().reportUrls(Collections.singletonList(server.url() + "/track/fail"),
                new AdItem(new org.json.JSONObject("{\"id\":\"ad-2\"}")), result -> {
                    failed[0] = result;
                    done.countDown();
                });
        assertTrue(done.await(20, TimeUnit.SECONDS));
        assertTrue(failed[0]);
        assertEquals(2, server.received("/track/fail").size() - before);
    }

    /** A failed server-to-server track is written into the ad unit's track record and reported as failed. */
    @Test
    public void failedTrackIsRecordedAsFailed() throws Exception {
        TrackRecord track = new TrackRecord();
        track.trackId = "t-1";
        track.adUnit = "unit-1";
        track.adType = "cpi";
        AdRecordStore.of(AppContext.context).saveTrack(track);
        FailureReport report = new FailureReport(AppContext.context, "unit-1", "cpi", "300");
        report.info = "http 500";
        report.status = 3;
        new RecordFailTask(report).run();
        TrackRecord saved = AdRecordStore.of(AppContext.context).queryTrackByPlacement("300");
        assertEquals("0", saved.getExtra("s2s_track_status"));
        assertEquals("http 500", saved.info);
        assertEquals(3, saved.status);
        String result = null;
        for (int i = 0; i < 100 && result == null; i++) {
            Thread.sleep(50);
            synchronized (StatsManager.events) {
                for (StatsManager.Event event : StatsManager.events) {
                    if (event.name.equals("Mads_S2STrack") && "t-1".equals(event.params.get("track_id"))) {
                        result = event.params.get("result");
                    }
                }
            }
        }
        assertEquals("failed", result);
    }
}
