package util;

import com.google.gson.Gson;

import java.util.Map;

/**
 * Writes the parameters of a gateway request as the JSON text sent in its "data" field (and signed by
 * the HTTP client).
 */
public class DataEncoder {
    public static final DataEncoder encoder = new DataEncoder();

    private final Gson gson = new Gson();

    public String encode(Map<String, ?> params) {
        return gson.toJson(params);
    }
}
