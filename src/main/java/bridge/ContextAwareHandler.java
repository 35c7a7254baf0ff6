package bridge;

import android.app.Activity;
import android.content.Context;

import java.lang.ref.WeakReference;
import java.util.Map;

import events.StatsEventFactory;
import jsapi.BaseJsApiHandler;
import jscallback.JsCallback;

/**
 * The JS API "closePage" of the page's own context: finishes the activity that the registry was made for.
 */
public class ContextAwareHandler extends BaseJsApiHandler {
    private final WeakReference<Context> contextRef;

    public ContextAwareHandler(Context context) {
        super("closePage", true, 0, 0);
        this.contextRef = new WeakReference<>(context);
    }

    @Override
    public String handle(Context context, String sdkVer, int jsApiVer, String callbackName, Map params, JsCallback callback) {
        Context own = contextRef.get();
        if (!(own instanceof Activity)) {
            return StatsEventFactory.buildResponse(jsApiVer, callbackName, callback, StatsEventFactory.newResultJson("-7").toString());
        }
        ((Activity) own).finish();
        return StatsEventFactory.buildResponse(jsApiVer, callbackName, callback, StatsEventFactory.newResultJson("0").toString());
    }
}
