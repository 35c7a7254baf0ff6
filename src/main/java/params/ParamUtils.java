package params;

import org.json.JSONObject;

/**
 * Builds the JSON value of the hybrid page events.
 */
public class ParamUtils {

    public static String build(String url) {
        JSONObject json = new JSONObject();
        try {
            json.put("url", url);
        } catch (Exception e) {
        }
        return json.toString();
    }
}
