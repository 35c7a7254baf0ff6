package cpi;

import java.util.List;

import ads.worker.ActionTracker;
import app.cpi.ReportHelper;
import san.event.EventType;
import task.MainTask;

/** Sends a list of CPI effect urls in the background. */
public class ReportUrlTask extends MainTask {
    public final List<String> urls;
    public final String adInfo;
    public final ReportHelper.Marker marker;

    public ReportUrlTask(String name, List urls, String adInfo, ReportHelper.Marker marker) {
        super(name);
        this.urls = urls;
        this.adInfo = adInfo;
        this.marker = marker;
    }

    @Override
    public void execute() {
        for (String url : this.urls) {
            ActionTracker.reportUrl(url, ReportHelper.getUserAgent(), EventType.CPI_EFFECT, this.adInfo);
        }
    }
}
