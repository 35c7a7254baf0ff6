package app.loader;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.os.Looper;

import com.brivatix.ads.AdError;
import com.brivatix.ads.AdFormat;
import com.brivatix.mads.rewarded.MadsRewardedAd;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import ad.sdk.support.AdRequestHelper;
import adapter.AdHolder;
import adapter.AdListener;
import cloud.ConfigCache;
import core.AdInfo;
import localserver.LocalServer;

/** The mediation waterfall of a placement, as the cloud's layer_config gives it. */
@RunWith(RobolectricTestRunner.class)
public class MediationWaterfallTest {
    final Context app = RuntimeEnvironment.getApplication();
    AdHolder loaded;
    AdError failed;

    @Test
    public void waterfallSkipsTheAbsentNetworkAndLoadsTheMadsAdFromTheAdServer() throws Exception {
        LocalServer server = LocalServer.start();
        assertTrue(ConfigCache.getInstance().syncData(app, "test", true));

        AdInfo admob = start("330");

        assertNotNull("load failed: " + failed, loaded);
        assertEquals("AdMob", admob.networkName);
        assertEquals(AdError.UN_SUPPORT_TYPE_ERROR, admob.error);
        assertEquals("Mads", loaded.adInfo.networkName);
        assertEquals("3301", ((MadsRewardedAd) loaded.adData).getAdData().getAdId());
        assertTrue(server.received("/mads/ad").size() > 0);
    }

    @Test
    public void waterfallOfAbsentNetworksOnlyFailsTheLoad() throws Exception {
        AdRequestHelper.getProvider().putString(app, "layer_config", new JSONArray().put(new JSONObject().put("pos_id", "331")
                .put("layers", new JSONArray().put(new JSONObject().put("plat", "Facebook").put("lid", "fb-331")))).toString());

        AdInfo facebook = start("331");

        assertNotNull(failed);
        assertNull(loaded);
        assertEquals(AdError.UN_SUPPORT_TYPE_ERROR, facebook.error);
    }

    /** Starts a rewarded-ad waterfall for the placement and waits for its answer; gives the waterfall's first spot. */
    AdInfo start(String placementId) throws InterruptedException {
        BaseAdLoader loader = new BaseAdLoader(app, placementId) {
        };
        loader.adFormat = AdFormat.REWARDED_AD;
        loader.fallbackListener = new AdListener() {
            public void onAdLoaded(AdHolder ad) {
                loaded = ad;
            }

            public void onLoadFailed(AdError error) {
                failed = error;
            }

            public void onSpotFailed(AdInfo info, AdError error) {
            }
        };
        AdInfo first;
        synchronized (loader) { // the waterfall's answers wait for the start (BaseAdLoader.onResult locks the loader)
            loader.start();
            first = loader.strategy.adInfos.get(0);
        }
        for (int i = 0; i < 200 && loaded == null && failed == null; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(25);
        }
        return first;
    }
}
