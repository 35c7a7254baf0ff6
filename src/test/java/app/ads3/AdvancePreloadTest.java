package app.ads3;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import ad.sdk.support.AppContext;
import ads.cache.MadsAdDatabase;
import cloud.ConfigCache;
import localserver.LocalServer;

/** The cloud config sync: its offline_config names the placements to preload, whose ads come into mads_ad.db. */
@RunWith(RobolectricTestRunner.class)
public class AdvancePreloadTest {

    @Test
    public void configSyncPreloadsTheOfflinePlacementsIntoTheAdDb() throws Exception {
        AppContext.init(RuntimeEnvironment.getApplication());
        LocalServer server = LocalServer.start();
        assertTrue(ConfigCache.getInstance().syncData(RuntimeEnvironment.getApplication(), "app_start", true));
        for (int i = 0; i < 200 && MadsAdDatabase.getInstance().listAllNativeAds("300").isEmpty(); i++) {
            Thread.sleep(25);
        }
        // the config asks for one offline and one cache ad (ad_advance_info)
        assertEquals(2, MadsAdDatabase.getInstance().listAllNativeAds("300").size());
        JSONObject request = LocalServer.adRequestBody(server.received("/mads/ad").get(0).text());
        assertEquals(6, request.getJSONArray("placements").getJSONObject(0).getInt("load_type"));
    }
}
