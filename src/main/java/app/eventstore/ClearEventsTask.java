/*
 * Clears stored events. Under the lock of the EventDatabase singleton it deletes every row of the
 * events table and logs any failure. It then deletes the self_checker file from the app's files
 * directory and ignores errors there.
 */
package app.eventstore;

import android.content.Context;

import task.MainTask;

import java.io.File;

import app.ad.event.EventDatabase;

import logging.Logger;

public final class ClearEventsTask extends MainTask {

    public final Context context;

    public ClearEventsTask(Context context) {
        this.context = context;
    }

    @Override
    public final void execute() {
        EventDatabase eventDatabase = EventDatabase.getInstance();
        // Locking the singleton keeps this delete from overlapping loadEvents, which reads the
        // same table under the same lock.
        synchronized (eventDatabase) {
            try {
                eventDatabase.database = eventDatabase.getWritableDatabase();
                eventDatabase.database.delete("events", null, null);
            } catch (Exception e) {
                Logger.error("AD.automator.DB", "#clear failed!", e);
            }
        }
        try {
            // File.delete returns false rather than throwing when the file is absent, so a missing
            // checker file is not an error.
            new File(this.context.getFilesDir(), "self_checker").delete();
        } catch (Exception e) {
        }
    }
}
