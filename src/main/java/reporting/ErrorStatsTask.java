package reporting;

import android.content.Context;

import com.melrora.base.core.stats.StatsManager;

/**
 * Reports an error message, off the main thread, as an exception stats event.
 */
public class ErrorStatsTask implements Runnable {
    public final String name;
    private final Context context;
    private final String message;

    public ErrorStatsTask(String name, Context context, String message) {
        this.name = name;
        this.context = context;
        this.message = message;
    }

    @Override
    public void run() {
        StatsManager.logException(context, new IllegalStateException(message));
    }
}
