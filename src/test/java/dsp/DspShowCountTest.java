package dsp;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.concurrent.ArrayBlockingQueue;
import java.util.concurrent.BlockingQueue;
import java.util.concurrent.TimeUnit;

import ad.sdk.support.AppContext;

/** The own DSP's show counters (Room "dsp_carousel"): once shown up to its daily cap, a resource is refused. */
@RunWith(RobolectricTestRunner.class)
public class DspShowCountTest {

    static boolean allowed(String resourceId, Integer dayLimit) throws InterruptedException {
        final BlockingQueue<Boolean> answer = new ArrayBlockingQueue<>(1);
        DspDataHelper.getInstance().loadDspData(resourceId, dayLimit, null, null, answer::add);
        return answer.poll(10, TimeUnit.SECONDS);
    }

    @Test
    public void aResourceShownUpToItsDailyCapIsRefused() throws Exception {
        AppContext.init(RuntimeEnvironment.getApplication());
        DspDataHelper helper = DspDataHelper.getInstance();
        helper.initDao("dsp_carousel");
        assertTrue(allowed("splash", 1));
        helper.setShowLimits("splash", 1, null);
        for (int i = 0; i < 200 && (helper.showDataMap.get("splash") == null || helper.dataMap.get("splash") == null); i++) {
            Thread.sleep(25);
        }
        assertFalse(allowed("splash", 1));
    }
}
