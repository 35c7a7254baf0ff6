/*
 * Delayed task (built with 1000L) that, when it fires, reloads the reporter's cached user agent
 * and clears its stale flag.
 */
package ads.worker;

import com.brivatix.utils.UserAgentUtil;

import task.MainTask.ExecutorTask;

public final class UaRefreshTimer extends ExecutorTask {
    public final UrlReporter reporter;

    public UaRefreshTimer(UrlReporter urlReporter) {
        super(1000L);
        this.reporter = urlReporter;
    }

    @Override
    public final void callback() {
        reporter.userAgent = UserAgentUtil.getUserAgent();
        reporter.stale = false;
    }
}
