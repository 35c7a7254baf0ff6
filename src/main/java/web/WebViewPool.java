package web;

import java.util.ArrayList;
import java.util.List;

import webview.HybridWebView;

/**
 * The hybrid pages' WebViews: every one made (webViews) and those free for the next page
 * (idleWebViews, at most maxIdleCount). Both lists are guarded by lock.
 */
public class WebViewPool {

    public static final Object lock = new Object();
    public static final List<HybridWebView> webViews = new ArrayList<>();
    public static final List<HybridWebView> idleWebViews = new ArrayList<>();
    public static int maxIdleCount = 1;

    private static final WebViewPool INSTANCE = new WebViewPool();

    // when a released WebView was last reset for reuse (elapsedRealtime)
    public long lastResetTime;

    public static WebViewPool getInstance() {
        return INSTANCE;
    }
}
