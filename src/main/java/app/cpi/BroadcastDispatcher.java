package app.cpi;

import ad.sdk.support.AppContext;
import app.wakeup.WakeUpStats;
import task.MainTask;
import task.TaskExecutor;

/** Hands a system broadcast or worker run, by its short name (ScreenOn, PackageAdded...), to the wake-up stats. */
public class BroadcastDispatcher {
    public static void dispatch(boolean now, final String type) {
        MainTask task = new MainTask("Broadcast." + type) {
            @Override
            public void execute() {
                WakeUpStats.dispatchBroadcast(AppContext.context, type);
            }
        };
        if (now) {
            task.run();
        } else {
            TaskExecutor.getInstance().submit(task, 2);
        }
    }
}
