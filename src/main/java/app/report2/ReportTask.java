/*
 * Runs a report send on AdRecordStore as a MainTask. execute passes the stored payload and
 * callback to sendReport, and steps the static fields flowCounter and flowState, which
 * ReportTaskReverse also updates. The send happens before any branch, so it runs whatever the
 * counters hold. The counters only decide whether execute returns or throws afterward.
 */
package app.report2;

import task.MainTask;

import java.util.Objects;

import report.ReportPayload;

public final class ReportTask extends MainTask {
    public final AdRecordStore store;
    public final ReportPayload message;
    public final AdRecordStore.Callback callback;

    public ReportTask(AdRecordStore store, ReportPayload message, AdRecordStore.Callback callback) {
        this.store = store;
        this.message = message;
        this.callback = callback;
    }

    // Returns normally only when both branch steps come out odd; every other path throws a NullPointerException.
    @Override
    public final void execute() {
        AdRecordStore store = this.store;
        ReportPayload message = this.message;
        AdRecordStore.Callback callback = this.callback;
        // flowState is set to (flowCounter + 35) mod 128 before the send. For example, flowCounter
        // 0 gives step 35 and flowState 35; 35 is odd, so evenFlag is 0.
        int step = AdRecordStore.flowCounter + 35;
        AdRecordStore.flowState = step % 128;
        int evenFlag = step % 2 == 0 ? 1 : 0;
        store.sendReport(message, callback);
        if (evenFlag == 0) {
            // Continuing that example, nextStep is 0 + 51 = 51 and flowState becomes 51. The odd
            // value selects 24, so execute returns.
            int nextStep = AdRecordStore.flowCounter + 51;
            AdRecordStore.flowState = nextStep % 128;
            if ((nextStep % 2 == 0 ? 26 : 24) != 26) {
                return;
            }
            try {
                Objects.requireNonNull(null);
                throw null;
            } catch (Throwable e) {
                throw e;
            }
        }
        try {
            Objects.requireNonNull(null);
            throw null;
        } catch (Throwable e) {
            throw e;
        }
    }
}
