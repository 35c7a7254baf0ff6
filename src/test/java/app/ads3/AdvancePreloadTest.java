package app.ads3;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import ads.cache.MadsAdDatabase;
import localserver.LocalServer;

/** The cloud config sync: its offline_config names the placements to preload, whose ads come into mads_ad.db. */
@RunWith(RobolectricTestRunner.class)
public class AdvancePreloadTest {

    @Test
    public void configSyncAtStartPreloadsTheOfflinePlacementsIntoTheAdDb() throws Exception {
        // the app's start runs the cloud sync (the high-priority worker); its config names the placements to preload
        LocalServer server = LocalServer.start();
        for (int i = 0; i < 400 && MadsAdDatabase.getInstance().listAllNativeAds("300").size() < 2; i++) {
            Thread.sleep(25);
        }
        // the config asks for one offline and one cache ad (ad_advance_info)
        assertEquals(2, MadsAdDatabase.getInstance().listAllNativeAds("300").size());
        boolean offline = false;
        for (LocalServer.Request request : server.received("/mads/ad")) {
            offline |= LocalServer.adRequestBody(request.text()).getJSONArray("placements").getJSONObject(0).getInt("load_type") == 6;
        }
        assertTrue(offline);
    }
}
