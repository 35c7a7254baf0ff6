/*
 * Handles one package-added event off the main thread. It first looks up the package's install
 * record; if that record came from the "ad" portal and has a deepLinkUrl extra, it schedules a
 * DeepLinkReportTask. It then uses the shared timestamp map from EventBus to act at most once per
 * package within seven days. A package already in the receiver's removedPackages list is treated
 * as an upgrade and gets a PackageUpgradeTask. Any other package is reported through
 * PackageInfoTask, may get an install-tracking report, and then starts PackageCheckTask.
 */
package app.install;

import android.content.Context;
import android.text.AndroidCharacter;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewConfiguration;

import ad.config.ConnectionUtil;
import ad.tracking.StatsReporter;
import ads.worker.PackageCheckTask;
import ads.worker.WorkerExecutor;
import app.report2.AdRecordStore;
import app.sync.SingleIntLock;
import monitor.NetworkMonitor;
import task.MainTask;
import task.TaskExecutor;
import v8.ConfigUtils;

import java.util.List;
import java.util.Objects;

import san.install.InstallRecord;

public final class DeepLinkTask extends MainTask {
   /**
    * 604800000 ms = 7 × 24 × 3600 × 1000, a seven-day window within which a repeat event for the
    * same package is ignored.
    */
   private static long timeFrame = 604800000L;
   public final EventBus receiver;
   public final Context context;
   public final String packageName;
   public final long timestamp;

   @Override
   public final void execute() throws Exception {
      InstallRecord result = AdRecordStore.getInstance(this.context).findInstallRecord(this.packageName, "");
      // All three checks must pass; a record from another portal, or one with an empty deep link,
      // schedules no deep-link report.
      if (result != null && "ad".equals(result.portal) && !TextUtils.isEmpty(result.getExtra("deepLinkUrl"))) {
         String deepLinkUrl = result.getExtra("deepLinkUrl");
         String deepLinkParams = result.getExtra("");
         String productId = result.getExtra("pid");
         String placementId = result.getExtra("placement_id");
         String creativeId = result.getExtra("creativeid");
         TaskExecutor executor = TaskExecutor.getInstance();
         DeepLinkReportTask task = new DeepLinkReportTask(deepLinkUrl, deepLinkParams, result, productId, placementId, creativeId);
         executor.submit(task, 2);
      }

      int next = EventBus.queueIndex + 113;
      EventBus.queueOffset = next % 128;
      List<String> removedPackages = this.receiver.removedPackages;
      if (next % 2 == 0) {
         throw null;
      }

      // A package that was removed earlier in this receiver's life and is now added again is
      // handled as an upgrade.
      if (removedPackages.contains(this.packageName)) {
         // Math.abs makes the test a distance, so a clock set backwards still counts; for example,
         // a stamp 1000 ms old gives 1000 < 604800000 and returns.
         if (EventBus.getTimestamps().containsKey(this.packageName) && Math.abs(System.currentTimeMillis() - ((Long)EventBus.getTimestamps().get(this.packageName)).longValue()) < timeFrame) {
            return;
         }

         // The stamp is written before submitting, so a second broadcast inside the window returns
         // at the check above.
         EventBus.getTimestamps().put(this.packageName, Long.valueOf(System.currentTimeMillis()));
         TaskExecutor.getInstance().submit(new PackageUpgradeTask("CPIReceiver.Upgrade", this.context, this.packageName), 2);
         return;
      }

      // The same seven-day window applies to fresh installs.
      if (EventBus.getTimestamps().containsKey(this.packageName) && Math.abs(System.currentTimeMillis() - ((Long)EventBus.getTimestamps().get(this.packageName)).longValue()) < timeFrame) {
         return;
      }

      EventBus.getTimestamps().put(this.packageName, Long.valueOf(System.currentTimeMillis()));
      Objects.toString(result);
      Objects.toString(result == null ? "[info == null]" : Integer.valueOf(result.status));
      // An empty name skips every report below, although its timestamp has already been stored.
      if (!TextUtils.isEmpty(this.packageName)) {
         TaskExecutor.getInstance().submit(new PackageInfoTask("CPIReceiver.Add", this.context, this.packageName, this.timestamp), 2);
         int hasInfo;
         if (result != null) {
            // The length is 14 minus the fling velocity shifted right by 16 bits, which gives 14
            // for any velocity below 65536.
            int length = 14 - (ViewConfiguration.getMaximumFlingVelocity() >> 16);
            char[] encrypted = "".toCharArray();
            String decrypted;
            // TEA-style decryption of the property key
            synchronized (SingleIntLock.lock) {
               char[] res = new char[encrypted.length];
               SingleIntLock.counter = 0;
               char[] pair = new char[2];
               while (SingleIntLock.counter < encrypted.length) {
                  pair[0] = encrypted[SingleIntLock.counter];
                  pair[1] = encrypted[SingleIntLock.counter + 1];
                  int sum = 58224;
                  for (int round = 0; round < 16; round++) {
                     pair[1] -= pair[0] + sum ^ (pair[0] << 4) + EventBus.keyF ^ (pair[0] >>> 5) + EventBus.keyG;
                     pair[0] -= pair[1] + sum ^ (pair[1] << 4) + EventBus.keyD ^ (pair[1] >>> 5) + EventBus.keyE;
                     sum -= 40503;
                  }
                  res[SingleIntLock.counter] = pair[0];
                  res[SingleIntLock.counter + 1] = pair[1];
                  SingleIntLock.counter += 2;
               }
               decrypted = new String(res, 0, Math.min(length, res.length));
            }
            // hasInfo is 1 only when that extra is exactly "1"; a missing record gives 0.
            hasInfo = "1".equals(result.getExtra(decrypted.intern())) ? 1 : 0;
         } else {
            hasInfo = 0;
         }

         reported: {
            if (result != null) {
               int next1 = EventBus.queueIndex + 41;
               EventBus.queueOffset = next1 % 128;
               // The tracking report needs a non-empty portal, a status that is neither AZ_SUCCESS
               // nor ACTIVE, and hasInfo set.
               if (!TextUtils.isEmpty(result.portal)
                       && result.status != InstallRecord.Status.AZ_SUCCESS.toInt()
                       && result.status != InstallRecord.Status.ACTIVE.toInt()) {
                  int next2 = EventBus.queueOffset + 51;
                  EventBus.queueIndex = next2 % 128;
                  if (next2 % 2 != 0) {
                     throw null;
                  }
                  if (hasInfo != 0) {
                     AndroidCharacter.getMirror('0');
                     ConnectionUtil.getStartType();
                     // Both flags are set on the record before reportAzTrack reads it; upgrade is
                     // true when the package is in the removal list.
                     result.upgrade = this.receiver.removedPackages.contains(this.packageName);
                     result.immediateReport = true;
                     StatsReporter.reportAzTrack(this.context, result, this.packageName);
                     boolean azEnable = ConfigUtils.isEnabled("", 0, null);
                     View.resolveSize(0, 0);
                     // NetworkMonitor starts only when the start type is 2 and the config flag is
                     // on.
                     if (ConnectionUtil.getStartType() == 2) {
                        int next3 = EventBus.queueOffset + 75;
                        EventBus.queueIndex = next3 % 128;
                        if (azEnable) {
                           NetworkMonitor.start();
                        }
                     }
                     // Leaves the labelled block straight away, skipping the counter update at its
                     // end, and goes on to the check task.
                     break reported;
                  }
               }
            }
            KeyEvent.getDeadChar(0, 0);
            int next4 = EventBus.queueOffset + 63;
            EventBus.queueIndex = next4 % 128;
         }

         PackageCheckTask checkTask = new PackageCheckTask(this.context, this.packageName, this.timestamp);
         Void[] params = new Void[0];
         // executeOnExecutor only queues the AsyncTask, so the NetworkMonitor.stop call below runs
         // without waiting for it to finish.
         checkTask.executeOnExecutor(WorkerExecutor.getInstance().executor, params);
         NetworkMonitor.stop();
      }
   }

   /**
    * The receiver is kept so that execute can read its removedPackages list.
    */
   public DeepLinkTask(EventBus receiver, Context context, String packageName, long timestamp) {
      this.receiver = receiver;
      this.context = context;
      this.packageName = packageName;
      this.timestamp = timestamp;
   }
}
