package cn.zenbedex.android.device.info2;

import org.json.JSONObject;

import java.util.Map;

/**
 * Encodes the collected device-info map as a JSON string.
 */
class InfoEncoder {

    public static String encode(Map info) {
        return new JSONObject(info).toString();
    }
}
