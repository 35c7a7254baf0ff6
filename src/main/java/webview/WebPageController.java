package webview;

import android.os.SystemClock;

/**
 * Follows the loading of a hybrid page: keeps the result the page-out stats report in the
 * HybridWebView (showResult, errorCode, showDetail) and tells the callback when a page is in.
 */
public class WebPageController {

    public interface Callback {
        void onPageLoaded(String url, long loadMillis);
    }

    private final HybridWebView webView;
    private Callback callback;
    private long startTime;

    public WebPageController(HybridWebView webView) {
        this.webView = webView;
    }

    public void setCallback(Callback callback) {
        this.callback = callback;
    }

    public void onPageStarted(String url) {
        startTime = SystemClock.elapsedRealtime();
    }

    public void onPageFinished(String url) {
        if (webView.errorCode == Integer.MAX_VALUE) {
            webView.showResult = "success";
        }
        if (callback != null) {
            callback.onPageLoaded(url, SystemClock.elapsedRealtime() - startTime);
        }
    }

    public void onReceivedError(int errorCode, String description) {
        webView.errorCode = errorCode;
        webView.showResult = "failed";
        webView.showDetail = description;
    }
}
