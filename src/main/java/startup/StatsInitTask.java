package startup;

import android.content.Context;

public class StatsInitTask extends launch.LaunchTask {

    public final int taskId;

    public StatsInitTask(int taskId) {
        this.taskId = taskId;
    }

    @Override
    public int getProcessType() {
        return 0;
    }

    @Override
    public void run() {
        switch (taskId) {
            case 0:
                // Init
                Context appContext = ad.sdk.support.AppContext.context;
                statsconfig.StatsConfig config = new statsconfig.StatsConfig();
                com.melrora.base.core.stats.StatsManager.context = appContext;
                com.melrora.base.core.stats.StatsManager.config = config;
                flags.StatsFlags.pendingInit = false;
                break;

            default:
                // PushInit
                push.PushManager.getInstance().registerHandler("push_cmd", new pushcmd.PushCommandHandler());
                push.PushManager.getInstance().init(this.context);
                push.PushManager pushManager = push.PushManager.getInstance();
                Context taskContext = this.context;
                try {
                    pushManager.lock.readLock().lock();
                    for (push.PushChannel channel : pushManager.channels.values()) {
                        channel.refreshToken(taskContext);
                    }
                } catch (Exception e) {
                    logging.Logger.log(6, "PushManager", "refreshMiPushToken ", e);
                } finally {
                    pushManager.lock.readLock().unlock();
                }
                break;
        }
    }
}
