package com.melrora.hybrid.action.dto;

import android.content.Context;

import com.google.gson.Gson;

import java.util.Map;

import events.StatsEventFactory;
import jsapi.BaseJsApiHandler;
import jscallback.JsCallback;

/**
 * The JS API "proxyAction": calls the registry's API named by the param "action" with the params in "params".
 */
public class InterLevelAction$ProxyHandler extends BaseJsApiHandler {
    private final InterLevelAction registry;

    public InterLevelAction$ProxyHandler(InterLevelAction registry) {
        super("proxyAction", false, 0, 0);
        this.registry = registry;
    }

    @Override
    public String handle(Context context, String sdkVer, int jsApiVer, String callbackName, Map params, JsCallback callback) {
        Object action = params.get("action");
        if (action == null || "proxyAction".equals(action)) {
            return StatsEventFactory.buildResponse(jsApiVer, callbackName, callback, StatsEventFactory.newResultJson("-4").toString());
        }
        Object inner = params.get("params");
        String innerJson = inner == null ? null : inner instanceof String ? (String) inner : new Gson().toJson(inner);
        return registry.call(action.toString(), innerJson, callbackName, callback);
    }
}
