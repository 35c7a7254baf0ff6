package androidx.browser.trusted;

import app.reward.RewardWebBridge;

/**
 * Shrinker-merged lambda of the app (not androidx.browser's): a Runnable whose int picks the body.
 * The one used, 5, runs a "javascript:" URL in the reward bridge's web view.
 */
public final class d_2 implements Runnable {
    public final RewardWebBridge bridge;
    public final String js;
    public final int kind;

    public d_2(RewardWebBridge bridge, String js, int kind) {
        this.bridge = bridge;
        this.js = js;
        this.kind = kind;
    }

    @Override
    public void run() {
        if (kind == 5 && bridge.webView != null) {
            bridge.webView.loadUrl(js);
        }
    }
}
