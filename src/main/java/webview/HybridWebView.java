package webview;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.webkit.DownloadListener;
import android.webkit.WebView;
import android.widget.FrameLayout;

import web.WebViewPool;

/**
 * The WebView of a hybrid page, in a frame. It is made on a MutableContextWrapper so that the
 * WebViewPool can hand it to the next page; showResult/showDetail/showExtra and errorCode collect
 * what the page-out stats report.
 */
public class HybridWebView extends FrameLayout {

    private static final long RESET_DELAY = 500L;

    public final WebView webView;
    public int errorCode = Integer.MAX_VALUE;
    public String showResult = "";
    public String showDetail = "";
    public String showExtra = "";

    public HybridWebView(Context context) {
        super(context);
        webView = new WebView(context);
        addView(webView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
    }

    public void loadUrl(String url) {
        webView.loadUrl(url);
    }

    public String getUrl() {
        return webView.getUrl();
    }

    public void setDownloadListener(DownloadListener listener) {
        webView.setDownloadListener(listener);
    }

    /** Goes back in the page's history; with none left, finishes the page's activity when asked to. */
    public void handleBack(boolean finishIfNoHistory) {
        if (webView.canGoBack()) {
            webView.goBack();
            return;
        }
        if (finishIfNoHistory) {
            Context context = getContext();
            while (context instanceof ContextWrapper && !(context instanceof Activity)) {
                context = ((ContextWrapper) context).getBaseContext();
            }
            if (context instanceof Activity) {
                ((Activity) context).finish();
            }
        }
    }

    /** Blanks the page and, once the blank page is in, clears the history and returns this view to the pool's idle list. */
    public void reset() {
        webView.stopLoading();
        webView.loadUrl("about:blank");
        errorCode = Integer.MAX_VALUE;
        showResult = "";
        showDetail = "";
        showExtra = "";
        postDelayed(new Runnable() {
            @Override
            public void run() {
                webView.clearHistory();
                synchronized (WebViewPool.lock) {
                    if (!WebViewPool.idleWebViews.contains(HybridWebView.this)) {
                        WebViewPool.idleWebViews.add(HybridWebView.this);
                    }
                }
            }
        }, RESET_DELAY);
    }

    public void destroy() {
        removeView(webView);
        webView.destroy();
    }
}
