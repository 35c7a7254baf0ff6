package report;

import org.json.JSONArray;

import java.util.LinkedHashMap;
import java.util.Map;

import com.melrora.base.core.stats.StatsManager;

/** Reports the installed packages that an ad request sent (collect_pre) as one stats event. */
public class PackageReporter {
    public static void report(JSONArray packages) {
        Map<String, String> params = new LinkedHashMap<>();
        params.put("count", String.valueOf(packages.length()));
        params.put("packages", packages.toString());
        StatsManager.recordEvent(StatsManager.context, "AD_PackageList", params);
    }
}
