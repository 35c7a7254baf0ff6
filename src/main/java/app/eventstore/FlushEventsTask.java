/*
 * Rebuilds the self_checker file from the stored events. It deletes the old file, then handles
 * each grouping in the order et, pid, rid, sid. For each one it loads groups with
 * EventStore.loadEvents and appends them as a section through writeCheckerFile.
 */
package app.eventstore;

import android.content.Context;

import task.MainTask;

import java.io.File;
import java.util.List;

import app.ad.event.EventGroup;

public final class FlushEventsTask extends MainTask {
    public final Context context;

    public FlushEventsTask(Context context) {
        this.context = context;
    }

    @Override
    public final void execute() {
        try {
            // Deleting first is required because writeCheckerFile appends; otherwise sections from
            // earlier runs would remain ahead of the new ones.
            new File(this.context.getFilesDir(), "self_checker").delete();
        } catch (Exception e) {
        }

        // Each loadEvents call queries the table again, so the four sections come from four
        // separate reads of up to 1000 rows each.
        List<EventGroup> groups = EventStore.loadEvents("et");
        EventStore.writeCheckerFile(this.context, "et", groups);
        groups = EventStore.loadEvents("pid");
        EventStore.writeCheckerFile(this.context, "pid", groups);
        groups = EventStore.loadEvents("rid");
        EventStore.writeCheckerFile(this.context, "rid", groups);
        groups = EventStore.loadEvents("sid");
        EventStore.writeCheckerFile(this.context, "sid", groups);
    }
}
