package startup;

import cacheconfig.CacheConfigProvider;

public class AppExitTask extends launch.LaunchTask {

    @Override
    public int getProcessType() {
        return 0;
    }

    @Override
    public void run() {
        synchronized (sdkstate.EventLock.class) {
            CacheConfigProvider.getInstance().handleEvent(this.context, "app_exit");
        }
    }
}
