package tracking;

import android.content.Context;

import com.melrora.base.core.stats.StatsManager;

import java.util.LinkedHashMap;
import java.util.Map;

/** A stats event handed to the stats sink, either at once (send) or as a background task (run). */
public class StatsEvent implements Runnable {
    public final String taskName;
    public final Context context;
    public final String name;
    public final Map<String, Object> params = new LinkedHashMap<>();

    public StatsEvent(String taskName, Context context, String name, Map<String, ?> params) {
        this.taskName = taskName;
        this.context = context;
        this.name = name;
        if (params != null) {
            this.params.putAll(params);
        }
    }

    // label: the event's one-word value, kept as the "label" parameter
    public StatsEvent(String taskName, Context context, String name, String label, Map<String, ?> params) {
        this(taskName, context, name, params);
        this.params.put("label", label);
    }

    public StatsEvent(Context context, String name, Map<String, ?> params, Map<String, ?> extras) {
        this(null, context, name, params);
        if (extras != null) {
            this.params.putAll(extras);
        }
    }

    @Override
    public void run() {
        StatsManager.recordEvent(context, name, params);
    }

    public void send() {
        run();
    }
}
