package jscallback;

/**
 * Where a JS API call answers the page: the page's callback function of that name gets the result.
 */
public interface JsCallback {
    void respond(String callbackName, String result);
}
