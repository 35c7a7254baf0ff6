package ads.loader;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.brivatix.ads.AdError;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import android.util.Pair;

import org.json.JSONObject;

import java.util.ArrayList;
import java.util.List;

import ad.sdk.support.AppContext;
import ads.cache.MadsAdDatabase;
import core.AdInfo;
import localserver.LocalServer;
import model.AdItem;
import nativead.NativeLoader;

/** Loading one Mads ad: the network answer of the ad-server stand-in, then the local cache. */
@RunWith(RobolectricTestRunner.class)
public class MadsLoadTest {
    LocalServer server;

    @Before
    public void setUp() throws Exception {
        AppContext.init(RuntimeEnvironment.getApplication());
        server = LocalServer.start();
    }

    static class Result {
        boolean success;
        AdError error;
    }

    static Result load(NativeLoader[] out, String placementId) throws InterruptedException {
        final Result result = new Result();
        NativeLoader loader = new NativeLoader(AppContext.context, new AdInfo(placementId, "", "")) {
            @Override
            public void onLoadError(AdError error) {
                result.error = error;
            }

            @Override
            public void onLoadSuccess() {
                result.success = true;
            }
        };
        out[0] = loader;
        loader.load();
        for (int i = 0; i < 200 && !result.success && result.error == null; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(25);
        }
        return result;
    }

    @Test
    public void loadsAnAdFromTheServerIntoTheCache() throws Exception {
        NativeLoader[] loader = new NativeLoader[1];
        Result result = load(loader, "360");
        assertTrue("load failed: " + result.error, result.success);
        assertEquals("3601", loader[0].getFirstItem().getAdId());
        List<AdItem> cached = MadsAdDatabase.getInstance().listAllNativeAds("360");
        assertEquals(1, cached.size());
        assertEquals("3601", cached.get(0).getAdId());
    }

    @Test
    public void secondLoadIsServedFromTheCache() throws Exception {
        NativeLoader[] loader = new NativeLoader[1];
        assertTrue(load(loader, "330").success);
        Result second = load(loader, "330");
        assertTrue("second load failed: " + second.error, second.success);
        assertTrue(loader[0].getFirstItem().fromCache);
        assertEquals("3301", loader[0].getFirstItem().getAdId());
    }

    @Test
    public void noFillAnswerFailsTheLoadWithItsCode() throws Exception {
        // the placement's three ads are cached but shown up to their daily limit: the server has none left
        List<Pair<AdItem, String>> shown = new ArrayList<>();
        for (int n = 1; n <= 3; n++) {
            AdItem ad = new AdItem(new JSONObject().put("ad_id", "320" + n).put("placement_id", "320")
                    .put("targeting", new JSONObject().put("day_limit", 1)));
            ad.setShowCountInfo(System.currentTimeMillis() / (24 * 3600 * 1000L) + "_1");
            shown.add(new Pair<>(ad, "NORMAL"));
        }
        MadsAdDatabase.getInstance().insertNativeAds(shown);
        Result result = load(new NativeLoader[1], "320");
        assertNotNull(result.error);
        assertEquals(AdError.NO_FILL.getErrorCode(), result.error.getErrorCode());
    }
}
