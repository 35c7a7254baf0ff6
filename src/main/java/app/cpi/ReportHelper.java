package app.cpi;

import com.brivatix.utils.UserAgentUtil;

/** Shared pieces of the CPI url reporting: the click-result callback and the one-time set-up of the sender. */
public final class ReportHelper {
    public static int counter;
    public static int state;
    private static volatile String userAgent;

    /** Told where a followed click url ended, or that it failed. */
    public interface ResultCallback {
        void onSuccess(String url);

        void onFailed();
    }

    /** Tag handed to a report task along with its urls. */
    public interface Marker {
    }

    /** Reads the user agent the report requests are sent with, once. */
    public static void ensureInit() {
        if (userAgent == null) {
            userAgent = UserAgentUtil.getUserAgent();
        }
    }

    public static String getUserAgent() {
        ensureInit();
        return userAgent;
    }
}
