package startup;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.os.Looper;

import com.ad.entity.AdEntity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.concurrent.Callable;
import java.util.concurrent.Executors;

import ads.cache.MadsAdDatabase;
import app.ads.AdSwitch;
import com.braberio.ad.AdManagerConfig;
import data.ad.AdDatabaseManager;
import launch.LaunchTaskRunner;
import localserver.LocalServer;
import remoteconfig.RemoteConfig;
import t.AdShowManager;

/** The Mads SDK's start: the config cache, the cloud config sync with its ad preload, and the TopOn ad units. */
@RunWith(RobolectricTestRunner.class)
public class StartupTest {

    private static void await(Callable<Boolean> done) throws Exception {
        for (int i = 0; i < 600 && !done.call(); i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(25);
        }
        assertTrue(done.call());
    }

    @Test
    public void theStartSyncsTheCloudConfigWhichPreloadsItsOfflinePlacementIntoTheAdDb() throws Exception {
        LocalServer server = LocalServer.start();
        // AppStartTask's periodic "Cloud" work syncs; the config's offline_config names placement 300 (one offline, one cache ad)
        await(() -> MadsAdDatabase.getInstance().listAllNativeAds("300").size() == 2);
        assertEquals(1, server.received("/config").size());
        assertEquals(6, LocalServer.adRequestBody(server.received("/mads/ad").get(0).text())
                .getJSONArray("placements").getJSONObject(0).getInt("load_type"));
    }

    @Test
    public void theNextStartLoadsTheConfigCacheAndPutsTheSwitchedAdUnitsIntoTheirDb() throws Exception {
        Context app = RuntimeEnvironment.getApplication();
        await(() -> RemoteConfig.getBoolean("carousel_all_ad_switch")); // the start's config sync is done
        app.getSharedPreferences("basics", Context.MODE_PRIVATE).edit().putString("cfg_pd", "45000").commit();
        // a new process: the cache parts are loaded again and the ad config starts with the synced switches
        new LaunchTaskRunner(app).add(new CacheLoadTask()).start();
        await(() -> cloudconfig.ConfigManager.getLong(app, "cfg_pd", 30000L) == 45000L);
        AdSwitch.instance = null;
        AdManagerConfig.getInstance().init(RuntimeEnvironment.getApplication());
        await(() -> Executors.newSingleThreadExecutor().submit(() -> AdDatabaseManager.getInstance().dao.getAllAds().size()).get() == 8);
        AdEntity gameReward = AdShowManager.Holder.instance.adList.get(0);
        assertTrue(AdShowManager.Holder.instance.adSwitch);
        assertEquals("<GAME_REWARD_AD_UNIT_ID>", gameReward.getAdUnitId());
        assertTrue(gameReward.isAdSwitch());
        assertEquals(false, AdShowManager.Holder.instance.adList.get(1).isAdSwitch());
    }
}
