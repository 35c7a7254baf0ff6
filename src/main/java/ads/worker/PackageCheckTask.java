package ads.worker;

import android.content.Context;
import android.os.AsyncTask;

import ad.tracking.StatsReporter;
import app.report2.AdRecordStore;
import records.AdRecord;

/** After PACKAGE_ADDED: when an ad record holds the package (the ad that was clicked), reports the CPI install. */
public final class PackageCheckTask extends AsyncTask<Void, Void, Void> {
    public final Context context;
    public final String packageName;
    public final long timestamp;

    public PackageCheckTask(Context context, String packageName, long timestamp) {
        this.context = context;
        this.packageName = packageName;
        this.timestamp = timestamp;
    }

    @Override
    protected Void doInBackground(Void... voids) {
        AdRecord record = AdRecordStore.getInstance(context).findAdRecordByPackage(packageName);
        if (record != null && AdUtils.isInstalled(context, packageName)) {
            StatsReporter.reportCpiInstalled(record.packageName, packageName, 1, record.pid, record.creativeId);
        }
        return null;
    }
}
