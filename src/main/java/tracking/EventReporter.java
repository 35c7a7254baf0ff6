package tracking;

import com.melrora.base.core.stats.StatsManager;

import java.util.LinkedHashMap;
import java.util.Map;

/** Reports a one-value event (a name and its value), or a page event (show_ve, click_ve on a pve_cur page), to the stats sink. */
public class EventReporter {

    public static void reportEvent(String pveCur, String eventName) {
        Map<String, String> params = new LinkedHashMap<>();
        params.put("pve_cur", pveCur);
        StatsManager.recordEvent(StatsManager.context, eventName, params);
    }

    // a click on the page pveCur, with its extras
    public static void reportAction(String pveCur, Map<String, String> extras, int actionType) {
        Map<String, String> params = new LinkedHashMap<>();
        params.put("pve_cur", pveCur);
        params.put("action_type", String.valueOf(actionType));
        if (extras != null) {
            params.putAll(extras);
        }
        StatsManager.recordEvent(StatsManager.context, "click_ve", params);
    }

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
