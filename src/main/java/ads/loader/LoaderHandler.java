/*
 * Turns the loader's posted messages into subclass callbacks on the looper's thread. Message 1
 * calls onLoadSuccess, message 2 calls onLoadError with the AdError in obj, and other codes are
 * ignored. Each branch logs the time elapsed since loader.loadStartTime.
 */
package ads.loader;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import androidx.annotation.NonNull;

import com.brivatix.ads.AdError;

import logging.Logger;

/**
 * 将加载结果分发给加载器的handler
 *
 */
public final class LoaderHandler extends Handler {
  public final AdLoader loader;

  public LoaderHandler(AdLoader loader, Looper looper) {
    super(looper);
    this.loader = loader;
  }

  @Override
  public final void handleMessage(@NonNull Message msg) {
    // Measured when the message is handled, so the duration includes queue delay.
    long d = System.currentTimeMillis() - loader.loadStartTime;
    try {
      switch (msg.what) {
        case 1:
          Logger.debug("Mads.HandleLoader", "[Handler] Load Success "
                          + " placement_id = " + loader.placementId + ", duration:" + d);
          loader.onLoadSuccess();
          break;
        case 2:
          final Object error = msg.obj;
          // Any payload that is not an AdError, including null, becomes UNKNOWN_ERROR.
          final AdError err = (error instanceof AdError) ? (AdError) error : AdError.UNKNOWN_ERROR;
          Logger.debug("Mads.HandleLoader", "[Handler] Load Failed: "
                          + err + ", placement_id = " + loader.placementId + ", duration:" + d);
          loader.onLoadError(err);
          break;
        default:
          break;
      }
    } catch (Exception e) {
      // If either subclass callback throws, the error is reported once more through onLoadError
      // with code 2001 and the exception message; an exception from that call is not caught.
      Logger.warn("Mads.HandleLoader",
              "[Handler] load failed placement_id " + loader.placementId + ""
                      + e.getMessage() + ", duration:" + d);
      loader.onLoadError(new AdError(2001, e.getMessage()));
    }
  }
}
