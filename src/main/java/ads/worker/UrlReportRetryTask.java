/*
 * Submits one executor task per URL. Each task passes its URL, the shared ad info, the report type
 * and the app key to ActionTracker.report.
 */
package ads.worker;

import java.util.List;

import com.brivatix.utils.AdInfo;
import san.action.ActionType;
import task.MainTask;
import task.TaskExecutor;

public final class UrlReportRetryTask extends MainTask.ExecutorTask {
    public final List urls;
    public final ActionType reportType;
    public final String appKey;

    public UrlReportRetryTask(List list, ActionType type, String str) {
        this.urls = list;
        this.reportType = type;
        this.appKey = str;
    }

    @Override
    public final void callback() {
        // Ad info is read once, so every URL in the batch carries the same value; an empty list
        // submits nothing, and a non-String element throws ClassCastException partway through the
        // loop, after earlier URLs are already queued.
        final String adInfo = AdInfo.get();
        for (String url : (List<String>) this.urls) {
            TaskExecutor executor = TaskExecutor.getInstance();
            final String reportUrl = url;
            executor.submit(new MainTask("Report.Urls") {
                @Override
                public final void execute() {
                    String beforeEncode = reportUrl;
                    String ad_info = adInfo;

                    ActionTracker.report(beforeEncode, ad_info, reportType, appKey);
                }
            }, 2);
        }
    }
}
