/*
 * When executed, this task runs HighPriorityWorker's dispatch with the "EXIT" tag, which skips the
 * network monitor check and the config sync.
 */
package work;

import android.content.Context;

import task.MainTask;

/**
 * Exit Task
 */
public final class ExitTask extends MainTask {
    /**
     * Context object.
     */
    public final Context context;

    /**
     * @param context context
     */
    public ExitTask(Context context, String url) {
        this.context = context;
    }

    @Override
    public final void execute() throws Exception {
        HighPriorityWorker.dispatchWork(context, "EXIT");
    }
}
