package work;

import android.content.Context;

import task.MainTask;
import prefs.SettingsStore;

/**
 * Stores the current time under a tag.
 */

public final class ReportWorkTask extends MainTask {
    /** Key of the stored time. */
    public final String tag;

    /**
     * Context Object
     */
    public final Context context;

    /**
     * @param tag Key of the stored time
     */
    public ReportWorkTask(String name, Context context, String tag) {
        super(name);
        this.context = context;
        this.tag = tag;
    }

    @Override
    public final void execute() {
        // Each run overwrites the previous time under the same key in the "background_worker"
        // store. WorkerBalancer passes the same "high_priority_time" key to
        // StatsTracker.isExpired.
        new SettingsStore(context.getApplicationContext(), "background_worker")
                .putLong(tag, System.currentTimeMillis());
    }
}
