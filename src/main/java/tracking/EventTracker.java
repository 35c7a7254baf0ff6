package tracking;

import android.content.Context;

import com.melrora.base.core.stats.StatsManager;

import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Random;

/** One stats event (name and parameters) for the stats sink, plus the static helpers that send one at once. */
public class EventTracker {
    private static final Random RANDOM = new Random();

    public final Context context;
    public final String name;
    public final Map<String, Object> params = new LinkedHashMap<>();

    public EventTracker(Context context, String name, Map<String, ?> params, Map<String, ?> extras) {
        this.context = context;
        this.name = name;
        if (params != null) {
            this.params.putAll(params);
        }
        if (extras != null) {
            this.params.putAll(extras);
        }
    }

    public void send() {
        StatsManager.recordEvent(context, name, params);
    }

    public void track() {
        send();
    }

    public void report() {
        send();
    }

    // rate: the share of events kept, in percent
    public static void sendEvent(Context context, String name, Map<String, ?> params, int rate) {
        if (rate < 100 && RANDOM.nextInt(100) >= rate) {
            return;
        }
        StatsManager.recordEvent(context, name, params);
    }

    public static void track(String name) {
        StatsManager.recordEvent(StatsManager.context, name, null);
    }

    public static void trackEvent(String token) {
        track(token);
    }

    public static void record(String token) {
        track(token);
    }
}
