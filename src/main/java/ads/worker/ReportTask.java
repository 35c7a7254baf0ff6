/*
 * Builds an ad record for an ad and a string, saves it in the record store, and passes it to stats
 * reporting only while the network is connected. Any exception along the way is swallowed.
 */
package ads.worker;

import monitor.NetworkMonitor;
import model.AdItem;
import ad.sdk.support.AppContext;
import ad.tracking.StatsReporter;
import records.AdRecord;
import app.report2.AdRecordStore;
import task.MainTask;

public final class ReportTask extends MainTask {
    public final AdItem adInfo;
    public final String url;

    public ReportTask(AdItem adItem, String str) {
        this.adInfo = adItem;
        this.url = str;
    }

    @Override
    public final void execute() {
        try {
            AdItem adItem = this.adInfo;
            String str = this.url;
            int i = ActionTracker.sCounter + 61;
            ActionTracker.sIndex = i % 128;
            int i2 = i % 2;
            // The url field goes in as the fourth createRecord argument, with null for the id and
            // referrer arguments.
            AdRecord record = ActionTracker.createRecord(adItem, null, null, str);
            int i3 = ActionTracker.sIndex + 13;
            ActionTracker.sCounter = i3 % 128;
            int i4 = i3 % 2;
            AdRecordStore.getInstance(AppContext.context).insertRecord(record);
            // When offline, the record is only saved. Because of the catch-all, an insert failure
            // also skips the report.
            if (NetworkMonitor.isConnected()) {
                StatsReporter.reportRecord(this.adInfo, record);
            }
        } catch (Exception unused) {
        }
    }
}
