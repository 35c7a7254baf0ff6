/*
 * Main-thread handler that turns a click result from AdClickController into listener calls:
 * message 4 updates the ad status and then calls onClicked.
 */
package app.mads.banner;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import callback.BannerListener;

public final class BannerHandler extends Handler {
    public final BannerBase banner;

    public BannerHandler(BannerBase banner, Looper looper) {
        super(looper);
        this.banner = banner;
    }

    @Override
    public final void handleMessage(Message message) {
        BannerListener listener = banner.listenerRef == null ? null : banner.listenerRef.get();
        // Drops every message once the weakly held listener has been collected or was never bound.
        if (listener == null) {
            return;
        }
        if (message.what == 4) {
            banner.ad.updateStatus();
            (banner.listenerRef != null ? banner.listenerRef.get() : null).onClicked();
        }
    }
}
