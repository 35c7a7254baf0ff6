package work;

import android.content.Context;

import androidx.annotation.NonNull;
import androidx.annotation.WorkerThread;

import java.util.TimerTask;

import ad.sdk.support.AppContext;

/**
 * Named timer task. WorkerBalancer groups tasks by name so that the REPLACE policy can cancel
 * earlier ones.
 */
public abstract class WorkerTask extends TimerTask {
    /**
     * Task tag.
     */
    public final String tag;
    /**
     * Task name.
     */
    public final String workerName;

    /**
     * @param context Context Object
     * @param name    Task name
     * @param tag     Task tag
     */
    public WorkerTask(@NonNull Context context, @NonNull String name, String tag) {
        // Hold global context.
        AppContext.init(context);
        this.workerName = name;
        this.tag = tag;
    }


    @Override
    public void run() {
        // Runs on the timer's background thread, passing the tag fixed at construction on every
        // run.
        doWork(tag);
    }

    @WorkerThread
    public abstract void doWork(String tag);
}
