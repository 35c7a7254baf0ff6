package report;

import java.util.LinkedHashMap;
import java.util.Map;

import ad.sdk.support.AppContext;
import com.melrora.base.core.stats.StatsManager;

/** Reports a caught exception, with the place it was caught, as a stats event. */
public class ExceptionReporter {

    public static void report(Throwable e, String where) {
        Map<String, String> params = new LinkedHashMap<>();
        params.put("where", where);
        params.put("exception", e.getClass().getName());
        params.put("message", e.getMessage());
        StatsManager.recordEvent(AppContext.context, "Exception", params);
    }
}
