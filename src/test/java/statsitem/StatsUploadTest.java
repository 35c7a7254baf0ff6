package statsitem;

import static org.junit.Assert.assertTrue;

import com.brivatix.common.offline.OfflineNetGuideActivity;
import com.melrora.base.core.stats.StatsManager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import java.util.HashMap;

import ad.sdk.support.AppContext;
import app.wakeup.Dispatcher;
import localserver.LocalServer;
import tracking.EventTracker;

@RunWith(RobolectricTestRunner.class)
public class StatsUploadTest {

    /** Stats recorded while the app runs reach the stats server, with the device header, when its last page goes. */
    @Test
    public void statsReachTheServerWhenTheAppExits() throws Exception {
        LocalServer server = LocalServer.start();
        Dispatcher.getInstance().pages.clear(); // a new process: no page open yet
        ActivityController<OfflineNetGuideActivity> page = Robolectric.buildActivity(OfflineNetGuideActivity.class).setup();
        HashMap<String, String> params = new HashMap<>();
        params.put("ad_id", "ad-42");
        EventTracker.sendEvent(AppContext.context, "Mads_Show", params, 100);
        page.pause().stop().destroy();
        assertTrue(StatsManager.config != null);
        for (int i = 0; i < 100 && !uploaded(server, "ad-42"); i++) {
            Thread.sleep(100);
        }
        assertTrue(uploaded(server, "\"name\":\"Mads_Show\""));
        assertTrue(uploaded(server, "\"os_name\":\"android\""));
    }

    private static boolean uploaded(LocalServer server, String text) {
        for (LocalServer.Request request : server.received("/stats/upload")) {
            if (request.text().contains(text)) return true;
        }
        return false;
    }
}
