package app.install;

import ads.worker.AdUtils;
import logging.Logger;
import task.MainTask;

/** After each package event: notes how many user and system apps are now installed (the counts the CPI stats send). */
public final class PackageScanTask extends MainTask {
   public PackageScanTask() {
      super("CPIReceiver.Scan");
   }

   @Override
   public final void execute() {
      Logger.debug("PkgReceiver", "installed apps: " + AdUtils.getInstalledCount() + ", system apps: " + AdUtils.getOtherInstalledCount());
   }
}
