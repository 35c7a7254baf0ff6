package ad.precache;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.util.Collections;

import ad.sdk.support.AppContext;
import localserver.LocalServer;
import repository.TaskRepository;
import san.model.AdData;
import san.model.CacheRequest;

/** The precache's cleanup: the files that the engine downloaded are deleted and its records forgotten. */
@RunWith(RobolectricTestRunner.class)
public class CacheCleanupTaskTest {

    @Test
    public void cleanupDeletesThePrecachedFilesAndForgetsThem() throws Exception {
        AppContext.init(RuntimeEnvironment.getApplication());
        String url = LocalServer.start().url() + "/mads/creative/9901.png";
        AdCacheManager.Holder.INSTANCE.enqueue(Collections.singletonList(new CacheRequest(url, 1, 0, "PIC", null)), null, 0);
        File file = null;
        for (int i = 0; i < 200 && file == null; i++) {
            Thread.sleep(25);
            for (AdData record : TaskRepository.getInstance().getAll()) {
                file = record.url.equals(url) ? new File(record.path) : file;
            }
        }
        assertTrue(file != null && file.exists() && CacheLocator.isRemote(url));

        new CacheCleanupTask().execute();

        assertFalse(file.exists());
        assertFalse(CacheLocator.isRemote(url));
        assertTrue(TaskRepository.getInstance().getAll().isEmpty());
    }
}
