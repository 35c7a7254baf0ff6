package app.wakeup;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;

import com.brivatix.common.offline.OfflineNetGuideActivity;
import com.melrora.base.core.stats.StatsManager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

@RunWith(RobolectricTestRunner.class)
public class WakeUpTest {

    /** A system broadcast that the manifest's ActionReceiver hears is counted as the app's wake-up. */
    @Test
    public void userPresentBroadcastRecordsAWakeUp() throws Exception {
        WakeUpStats.wakeUpDispatched.set(false);
        RuntimeEnvironment.getApplication().sendBroadcast(new Intent(Intent.ACTION_USER_PRESENT));
        shadowOf(Looper.getMainLooper()).idle();
        for (int i = 0; i < 50 && !wokenBy("broadcast_user_present"); i++) {
            Thread.sleep(100);
        }
        assertTrue(wokenBy("broadcast_user_present"));
    }

    /** The heartbeat beats while a page is open and stops when its page goes. */
    @Test
    public void heartbeatStopsWhenItsPageGoes() {
        Dispatcher dispatcher = Dispatcher.getInstance();
        dispatcher.pages.clear(); // a new process: no page open yet
        ActivityController<OfflineNetGuideActivity> page = Robolectric.buildActivity(OfflineNetGuideActivity.class).setup();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(dispatcher.tick > 0);
        assertTrue(dispatcher.handler.hasMessages(0));
        page.pause().stop().destroy();
        assertFalse(dispatcher.handler.hasMessages(0));
    }

    private static boolean wokenBy(String portal) {
        synchronized (StatsManager.events) {
            for (StatsManager.Event event : StatsManager.events) {
                if (event.name.equals("Alive_WakeUp") && portal.equals(event.params.get("portal"))) return true;
            }
        }
        return false;
    }
}
