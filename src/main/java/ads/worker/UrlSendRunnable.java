/*
 * Pings a list of impression URLs as SHOW events, reading the owning reporter's current user agent
 * on each attempt. It then tells the optional callback whether any URL failed every attempt.
 */
package ads.worker;

import java.util.List;

import model.AdItem;
import app.ads.config.MadsConfig;
import san.event.EventType;

public final class UrlSendRunnable implements Runnable {
    public final UrlReporter callback;
    public final List urls;
    public final AdItem adItem;
    public final UrlReporter.ResultCallback reporter;

    public UrlSendRunnable(UrlReporter urlReporter, List list, AdItem adItem, UrlReporter.ResultCallback resultCallback) {
        this.callback = urlReporter;
        this.urls = list;
        this.adItem = adItem;
        this.reporter = resultCallback;
    }

    @Override
    public final void run() {
        boolean failed = false;
        for (int i = 0; i < this.urls.size(); i++) {
            String url = (String) this.urls.get(i);
            int retryCount = MadsConfig.getPingRetryCount();
            boolean success = false;
            int attempt = 0;
            // Up to retryCount attempts per URL, each failure followed by a sleep of 3000 + i*2000
            // ms, even after the final attempt. The first URL waits 3000 ms and the second 5000
            // ms. A count of 0 or less skips the URL and marks it failed.
            while (!success && attempt < retryCount) {
                success = ActionTracker.sendPing(url, callback.userAgent, EventType.SHOW, attempt, retryCount, adItem.getAdId());
                attempt++;
                if (!success) {
                    try {
                        Thread.sleep(i * 2000L + 3000L);
                    } catch (Exception e) {
                    }
                }
            }
            if (!success) {
                failed = true;
            }
        }
        UrlReporter.ResultCallback reporter = this.reporter;
        if (reporter != null) {
            // Passes true when at least one URL failed, and false when all succeeded or the list
            // was empty.
            reporter.onResult(failed);
        }
    }
}
