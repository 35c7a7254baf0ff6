package task;

import android.os.Handler;
import android.os.Looper;

import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.TimeUnit;

/**
 * Runs task bodies on a background pool and their callbacks on the main thread, after the delays
 * that callers give. The priority that some callers pass is not used: one pool serves all tasks.
 */
public class TaskExecutor {
    private static final TaskExecutor INSTANCE = new TaskExecutor();
    private static final Handler MAIN = new Handler(Looper.getMainLooper());
    private static final ScheduledExecutorService POOL = Executors.newScheduledThreadPool(4, r -> {
        Thread thread = new Thread(r, "TaskExecutor");
        thread.setDaemon(true);
        return thread;
    });

    public static TaskExecutor getInstance() {
        return INSTANCE;
    }

    public void submit(Runnable task, int priority) {
        execute(task);
    }

    public void execute(Runnable task, int priority) {
        execute(task);
    }

    /** Runs a task on the pool, after its delay if it is a {@link MainTask}. */
    public static void execute(Runnable task) {
        long delay = task instanceof MainTask ? ((MainTask) task).delay : 0L;
        POOL.schedule(task, delay, TimeUnit.MILLISECONDS);
    }

    public static void submit(Runnable task) {
        execute(task);
    }

    /** Runs a long-lived task (one that loops until told to stop) on a thread of its own. */
    public static void executeSingle(Runnable task) {
        Thread thread = new Thread(task, "TaskExecutor-single");
        thread.setDaemon(true);
        thread.start();
    }

    /** Runs a runnable on the main thread. */
    public static void post(Runnable task) {
        MAIN.post(task);
    }

    /**
     * Runs the body on the pool after backgroundDelay, then its callback on the main thread after
     * uiDelay more; a {@link Callback} has only the main-thread part.
     */
    public static void schedule(final TaskBody task, long backgroundDelay, final long uiDelay) {
        if (task instanceof Callback) {
            MAIN.postDelayed(() -> task.callback(null), backgroundDelay + uiDelay);
            return;
        }
        POOL.schedule(() -> {
            Exception error = null;
            try {
                task.execute();
            } catch (Exception e) {
                error = e;
            }
            final Exception result = error;
            MAIN.postDelayed(() -> task.callback(result), uiDelay);
        }, backgroundDelay, TimeUnit.MILLISECONDS);
    }

    public static void execute(TaskBody task, long backgroundDelay, long uiDelay) {
        schedule(task, backgroundDelay, uiDelay);
    }

    public static void submit(TaskBody task, long backgroundDelay, long uiDelay) {
        schedule(task, backgroundDelay, uiDelay);
    }

    public static void exec(TaskBody task, long backgroundDelay, long uiDelay) {
        schedule(task, backgroundDelay, uiDelay);
    }

    public static void run(TaskBody task, long backgroundDelay, long uiDelay) {
        schedule(task, backgroundDelay, uiDelay);
    }

    /** Work on the pool ({@link #execute()}) and its outcome on the main thread. */
    public abstract static class TaskBody {
        public abstract void execute() throws Exception;

        public void callback(Exception e) {
        }
    }

    /** Main-thread work only. */
    public abstract static class Callback extends TaskBody {
        @Override
        public void execute() {
        }

        @Override
        public abstract void callback(Exception e);
    }

    public abstract static class TaskCallback extends Callback {
    }

    /** A named {@link MainTask}. */
    public abstract static class Task extends MainTask {
        public Task(String name) {
            super(name);
        }
    }
}
