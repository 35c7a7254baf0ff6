package tracking;

import com.melrora.base.core.stats.StatsManager;

import java.util.LinkedHashMap;
import java.util.Map;

/** Reports a one-value event (a name and its value) to the stats sink. */
public class EventReporter {

    public static class Builder {
        public String name;
        public String value;

        public void report() {
            Map<String, String> params = new LinkedHashMap<>();
            params.put("value", value);
            StatsManager.recordEvent(StatsManager.context, name, params);
        }
    }
}
