package app.report2;

import org.json.JSONException;
import org.json.JSONObject;

/** The timing JSON kept with an AdRecord, parsed; empty when the text is not JSON. */
public class AdTiming {
    public final JSONObject json;

    public AdTiming(String timing) {
        JSONObject parsed;
        try {
            parsed = new JSONObject(timing);
        } catch (JSONException e) {
            parsed = new JSONObject();
        }
        this.json = parsed;
    }
}
