// Stand-in for the IronSource SDK's device-data reader com.ironsource.environment.c.c_2 (obfuscated name).
package com.ironsource.environment.c;

import android.content.Context;
import android.os.Build;

import org.json.JSONException;
import org.json.JSONObject;

import java.util.List;
import java.util.Map;

/** Reads the device values by key into JSON, and keeps only the asked keys of a collected object. */
public class c_2 {

    public JSONObject a(List<String> keys) throws JSONException {
        JSONObject values = new JSONObject();
        for (String key : keys) {
            Object value = read(null, key);
            if (value != null) {
                values.put(key, value);
            }
        }
        return values;
    }

    public JSONObject a(Context context, a_2.a_3 options) throws JSONException {
        JSONObject values = new JSONObject();
        for (String key : new String[]{"deviceOS", "osVersion", "deviceModel", "deviceMake", "appPackage"}) {
            values.put(key, read(context, key));
        }
        for (Map.Entry<String, Object> entry : options.extra.entrySet()) {
            values.put(entry.getKey(), entry.getValue());
        }
        return values;
    }

    public static JSONObject a(JSONObject values, String[] keys) throws JSONException {
        JSONObject kept = new JSONObject();
        for (String key : keys) {
            if (values.has(key)) {
                kept.put(key, values.get(key));
            }
        }
        return kept;
    }

    private static Object read(Context context, String key) {
        switch (key) {
            case "deviceOS":
                return "Android";
            case "osVersion":
                return Build.VERSION.RELEASE;
            case "deviceModel":
                return Build.MODEL;
            case "deviceMake":
                return Build.MANUFACTURER;
            case "appPackage":
                return context == null ? null : context.getPackageName();
            default:
                return null;
        }
    }
}
