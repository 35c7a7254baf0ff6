package startup;

import app.config.CacheConfigProvider;

public class AppStartTask extends launch.LaunchTask {

    @Override
    public int getProcessType() {
        return 0;
    }

    @Override
    public void run() {
        synchronized (sdkstate.EventLock.class) {
            CacheConfigProvider.getInstance().scheduleCloudSync(this.context, "app_start");
        }
    }
}
