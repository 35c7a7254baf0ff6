package web;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;

/**
 * 承载网页/JS 标签广告的 WebView：加载页面，把页面完成、出错、超时与链接点击交给回调。
 */
public class WebViewHolder {
    public static final long LOAD_TIMEOUT = 10000L;

    /** 页面加载回调 */
    public interface WebViewCallback {
        /** 超时未加载完成；返回 true 表示放弃本次加载 */
        boolean onTimeout();

        /** 页面内点击链接；返回 true 表示已处理 */
        boolean onUrlClick(View view, String url);

        void onLoaded(WebView view);

        void onError(String failUrl, String description);
    }

    private final WebView webView;
    private final Handler handler = new Handler(Looper.getMainLooper());
    private boolean finished;

    public WebViewHolder(Context context, boolean hardware) {
        webView = new WebView(context);
        webView.setLayerType(hardware ? View.LAYER_TYPE_HARDWARE : View.LAYER_TYPE_SOFTWARE, null);
        WebSettings settings = webView.getSettings();
        settings.setJavaScriptEnabled(true);
        settings.setDomStorageEnabled(true);
        webView.setVerticalScrollBarEnabled(false);
        webView.setHorizontalScrollBarEnabled(false);
    }

    public WebView getWebView() {
        return webView;
    }

    public View getView() {
        return webView;
    }

    public void load(String url, final WebViewCallback callback) {
        finished = false;
        webView.setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                return callback.onUrlClick(view, url);
            }

            @Override
            public void onPageFinished(WebView view, String url) {
                if (!finished) {
                    finished = true;
                    callback.onLoaded(view);
                }
            }

            @Override
            public void onReceivedError(WebView view, WebResourceRequest request, WebResourceError error) {
                if (request.isForMainFrame() && !finished) {
                    finished = true;
                    callback.onError(request.getUrl().toString(), String.valueOf(error.getDescription()));
                }
            }
        });
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                if (!finished && callback.onTimeout()) {
                    finished = true;
                    webView.stopLoading();
                }
            }
        }, LOAD_TIMEOUT);
        webView.loadUrl(url);
    }

    public void loadUrl(String url, WebViewCallback callback) {
        load(url, callback);
    }

    public void destroy() {
        handler.removeCallbacksAndMessages(null);
        webView.destroy();
    }
}
