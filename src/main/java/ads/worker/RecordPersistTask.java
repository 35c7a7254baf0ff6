/*
 * Inserts one AdRecord into the store after the given delay, using the app-wide context rather
 * than one supplied by the caller.
 */
package ads.worker;

import ad.sdk.support.AppContext;
import app.report2.AdRecordStore;
import task.MainTask;
import records.AdRecord;

public final class RecordPersistTask extends MainTask.ExecutorTask {
    public final AdRecord record;

    public RecordPersistTask(long delay, AdRecord record) {
        super(delay);
        this.record = record;
    }

    @Override
    public final void callback() {
        AdRecordStore.getInstance(AppContext.context).insertRecord(this.record);
    }
}
