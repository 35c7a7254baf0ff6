package ads.worker;

import com.brivatix.utils.UserAgentUtil;

import tasks.MainTask.ExecutorTask;

public final class UaRefreshTimer extends ExecutorTask {
    public final UrlReporter reporter;

    public UaRefreshTimer(UrlReporter urlReporter) {
        super(1000L);
        this.reporter = urlReporter;
    }

    @Override
    public final void onExecute() {
        reporter.userAgent = UserAgentUtil.getUserAgent();
        reporter.stale = false;
    }
}
