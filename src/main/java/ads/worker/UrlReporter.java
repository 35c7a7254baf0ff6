/*
 * Process-wide singleton that sends ad tracking URLs and follows click URLs. reportUrls does one
 * of two things: with report_method 1 it pings each URL with retries on a cached thread pool,
 * otherwise it hands each processed URL to the click dispatcher. loadClickPage loads a click URL
 * in a WebView. It reports a single outcome through the listener once the load reaches a store
 * link, a non-http scheme, a finished page or a main-frame error. The cached userAgent and the
 * resultReported flag are instance fields, so overlapping calls on the one instance share them.
 */
package ads.worker;

import android.graphics.Bitmap;
import android.text.TextUtils;
import android.webkit.URLUtil;
import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.brivatix.utils.UserAgentUtil;

import java.util.List;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import model.AdItem;
import ad.sdk.support.AppContext;
import ad.sdk.support.AdRequestHelper;
import ad.tracking.StatsReporter;
import app.ads.config.MadsConfig;
import dispatch.ClickDispatcher;
import links.JsTagLoader;
import san.event.EventType;

public class UrlReporter {
    /**
     * volatile so the double-checked locking in getInstance never hands out a partly constructed
     * object.
     */
    public static volatile UrlReporter instance;
    /**
     * Threads are created on demand, so a batch that sleeps between retries does not hold up other
     * batches.
     */
    public static ExecutorService executor = Executors.newCachedThreadPool();
    /**
     * Filled lazily by reportUrls when empty, and replaced whenever UaRefreshTimer fires.
     */
    public String userAgent;
    /**
     * Lets the listener receive at most one result per loadClickPage call; it is reset at the
     * start of each call.
     */
    public boolean resultReported;
    public volatile boolean enabled = false;
    public volatile boolean stale = false;

    public interface ClickListener {
        void onResultClick(boolean z, String str);
    }

    public interface ResultCallback {
        void onResult(boolean z);
    }

    public static UrlReporter getInstance() {
        if (instance == null) {
            synchronized (UrlReporter.class) {
                if (instance == null) {
                    instance = new UrlReporter();
                }
            }
        }
        return instance;
    }

    public final void reportUrls(final List<String> list, final AdItem adItem, final ResultCallback callback) {
        // A null or empty list returns without calling the callback.
        if (list == null || list.isEmpty()) {
            return;
        }
        if (TextUtils.isEmpty(this.userAgent)) {
            this.userAgent = UserAgentUtil.getUserAgent();
        }
        int c;
        try {
            // Method 1 is the default, and it is also used when reading the setting throws.
            c = AdRequestHelper.getProvider().getInt(AppContext.context, "report_method", 1);
        } catch (Exception e) {
            c = 1;
        }
        if (c == 1) {
            executor.execute(new Runnable() {
                @Override
                public final void run() {
                    boolean failed = false;
                    for (int i = 0; i < list.size(); i++) {
                        String str = (String) list.get(i);
                        int pingRetryCount = MadsConfig.getPingRetryCount();
                        boolean success = false;
                        int j = 0;
                        // Each URL gets up to getPingRetryCount attempts, and a failed attempt
                        // sleeps 3000 + i*2000 ms, where i is the URL's index. The third URL (i=2)
                        // waits 7000 ms, even after its last attempt. A retry count of 0 or less
                        // means no attempt, and the URL counts as failed.
                        while (!success && j < pingRetryCount) {
                            success = ActionTracker.sendPing(str, UrlReporter.this.userAgent, EventType.CLICK, j, pingRetryCount, adItem.getAdId());
                            j++;
                            if (!success) {
                                try {
                                    Thread.sleep(i * 2000L + 3000L);
                                } catch (Exception ignored) {
                                }
                            }
                        }
                        if (!success) {
                            failed = true;
                        }
                    }
                    // The flag passed is true when at least one URL never succeeded, and false
                    // when all succeeded.
                    if (callback != null) {
                        final boolean bool = failed;
                        callback.onResult(bool);
                    }
                }
            });
            return;
        }
        // Any other method dispatches every processed URL at once. No retry happens here and the
        // callback is not called directly; it goes to ClickReportCallback along with the start
        // time, URL and ad id.
        for (int i = 0; i < list.size(); i++) {
            String url = JsTagLoader.processUrl((String) list.get(i));
            String adKey = adItem.getAdId();
            long currentTimeMillis = System.currentTimeMillis();
            ClickDispatcher.getInstance().dispatchClick(AppContext.context, url, this.userAgent, new ClickReportCallback(this, callback, currentTimeMillis, url, adKey));
        }
    }

    public final void loadClickPage(WebView webView, String str, final ClickListener listener) {
        this.resultReported = false;
        if (webView == null) {
            listener.onResultClick(false, str);
            return;
        }
        // A store link is reported as success before loading, but the page is still loaded. The
        // flag then suppresses the WebView's later results.
        if (JsTagLoader.isMarketUrl(str)) {
            listener.onResultClick(true, str);
            this.resultReported = true;
        }
        webView.setWebViewClient(new WebViewClient() {
            @Override
            public final boolean shouldOverrideUrlLoading(WebView webView, String str) {
                if (str == null) {
                    return super.shouldOverrideUrlLoading(webView, str);
                }
                // Store links are intercepted (true is returned) so the WebView never loads them,
                // and success is reported only if nothing was reported yet.
                if (JsTagLoader.isMarketUrl(str)) {
                    if (listener != null && !UrlReporter.this.resultReported) {
                        listener.onResultClick(true, str);
                        UrlReporter.this.resultReported = true;
                    }
                    return true;
                } else if (!URLUtil.isNetworkUrl(str) && listener != null && !UrlReporter.this.resultReported) {
                    listener.onResultClick(true, str);
                    UrlReporter.this.resultReported = true;
                    return true;
                }
                // If processUrl changes the URL, the rewritten one is loaded instead and the
                // original is cancelled; an unchanged URL gets default handling.
                String processedUrl = JsTagLoader.processUrl(str);
                if (str.equals(processedUrl)) {
                    return super.shouldOverrideUrlLoading(webView, str);
                }
                AdRequestHelper.loadUrlSafely(webView, processedUrl);
                return true;
            }

            @Override
            public final void onPageStarted(WebView webView, String str, Bitmap bitmap) {
                super.onPageStarted(webView, str, bitmap);
            }

            @Override
            public final void onPageFinished(WebView webView, String str) {
                // Any page that finishes first, including an intermediate redirect page, produces
                // the success result with that page's URL.
                if (listener != null && !UrlReporter.this.resultReported) {
                    UrlReporter.this.resultReported = true;
                    listener.onResultClick(true, str);
                }
                super.onPageFinished(webView, str);
            }

            @Override
            public final void onReceivedError(WebView webView, int i, String str, String str2) {
                super.onReceivedError(webView, i, str, str2);
                // The older error callback reports failure with the failing URL. Every error still
                // goes to stats, even after a result has been reported.
                if (listener != null && !UrlReporter.this.resultReported) {
                    listener.onResultClick(false, str2);
                    UrlReporter.this.resultReported = true;
                }
                StatsReporter.reportRedirectError(i, str, str2);
            }

            @Override
            public final void onReceivedError(WebView webView, WebResourceRequest webResourceRequest, WebResourceError webResourceError) {
                super.onReceivedError(webView, webResourceRequest, webResourceError);
                // Only main-frame errors end the click as a failure; sub-resource errors are only
                // sent to stats.
                if (listener != null && !UrlReporter.this.resultReported && webResourceRequest.isForMainFrame()) {
                    listener.onResultClick(false, webResourceRequest.getUrl().toString());
                    UrlReporter.this.resultReported = true;
                }
                StatsReporter.reportRedirectError(webResourceError.getErrorCode(), webResourceError.getDescription().toString(), webResourceRequest.getUrl().toString());
            }
        });
        AdRequestHelper.loadUrlSafely(webView, str);
    }
}
