package com.melrora.hybrid.action.dto;

import android.content.Context;

import java.util.Map;

import events.StatsEventFactory;
import jsapi.BaseJsApiHandler;
import jscallback.JsCallback;
import webevent.WebEventHub;

/**
 * The JS API "forwardAction": hands the page's event (param "event", with all its params) to the app's web event listeners.
 */
public class InterLevelAction$ForwardHandler extends BaseJsApiHandler {
    public InterLevelAction$ForwardHandler(InterLevelAction registry) {
        super("forwardAction", true, 0, 0);
    }

    @Override
    public String handle(Context context, String sdkVer, int jsApiVer, String callbackName, Map params, JsCallback callback) {
        Object event = params.get("event");
        if (event == null) {
            return StatsEventFactory.buildResponse(jsApiVer, callbackName, callback, StatsEventFactory.newResultJson("-4").toString());
        }
        WebEventHub.Holder.INSTANCE.dispatch(event.toString(), params);
        return StatsEventFactory.buildResponse(jsApiVer, callbackName, callback, StatsEventFactory.newResultJson("0").toString());
    }
}
