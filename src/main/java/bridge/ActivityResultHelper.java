package bridge;

import android.app.Activity;

import java.lang.ref.WeakReference;

import webview.HybridWebView;

/**
 * Hands activity results back to a hybrid page: the page's JS callback is called with the request
 * and result codes; loggedIn is the login state the page last saw.
 */
public class ActivityResultHelper {
    public final WeakReference<Activity> activityRef;
    public JsBridge jsBridge;
    public HybridWebView webView;
    public String presetCallbackName;
    public String presetPageName;
    public Boolean loggedIn;

    public ActivityResultHelper(Activity activity) {
        activityRef = new WeakReference<>(activity);
    }

    public void onActivityResult(int requestCode, int resultCode) {
        if (webView == null || jsBridge == null || jsBridge.callbackName == null) {
            return;
        }
        webView.loadUrl("javascript:" + jsBridge.callbackName + "(" + requestCode + "," + resultCode + ")");
    }
}
