package work;

import android.content.Context;

import androidx.annotation.NonNull;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Timer;

import task.TaskExecutor;
import san.work.WorkPolicy;
import ads.fullscreen.StatsTracker;
import ad.sdk.support.AdRequestHelper;
import ad.sdk.support.AppContext;

/**
 * Schedules periodic worker tasks.
 */
public final class WorkerBalancer {
    /**
     * Life Timer.
     */
    public final Timer timer = new Timer();
    /**
     * Timer tasks.
     */
    public final Map<String, List<WorkerTask>> tasksByName = new HashMap<>();
    /**
     * Flag of the first run.
     */
    public boolean firstRun = true;

    public WorkerBalancer(byte ignored) {
    }

    /**
     * Schedules the high priority worker.
     */
    public final void scheduleHighPriority(Context context, String tag) {
        synchronized (this) {
            // Get the work time interval.
            long interval = AdRequestHelper.getProvider().getLong(AppContext.context, "worker_interval_fore", 1800000L);
            // The first call always schedules. Later calls schedule only once StatsTracker reports
            // the stored time as expired, so calls made within the interval do nothing.
            if (firstRun || StatsTracker.isExpired(context, "high_priority_time", interval)) {
                firstRun = false;
                TaskExecutor.getInstance().submit(new ReportWorkTask("WorkerBalancer$reportResult", context, "high_priority_time"), 2);
                WorkerTask task = new HighPriorityWorker(context, "HighWork", tag);
                // REPLACE cancels every earlier "HighWork" task, so at most one stays scheduled.
                schedule(task, WorkPolicy.REPLACE, interval);
            }
        }
    }

    /**
     * Schedules a task, keeping or replacing the tasks of the same name.
     */
    private void schedule(@NonNull WorkerTask task, @NonNull WorkPolicy policy, long interval) {
        synchronized (this) {
            // Get all tasks by name.
            String workerName = task.workerName;
            List<WorkerTask> workerTasks = tasksByName.get(workerName);
            // A name seen for the first time gets a new list whatever the policy.
            if (workerTasks == null) {
                workerTasks = new ArrayList<>();
                workerTasks.add(task);
            } else if (policy == WorkPolicy.KEEP) {
                workerTasks.add(task);
            } else {
                // Cancel all tasks.
                for (WorkerTask oldTask : workerTasks) {
                    oldTask.cancel();
                }
                workerTasks.clear();
                workerTasks.add(task);
            }
            // Store tasks.
            tasksByName.put(workerName, workerTasks);
            // A delay of 0 runs the task at once and then every interval milliseconds on the
            // timer's single thread. Because a cancelled TimerTask cannot be scheduled again, a
            // new task object is needed each time. An interval of zero or less makes
            // Timer.schedule throw IllegalArgumentException.
            timer.schedule(task, 0, interval);
        }
    }

    /**
     * Holder of the shared instance.
     */
    public static final class InstanceHolder {
        /**
         * Holder-class idiom. The instance is created on first access, and class initialisation
         * makes that creation thread-safe.
         */
        public static final WorkerBalancer INSTANCE = new WorkerBalancer((byte) 0);
    }
}
