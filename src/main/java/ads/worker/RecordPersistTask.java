package ads.worker;

import cache.AdCache;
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
        AdCache.save(this.record);
    }
}
