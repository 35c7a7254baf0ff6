package web;

import java.util.LinkedHashMap;
import java.util.Map;

import ad.sdk.support.AppContext;
import com.melrora.base.core.stats.StatsManager;

/**
 * Records an event that a hybrid page names, with its value, as a stats event.
 */
public class WebEventHelper {

    public static void recordEvent(String name, String value) {
        Map<String, String> params = new LinkedHashMap<>();
        params.put("value", value);
        StatsManager.recordEvent(AppContext.context, name, params);
    }
}
