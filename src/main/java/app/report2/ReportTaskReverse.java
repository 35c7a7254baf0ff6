/*
 * Sends a reverse report on AdRecordStore as a MainTask. It reads flowState, writes flowCounter,
 * calls sendReverseReport, and then returns or throws depending on parity. It updates the same two
 * static fields as ReportTask, so running either task changes the branch the next one takes.
 */
package app.report2;

import task.MainTask;

import java.util.Objects;

import report.ReportPayload;

public final class ReportTaskReverse extends MainTask {
    public final AdRecordStore store;
    public final ReportPayload message;
    public final AdRecordStore.Callback callback;

    public ReportTaskReverse(AdRecordStore store, ReportPayload message, AdRecordStore.Callback callback) {
        this.store = store;
        this.message = message;
        this.callback = callback;
    }

    // Returns normally when the first branch step is even; otherwise throws a NullPointerException.
    @Override
    public final void execute() {
        AdRecordStore store = this.store;
        ReportPayload message = this.message;
        AdRecordStore.Callback callback = this.callback;
        // For example, flowState 0 gives step 75 and flowCounter 75; 75 is odd, so marker is 44
        // and execute throws after sending. flowState 1 gives 76, which is even, so marker is 6.
        int step = AdRecordStore.flowState + 75;
        AdRecordStore.flowCounter = step % 128;
        int marker = step % 2 != 0 ? 44 : 6;
        store.sendReverseReport(message, callback);
        if (marker != 44) {
            // On the even path flowState becomes (flowCounter + 37) mod 128; for example, 76 + 37
            // = 113.
            int nextStep = AdRecordStore.flowCounter + 37;
            AdRecordStore.flowState = nextStep % 128;
            int parity = nextStep % 2;
            return;
        }
        try {
            Objects.requireNonNull(null);
            throw null;
        } catch (Throwable e) {
            throw e;
        }
    }
}
