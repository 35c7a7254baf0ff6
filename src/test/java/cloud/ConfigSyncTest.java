package cloud;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import android.content.Context;

import androidx.work.WorkInfo;
import androidx.work.WorkManager;


import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.List;

import remoteconfig.RemoteConfig;
import startup.AppStartTask;

@RunWith(RobolectricTestRunner.class)
public class ConfigSyncTest {

    @Test
    public void appStartSchedulesThePeriodicCloudSync() throws Exception {
        Context app = RuntimeEnvironment.getApplication();
        AppStartTask task = new AppStartTask();
        task.context = app;
        task.run();

        List<WorkInfo> work = WorkManager.getInstance(app).getWorkInfosForUniqueWork("Cloud").get();
        assertFalse(work.isEmpty());
        assertEquals(WorkInfo.State.ENQUEUED, work.get(0).getState());
    }

    @Test
    public void savedCloudConfigIsWhatRemoteConfigAnswers() throws Exception {
        JSONObject data = new JSONObject().put("config_version", "7")
                .put("common_config", new JSONObject().put("show_wall", "true").toString());
        ConfigCache.getInstance().saveRequestData(RuntimeEnvironment.getApplication(), data);

        assertEquals("7", ConfigCache.getConfigVersion());
        assertEquals(true, RemoteConfig.getBoolean("show_wall"));
        assertEquals("true", RemoteConfig.getRemoteConfig().getAll().get("show_wall").asString());
        assertEquals(false, RemoteConfig.getBoolean("missing"));
    }
}
