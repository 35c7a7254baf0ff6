package bridge;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;
import android.webkit.JavascriptInterface;

import java.util.HashMap;

import account.HybridInfoProvider;
import aidl.IHybridBridgeService;
import com.melrora.hybrid.service.HybridServiceBinder;
import logging.Logger;

/**
 * The object a hybrid page reaches as window.carouselBridge: it keeps the extras the page hands
 * back as the activity's result and the name of its result callback, tells whether the user is
 * logged in and closes the page. In the web process (remoteBinder set) login is asked from the
 * main process through the bridge service.
 */
public class JsBridge {
    public static final int CALL_IS_LOGIN = 36;

    public String callbackName;
    public String pageName;
    public HybridServiceBinder remoteBinder;
    public HashMap<String, String> resultExtras;
    public final CallHandler handler;

    public JsBridge(Activity activity, HybridServiceBinder remoteBinder) {
        this.remoteBinder = remoteBinder;
        this.handler = new CallHandler(activity);
    }

    public IHybridBridgeService getRemoteService() {
        return remoteBinder == null ? null : IHybridBridgeService.Stub.asInterface(remoteBinder.getBinder(2));
    }

    @JavascriptInterface
    public void setResultExtra(String key, String value) {
        if (resultExtras == null) {
            resultExtras = new HashMap<>();
        }
        resultExtras.put(key, value);
    }

    @JavascriptInterface
    public void setCallback(String name) {
        callbackName = name;
    }

    @JavascriptInterface
    public boolean isLogin() {
        if (remoteBinder == null) {
            return HybridInfoProvider.isLoggedIn();
        }
        try {
            IHybridBridgeService service = getRemoteService();
            return service != null && service.callBoolean(CALL_IS_LOGIN, "");
        } catch (Exception e) {
            Logger.log("Hybrid", e.getLocalizedMessage());
            return false;
        }
    }

    @JavascriptInterface
    public void close() {
        handler.finishActivity();
    }

    /** Runs the page's calls on the main thread while its activity is there; released with the page. */
    public static class CallHandler extends Handler {
        private Activity activity;

        CallHandler(Activity activity) {
            super(Looper.getMainLooper());
            this.activity = activity;
        }

        void finishActivity() {
            post(new Runnable() {
                @Override
                public void run() {
                    if (activity != null) {
                        activity.finish();
                    }
                }
            });
        }

        public void release() {
            removeCallbacksAndMessages(null);
            activity = null;
        }
    }
}
