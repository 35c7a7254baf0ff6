package task;

/**
 * A named task for {@link TaskExecutor}: its body {@link #execute()} runs on the background pool after
 * its delay, then {@link #callBack(Exception)} gets the outcome on the main thread.
 */
public abstract class MainTask implements Runnable {
    public String name;
    public long delay;

    public MainTask() {
    }

    public MainTask(String name) {
        this.name = name;
    }

    public MainTask(long delay) {
        this.delay = delay;
    }

    public abstract void execute() throws Exception;

    public void callBack(Exception e) {
    }

    @Override
    public void run() {
        Exception error = null;
        try {
            execute();
        } catch (Exception e) {
            error = e;
        }
        final Exception result = error;
        TaskExecutor.post(() -> callBack(result));
    }

    /**
     * A task with work on the background pool ({@link #execute()}) and work on the main thread
     * ({@link #callback()}) after it.
     */
    public abstract static class ExecutorTask extends MainTask {
        public ExecutorTask() {
        }

        public ExecutorTask(long delay) {
            super(delay);
        }

        @Override
        public void execute() throws Exception {
        }

        public void callback() {
        }

        @Override
        public void callBack(Exception e) {
            callback();
        }
    }
}
