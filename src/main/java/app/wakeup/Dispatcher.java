package app.wakeup;

import android.os.Handler;
import android.os.Looper;

import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.List;

import ad.sdk.support.AppContext;
import prefs.SettingsStore;

/**
 * The wake-up heartbeat: while a page of the app is open it beats every 75 s (HeartbeatRunnable). Each beat
 * keeps the open pages (prefs_wake_up "pages") and counts as the process's wake-up; it stops when the last page goes.
 */
public class Dispatcher {
    private static final Dispatcher INSTANCE = new Dispatcher();

    public final Handler handler = new Handler(Looper.getMainLooper());
    public int tick;
    public long interval;
    public final List<Page> pages = new ArrayList<>();

    /** An open page and when it opened. */
    public static class Page {
        public String name;
        public long time;

        public Page(String name, long time) {
            this.name = name;
            this.time = time;
        }
    }

    public static Dispatcher getInstance() {
        return INSTANCE;
    }

    public synchronized void onPageStart(String name) {
        pages.add(new Page(name, System.currentTimeMillis()));
        if (pages.size() == 1) {
            handler.post(new HeartbeatRunnable(this));
        }
    }

    public synchronized void onPageEnd(String name) {
        for (int i = pages.size() - 1; i >= 0; i--) {
            if (pages.get(i).name.equals(name)) {
                pages.remove(i);
                break;
            }
        }
        if (pages.isEmpty()) {
            handler.removeCallbacksAndMessages(null);
        }
    }

    public static void beat(Dispatcher dispatcher) {
        String top;
        synchronized (dispatcher) {
            new SettingsStore(AppContext.context, "prefs_wake_up")
                    .putString("pages", new Gson().toJson(dispatcher.pages, new PageListTypeToken(dispatcher).getType()));
            top = dispatcher.pages.isEmpty() ? null : dispatcher.pages.get(dispatcher.pages.size() - 1).name;
        }
        WakeUpStats.triggerWakeUp(AppContext.context, "heartbeat", top);
    }
}
