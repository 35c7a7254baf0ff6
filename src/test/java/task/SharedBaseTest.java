package task;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.melrora.base.core.stats.StatsManager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.Collections;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicReference;

import ad.sdk.support.AppContext;
import prefs.SettingsStore;
import tracking.EventTracker;

/** The rules that every part rests on: tasks, the application context, stored settings and the stats sink. */
@RunWith(RobolectricTestRunner.class)
public class SharedBaseTest {

    @Test
    public void taskBodyRunsInBackgroundThenCallbackOnMainThreadWithItsError() throws Exception {
        final AtomicReference<Thread> bodyThread = new AtomicReference<>();
        final AtomicReference<Exception> delivered = new AtomicReference<>();
        final AtomicReference<Thread> callbackThread = new AtomicReference<>();
        final CountDownLatch bodyDone = new CountDownLatch(1);
        final IllegalStateException failure = new IllegalStateException("body failed");
        TaskExecutor.execute(new MainTask("test") {
            @Override
            public void execute() {
                bodyThread.set(Thread.currentThread());
                bodyDone.countDown();
                throw failure;
            }

            @Override
            public void callBack(Exception e) {
                callbackThread.set(Thread.currentThread());
                delivered.set(e);
            }
        });
        assertTrue(bodyDone.await(5, TimeUnit.SECONDS));
        long end = System.currentTimeMillis() + 5000;
        while (callbackThread.get() == null && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(10);
        }
        assertNotSame(Looper.getMainLooper().getThread(), bodyThread.get());
        assertSame(Looper.getMainLooper().getThread(), callbackThread.get());
        assertSame(failure, delivered.get());
    }

    @Test
    public void applicationStartSetsAppContextAndSettingsSurviveANewStore() {
        assertSame(RuntimeEnvironment.getApplication(), AppContext.context);
        new SettingsStore(AppContext.context, "shared_base_test").putString("token", "abc");
        SettingsStore reopened = new SettingsStore(AppContext.context, "shared_base_test");
        assertEquals("abc", reopened.getString("token", ""));
        assertFalse(reopened.contains("missing"));
    }

    @Test
    public void trackedEventReachesTheStatsSinkWithItsParameters() {
        StatsManager.events.clear();
        new EventTracker(AppContext.context, "page_in", Collections.singletonMap("pve_cur", "/Home"), null).track();
        assertEquals(1, StatsManager.events.size());
        assertEquals("page_in", StatsManager.events.get(0).name);
        assertEquals("/Home", StatsManager.events.get(0).params.get("pve_cur"));
    }
}
