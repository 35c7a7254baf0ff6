package tracking;

import java.util.ArrayList;
import java.util.List;

import ads.worker.UrlReportTask;
import san.action.ActionType;
import task.TaskExecutor;

/** Fires the VAST tracking URLs of an ad video. */
public final class TrackingReporter {

    /** Reports video tracking URLs, with the play position (ms) put in for the [CONTENTPLAYHEAD] macro. */
    public static void reportUrls(List<String> urls, int position, String placementId) {
        if (urls == null || urls.isEmpty()) {
            return;
        }
        String playhead = String.format(java.util.Locale.US, "%02d:%02d:%02d.%03d",
                position / 3600000, position / 60000 % 60, position / 1000 % 60, position % 1000);
        List<String> list = new ArrayList<>();
        for (String url : urls) {
            list.add(url.replace("[CONTENTPLAYHEAD]", playhead));
        }
        reportTypedUrls(list, ActionType.VIDEO, placementId);
    }

    public static void reportTypedUrls(List<String> urls, ActionType type, String placementId) {
        if (urls == null || urls.isEmpty()) {
            return;
        }
        TaskExecutor.getInstance().submit(new UrlReportTask(urls, type, placementId), 2);
    }
}
