/*
 * Reports a newly added package with its version name, version code and the milliseconds elapsed
 * since startTime. Any exception is caught and dropped, so a failure sends no report.
 */
package app.install;

import android.content.Context;
import android.content.pm.PackageInfo;

import ad.tracking.StatsReporter;
import ads.worker.AdUtils;
import task.MainTask;

public final class PackageInfoTask extends MainTask {
   public final long startTime;
   public final String packageName;
   public final Context context;

   @Override
   public final void execute() {
      try {
         PackageInfo pi = AdUtils.getPackageInfo(this.context, this.packageName);
         if(pi != null) {
            // The delay is measured from the startTime passed in at construction up to now.
            StatsReporter.reportPackageAdded(this.packageName, pi.versionName, pi.versionCode, System.currentTimeMillis() - this.startTime);
         } else {
            // With no package info available, an empty version name and code 0 are reported.
            StatsReporter.reportPackageAdded(this.packageName, "", 0, System.currentTimeMillis() - this.startTime);
         }
      } catch (Exception e) {
      }

   }

   public PackageInfoTask(String name, Context context, String packageName, long startTime) {
      super(name);
      this.context = context;
      this.packageName = packageName;
      this.startTime = startTime;
   }
}
