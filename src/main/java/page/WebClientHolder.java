package page;

import android.os.Handler;
import android.os.Looper;

import bridge.JsBridge;
import web.HybridWebClient;

/**
 * Holds a hybrid page's WebViewClient and JS bridge, and the main-thread handler they post on.
 */
public class WebClientHolder {
    public HybridWebClient webClient;
    public JsBridge jsBridge;
    public final Handler handler = new Handler(Looper.getMainLooper());

    public WebClientHolder(HybridWebClient webClient, JsBridge jsBridge) {
        this.webClient = webClient;
        this.jsBridge = jsBridge;
    }
}
