/*
 * Splits a list of URLs into one background task per URL. When the callback runs, it fetches the
 * user agent once. Each submitted task then reports its URL with the shared event type and source,
 * and passes that URL's outcome to the optional callback. The callback can therefore be invoked
 * once per URL.
 */
package ads.worker;

import com.brivatix.utils.UserAgentUtil;

import java.util.List;

import san.event.EventType;
import task.MainTask;
import task.MainTask.ExecutorTask;
import task.TaskExecutor;
import ads.worker.UrlReporter.ResultCallback;

public final class UrlBatchTask extends ExecutorTask {
    public final List urls;
    public final EventType startInfo;
    public final String source;
    public final ResultCallback callback;

    public UrlBatchTask(List list, EventType startInfo, String str, ResultCallback resultCallback) {
        this.urls = list;
        this.startInfo = startInfo;
        this.source = str;
        this.callback = resultCallback;
    }

    @Override
    public final void callback() {
        // Read a single time here and shared by every task submitted below, rather than fetched
        // per URL.
        final String userAgent = UserAgentUtil.getUserAgent();
        for (final String url : (List<String>) urls) {
            TaskExecutor.getInstance().submit(new MainTask("Report.Urls") {
                @Override
                public final void execute() {
                    boolean success = ActionTracker.reportUrl(url, userAgent, UrlBatchTask.this.startInfo, UrlBatchTask.this.source);
                    ResultCallback callback = UrlBatchTask.this.callback;
                    if (callback != null) {
                        callback.onResult(success);
                    }
                }
            }, 2);
        }
    }
}
