package app.cpi;

import java.util.HashMap;
import java.util.Map;

/** The CPI report of a portal ad's package: its id, name and extras (AdReportTask). */
public class CpiInfo {
    public String id;
    public String name;
    public final Map<String, String> extras = new HashMap<>();

    public void addExtra(String key, String value) {
        if (key != null && !key.isEmpty() && value != null) {
            extras.put(key, value);
        }
    }
}
