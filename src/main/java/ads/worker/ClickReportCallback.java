/*
 * Relays the result of a click tracker request to an optional listener and records it as a CLICK
 * tracker-URL stat, along with the time since the request started.
 */
package ads.worker;

import android.text.TextUtils;

import app.cpi.ReportHelper;
import san.event.EventType;
import ad.tracking.StatsReporter;

public final class ClickReportCallback implements ReportHelper.ResultCallback {
    public final UrlReporter adUnit;
    public final UrlReporter.ResultCallback listener;
    public final long startTime;
    public final String placementId;
    public final String adType;
    public ClickReportCallback(UrlReporter adUnit, UrlReporter.ResultCallback listener, long startTime, String placementId, String adType) {
        this.adUnit = adUnit;
        this.listener = listener;
        this.startTime = startTime;
        this.placementId = placementId;
        this.adType = adType;
    }

    @Override
    public final void onSuccess(String str) {
        if (this.listener != null) {
            // The listener's flag means "failed": it gets false here on success and true in
            // onFailed.
            this.listener.onResult(false);
        }
        // Reports the wall-clock milliseconds since startTime (for example 1450 minus 1000 gives
        // 450) and whether adUnit has a non-empty user agent; adUnit must be non-null here,
        // although listener may be null.
        StatsReporter.reportTrackerUrl(EventType.CLICK, ActionTracker.lookup(this.placementId), "success", 0, System.currentTimeMillis() - this.startTime, this.adType, TextUtils.isEmpty(this.adUnit.userAgent) ^ true, this.placementId);
    }

    @Override
    public final void onFailed() {
        if (this.listener != null) {
            this.listener.onResult(true);
        }
        StatsReporter.reportTrackerUrl(EventType.CLICK, ActionTracker.lookup(this.placementId), "failed", 0, System.currentTimeMillis() - this.startTime, this.adType, TextUtils.isEmpty(this.adUnit.userAgent) ^ true, this.placementId);
    }
}
