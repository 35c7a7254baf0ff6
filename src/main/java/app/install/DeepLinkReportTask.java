/*
 * Opens an ad's deep link on the executor thread and reports how it went. callback passes the
 * stored URL to ActionUtils.openDeepLink. If that returns false, it sends a "fail" deep-link event
 * with a reason text. Otherwise it sends a "success" event with an empty reason. Both reports
 * carry the install record's adId and trackData, along with the product, placement and creative
 * ids fixed at construction. decryptString is a shared static helper that rebuilds text two chars
 * at a time under SingleIntLock.lock.
 */
package app.install;

import android.media.AudioTrack;
import android.view.View;

import app.ad.action.ActionUtils;
import app.sync.SingleIntLock;
import ad.tracking.TrackEventReporter;
import task.MainTask;

import java.util.Objects;

import san.install.InstallRecord;

public final class DeepLinkReportTask extends MainTask.ExecutorTask {

   public static int busyCount;
   public static int callIndex = 1;
   public final String deepLinkUrl;
   public final String deepLinkPath;
   public final InstallRecord info;
   public final String productId;
   public final String placementId;
   public final String creativeId;

    // TEA-style decryption; the first "pad" chars of the result go to output[0]
    public static void decryptString(String encryptedData, int pad, Object[] output) {
        char[] charArray = encryptedData.toCharArray();
        // The whole loop runs under the lock because the position lives in the shared static
        // SingleIntLock.counter; without it, two callers at once would move each other's index.
        synchronized (SingleIntLock.lock) {
            char[] res = new char[charArray.length];
            SingleIntLock.counter = 0;
            char[] pair = new char[2];
            // Each pass consumes two chars, so counter steps 0, 2, 4 and the output keeps the same
            // length as the input.
            while (SingleIntLock.counter < charArray.length) {
                pair[0] = charArray[SingleIntLock.counter];
                pair[1] = charArray[SingleIntLock.counter + 1];
                int E = 58224;
                // Sixteen rounds per pair; E starts at 58224 and drops by 40503 each round (58224
                // - 40503 = 17721 after the first), and char arithmetic wraps modulo 65536.
                for (int j = 0; j < 16; j++) {
                    pair[1] -= ((pair[0] << 4) + 46347) ^ (pair[0] + E) ^ ((pair[0] >>> 5) + 38046);
                    pair[0] -= ((pair[1] << 4) + 20988) ^(pair[1] + E) ^ ((pair[1] >>> 5) + 2161);
                    E -= 40503;
                }
                res[SingleIntLock.counter] = pair[0];
                res[SingleIntLock.counter + 1] = pair[1];
                SingleIntLock.counter += 2;
            }
            // At most pad chars are kept; for example, 12 rebuilt chars with pad 9 give a 9-char
            // string, while 5 chars with pad 9 give all 5.
            output[0] = new String(res, 0, Math.min(pad, res.length));
        }
    }

   @Override
   public final void callback() {
      // The boolean from openDeepLink alone picks between the fail and success reports.
      boolean opened = ActionUtils.openDeepLink(this.deepLinkUrl);
      if (!opened) {
         float maxVolume = AudioTrack.getMaxVolume();
         Object[] output = new Object[1];
         // The length passed is 9 when getMaxVolume is positive, 8 when it is zero and 7 when it
         // is negative.
         DeepLinkReportTask.decryptString("", (maxVolume > 0.0F ? 1 : maxVolume == 0.0F ? 0 : -1) + 8, output);
         TrackEventReporter.reportDeepLink(this.deepLinkPath, this.info.adId, this.productId, this.placementId, this.creativeId,
                 ((String) output[0]).intern(), "fail", "deeplink false or not for this app", this.info.trackData, this.deepLinkUrl);
         return;
      }

      int next = busyCount + 49;
      callIndex = next % 128;
      Object[] output = new Object[1];
      // MeasureSpec.getSize(0) is 0, so the length passed here is 9.
      DeepLinkReportTask.decryptString("", 9 - View.MeasureSpec.getSize(0), output);
      TrackEventReporter.reportDeepLink(this.deepLinkPath, this.info.adId, this.productId, this.placementId, this.creativeId,
              ((String) output[0]).intern(), "success", "", this.info.trackData, this.deepLinkUrl);
      int next1 = callIndex + 125;
      busyCount = next1 % 128;
      if (next1 % 2 == 0) {
         return;
      }
      Objects.requireNonNull(null);
      throw null;
   }

   /**
    * Only stores the values; info must be non-null because callback reads info.adId and
    * info.trackData.
    */
   public DeepLinkReportTask(String deepLinkUrl, String deepLinkPath, InstallRecord info, String productId, String placementId, String creativeId) {
      this.deepLinkUrl = deepLinkUrl;
      this.deepLinkPath = deepLinkPath;
      this.info = info;
      this.productId = productId;
      this.placementId = placementId;
      this.creativeId = creativeId;
   }
}
