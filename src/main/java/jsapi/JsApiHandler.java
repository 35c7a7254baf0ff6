package jsapi;

import android.content.Context;

import java.util.Map;

import jscallback.JsCallback;

/**
 * One JS API of the hybrid pages, found by its name in a JsApiRegistry. An async handler runs on the
 * main thread and answers through the callback; the others answer with what handle returns.
 */
public interface JsApiHandler {
    String handle(Context context, String sdkVer, int jsApiVer, String callbackName, Map params, JsCallback callback);

    boolean isAsync();

    int getMode();

    int getLevel();

    String name();
}
