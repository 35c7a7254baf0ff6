/*
 * Singleton listener that reacts only to the "r_p" event. It queues a cloud sync, then applies
 * flags found by substring in the "exfo" string of the "puppy" store, so several flags can act in
 * one call. "ac_on" and "ac_off" set EventDatabase.adChoiceEnabled, "ac_clear" queues a
 * ClearEventsTask, and "ac_check" runs a FlushEventsTask.
 */
package app.settings;

import app.ad.event.EventDatabase;
import android.content.Context;
import android.os.Looper;
import android.text.TextUtils;
import cloud.ConfigCache;
import cloud.SyncTask;
import events.Listener;
import app.eventstore.ClearEventsTask;
import app.eventstore.FlushEventsTask;
import ad.sdk.support.AppContext;
import prefs.SettingsStore;
import task.MainTask;
import task.TaskExecutor;

public final class PuppyStateListener implements Listener {

    public static final PuppyStateListener INSTANCE = new PuppyStateListener();

    @Override
    public void onEvent(String event, Object data) {
        if (TextUtils.equals(event, "r_p")) {
            // Any exception from the sync, the store or the tasks is swallowed, so onEvent never
            // throws back to whoever raised the event.
            try {
                ConfigCache cloudCache = ConfigCache.getInstance();
                TaskExecutor.getInstance().submit(new SyncTask(cloudCache, "Cloud.sync", "PUPPY", true), 2);
                SettingsStore cache = new SettingsStore(AppContext.context, "puppy");
                String settings = cache.getString("exfo", "");
                // If both "ac_on" and "ac_off" appear, the later check wins and adChoiceEnabled
                // ends up false.
                if (settings.contains("ac_on")) {
                    EventDatabase.adChoiceEnabled = true;
                }
                if (settings.contains("ac_off")) {
                    EventDatabase.adChoiceEnabled = false;
                }
                if (settings.contains("ac_clear")) {
                    Context appContext = AppContext.context;
                    TaskExecutor.getInstance().submit(new ClearEventsTask(appContext), 2);
                }
                if (settings.contains("ac_check")) {
                    Context appContext = AppContext.context;

                    MainTask task = new FlushEventsTask(appContext);
                    // On the main looper the flush goes to the executor so it stays off the UI
                    // thread. On any other thread it runs inline.
                    if (Looper.myLooper() == Looper.getMainLooper()) {
                        TaskExecutor.getInstance().submit(task, 2);
                    } else {
                        task.run();
                    }
                }
            } catch (Exception ignored) {
            }
        }
    }
}
