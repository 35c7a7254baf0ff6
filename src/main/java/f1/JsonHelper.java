package f1;

import com.google.gson.Gson;

/**
 * Turns the account screens' beans into JSON for the stats they report.
 */
public enum JsonHelper {
    INSTANCE;

    private final Gson gson = new Gson();

    public String toJson(Object object) {
        return gson.toJson(object);
    }
}
