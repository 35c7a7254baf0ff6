/*
 * A MainTask that abandons one AdData download. Unless the record was cancelled or no MediaSource
 * is set, it resets the record, drops it from the source's task store, starts the next task and
 * reports LoadError 19 to the owner's errorHandler.
 */
package ad.precache;

import san.error.LoadError;
import san.model.AdData;
import task.MainTask;

public final class DispatchTask extends MainTask {


    public final AdCacheManager owner;
    public final MediaSource source;
    public final AdData record;

    public DispatchTask(AdCacheManager owner, long timeout, MediaSource source, AdData record) {
        super(timeout);
        this.owner = owner;
        this.source = source;
        this.record = record;
    }

    @Override
    public final void execute() {
        if (source == null || record.cancelled.get()) {
            return;
        }

        // An exception stops the remaining steps silently.
        try {
            record.reset();
            source.taskStore.remove(record);
            source.scheduleNext();

            if (owner.errorHandler != null) {
                owner.errorHandler.onError(record, new LoadError(19));
            }
        } catch (Exception e) {
        }
    }
}
