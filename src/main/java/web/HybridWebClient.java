package web;

import android.graphics.Bitmap;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import bridge.JsBridge;
import webview.WebPageController;

/**
 * The WebViewClient of a hybrid page: tells the page controller when loading starts, ends or fails.
 */
public class HybridWebClient extends WebViewClient {
    public final JsBridge bridge;
    private final WebPageController controller;

    public HybridWebClient(JsBridge bridge, WebPageController controller) {
        this.bridge = bridge;
        this.controller = controller;
    }

    @Override
    public void onPageStarted(WebView view, String url, Bitmap favicon) {
        super.onPageStarted(view, url, favicon);
        controller.onPageStarted(url);
    }

    @Override
    public void onPageFinished(WebView view, String url) {
        super.onPageFinished(view, url);
        controller.onPageFinished(url);
    }

    @Override
    public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
        super.onReceivedError(view, errorCode, description, failingUrl);
        controller.onReceivedError(errorCode, description);
    }
}
