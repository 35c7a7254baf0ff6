package app.loader;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.os.Looper;

import com.brivatix.ads.AdError;
import com.brivatix.ads.AdFormat;
import com.brivatix.mads.rewarded.MadsRewardedAd;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import adapter.AdHolder;
import adapter.AdListener;
import cloud.ConfigCache;
import core.AdInfo;
import localserver.LocalServer;

/** The mediation waterfall of a placement, as the cloud's layer_config gives it. */
@RunWith(RobolectricTestRunner.class)
public class MediationWaterfallTest {
    AdHolder loaded;
    AdError failed;

    @Test
    public void waterfallSkipsTheAbsentNetworkAndLoadsTheMadsAdFromTheAdServer() throws Exception {
        Context app = RuntimeEnvironment.getApplication();
        LocalServer server = LocalServer.start();
        assertTrue(ConfigCache.getInstance().syncData(app, "test", true));

        BaseAdLoader loader = new BaseAdLoader(app, "330") {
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
        loader.start();
        AdInfo admob = loader.strategy.adInfos.get(0);
        for (int i = 0; i < 200 && loaded == null && failed == null; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(25);
        }

        assertNotNull("load failed: " + failed, loaded);
        assertEquals("AdMob", admob.networkName);
        assertEquals(AdError.UN_SUPPORT_TYPE_ERROR, admob.error);
        assertEquals("Mads", loaded.adInfo.networkName);
        assertEquals("3301", ((MadsRewardedAd) loaded.adData).getAdData().getAdId());
        assertTrue(server.received("/mads/ad").size() > 0);
    }
}
