package ad.tracking;

import java.util.HashMap;

/** Start time of each creative download, by url, so the download result event can carry how long it took. */
public final class DownloadTimer {
    public static final HashMap<String, Long> startTimes = new HashMap<>();
}
