package launch;

import android.app.ActivityManager;
import android.content.Context;
import android.os.Process;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import logging.Logger;

/**
 * Runs the app's start-up tasks one after another, in the order they were added, on one background
 * thread. A task runs only in the process that its getProcessType() names (0: the main process).
 */
public class LaunchTaskRunner {
    public static final int PROCESS_MAIN = 0;

    private static final ExecutorService EXECUTOR = Executors.newSingleThreadExecutor(r -> {
        Thread thread = new Thread(r, "LaunchTask");
        thread.setDaemon(true);
        return thread;
    });

    private final Context context;
    private final List<LaunchTask> tasks = new ArrayList<>();

    public LaunchTaskRunner(Context context) {
        this.context = context.getApplicationContext() != null ? context.getApplicationContext() : context;
    }

    public LaunchTaskRunner add(LaunchTask task) {
        task.context = context;
        tasks.add(task);
        return this;
    }

    public void start() {
        final int processType = isMainProcess(context) ? PROCESS_MAIN : -1;
        final List<LaunchTask> list = new ArrayList<>(tasks);
        tasks.clear();
        EXECUTOR.execute(() -> {
            for (LaunchTask task : list) {
                if (task.getProcessType() != processType) {
                    continue;
                }
                long start = System.currentTimeMillis();
                try {
                    task.run();
                } catch (Exception e) {
                    Logger.log(6, "LaunchTask", task.getClass().getSimpleName() + " failed", e);
                }
                Logger.debug("LaunchTask", task.getClass().getSimpleName() + " done in "
                        + (System.currentTimeMillis() - start) + " ms");
            }
        });
    }

    static boolean isMainProcess(Context context) {
        ActivityManager manager = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
        List<ActivityManager.RunningAppProcessInfo> processes = manager == null ? null : manager.getRunningAppProcesses();
        if (processes != null) {
            for (ActivityManager.RunningAppProcessInfo info : processes) {
                if (info.pid == Process.myPid()) {
                    return context.getPackageName().equals(info.processName);
                }
            }
        }
        return true;
    }
}
