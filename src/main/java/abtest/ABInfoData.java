package abtest;

import org.json.JSONException;
import org.json.JSONObject;

/** The cached AB test info: its raw JSON text and the experiments it holds. */
public class ABInfoData {
    public final String abInfo;
    private final JSONObject experiments;

    public ABInfoData(String abInfo) throws JSONException {
        this.abInfo = abInfo;
        this.experiments = new JSONObject(abInfo);
    }

    public int size() {
        return experiments.length();
    }
}
