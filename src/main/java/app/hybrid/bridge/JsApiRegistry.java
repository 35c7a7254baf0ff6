package app.hybrid.bridge;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.webkit.JavascriptInterface;
import android.webkit.WebView;

import com.google.gson.Gson;

import org.json.JSONObject;

import java.lang.ref.WeakReference;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import events.StatsEventFactory;
import jsapi.JsApiHandler;
import jscallback.JsCallback;
import logging.Logger;

/**
 * The JS APIs that a hybrid page may call, by name. The page reaches them through the "client"
 * object (client(webView)): client.invoke(name, paramsJson, callbackName). A name that is not
 * registered answers {"responseCode":"-1"}.
 */
public abstract class JsApiRegistry {
    public static final String SDK_VERSION = "1";
    public static final int JS_API_VERSION = 1;

    public final Map<String, JsApiHandler> handlerMap = new ConcurrentHashMap<>();
    public final WeakReference<Context> contextRef;
    public final boolean isDebug;
    private final Handler mainHandler = new Handler(Looper.getMainLooper());

    public JsApiRegistry(Context context, boolean isDebug) {
        this.contextRef = new WeakReference<>(context);
        this.isDebug = isDebug;
    }

    public abstract int getLevel();

    public void registerAll(boolean debug) {
    }

    public void registerHandler(JsApiHandler handler, boolean debug) {
        handlerMap.put(handler.name(), handler);
        if (debug) {
            Logger.d("JsApiRegistry", "register " + handler.name());
        }
    }

    public void clearHandlers() {
        handlerMap.clear();
    }

    /** Runs the page's call: an async handler later on the main thread, the others at once. */
    public String call(final String name, final String paramsJson, final String callbackName, final JsCallback callback) {
        final JsApiHandler handler = handlerMap.get(name);
        if (handler == null) {
            return StatsEventFactory.buildResponse(JS_API_VERSION, callbackName, callback,
                    StatsEventFactory.newResultJson("-1").toString());
        }
        final Map params = paramsJson == null || paramsJson.isEmpty() ? new HashMap() : new Gson().fromJson(paramsJson, Map.class);
        final Context context = contextRef.get();
        if (handler.isAsync()) {
            mainHandler.post(new Runnable() {
                @Override
                public void run() {
                    handler.handle(context, SDK_VERSION, JS_API_VERSION, callbackName, params, callback);
                }
            });
            return "";
        }
        return handler.handle(context, SDK_VERSION, JS_API_VERSION, callbackName, params, callback);
    }

    /** The object a page's WebView gets as "client": its calls answer through javascript:callbackName(result). */
    public Client client(WebView webView) {
        return new Client(webView);
    }

    public class Client implements JsCallback {
        private final WeakReference<WebView> webViewRef;

        Client(WebView webView) {
            this.webViewRef = new WeakReference<>(webView);
        }

        @JavascriptInterface
        public String invoke(String name, String paramsJson, String callbackName) {
            return call(name, paramsJson, callbackName, this);
        }

        @Override
        public void respond(final String callbackName, final String result) {
            mainHandler.post(new Runnable() {
                @Override
                public void run() {
                    WebView webView = webViewRef.get();
                    if (webView != null) {
                        webView.loadUrl("javascript:" + callbackName + "(" + JSONObject.quote(result) + ")");
                    }
                }
            });
        }
    }
}
