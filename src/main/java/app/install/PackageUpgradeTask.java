package app.install;

import android.content.Context;
import android.content.pm.PackageInfo;

import ad.tracking.StatsReporter;
import ads.worker.AdUtils;
import task.MainTask;

/** A package added again after its removal (an update): reports it with its new version (the old one is no longer known). */
public final class PackageUpgradeTask extends MainTask {
   public final Context context;
   public final String packageName;

   public PackageUpgradeTask(String name, Context context, String packageName) {
      super(name);
      this.context = context;
      this.packageName = packageName;
   }

   @Override
   public final void execute() {
      PackageInfo pi = AdUtils.getPackageInfo(this.context, this.packageName);
      StatsReporter.reportPackageUpgraded(this.packageName, pi == null ? "" : pi.versionName, pi == null ? 0 : pi.versionCode, "", 0);
   }
}
