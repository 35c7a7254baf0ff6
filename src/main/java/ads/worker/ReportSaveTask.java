/*
 * Delayed executor task that, when it fires, asks the click dispatcher to open one ad record's
 * fallback URLs, using the context held by the given AdPreloadTask.
 */
package ads.worker;

import app.report2.AdRecord;
import dispatch.ClickDispatcher;
import task.MainTask.ExecutorTask;

public final class ReportSaveTask extends ExecutorTask {
    public final AdPreloadTask cacheOwner;
    public final AdRecord record;

    public ReportSaveTask(AdPreloadTask cache, long j, AdRecord record) {
        super(j);
        this.cacheOwner = cache;
        this.record = record;
    }

    @Override
    public final void callback() {
        int i2 = AdPreloadTask.sTaskCounter + 79;
        AdPreloadTask.sTaskIndex = i2 % 128;
        int i3 = i2 % 2;
        // The preload task's context is read when the callback fires, not when this task is built.
        ClickDispatcher.getInstance().openFallbackUrls(this.cacheOwner.context, this.record);
        int i4 = AdPreloadTask.sTaskIndex + 41;
        AdPreloadTask.sTaskCounter = i4 % 128;
        int i5 = i4 % 2;
    }
}
