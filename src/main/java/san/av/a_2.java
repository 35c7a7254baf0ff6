package san.av;

import android.webkit.URLUtil;

/** VAST helper: branch counters and the tracking URL check. */
public final class a_2 {
    public static int a;
    public static int b;

    /** Whether a tracking URL can be reported. */
    public static boolean c(String url) {
        return URLUtil.isNetworkUrl(url);
    }
}
