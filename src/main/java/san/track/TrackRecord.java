package san.track;

import android.text.TextUtils;

import org.json.JSONObject;

/** The server-to-server tracking of one ad unit: its state, the last result and extras (e.g. "s2s_track_status"). */
public class TrackRecord {
    public String trackId;
    public String adUnit;
    public String adType;
    public String placementId;
    public String info;
    public int type;
    public int status;
    public long timestamp;
    public long updatedAt;
    /** Extras as a JSON object text. */
    public String extras;

    public String getExtra(String key) {
        try {
            return TextUtils.isEmpty(extras) ? "" : new JSONObject(extras).optString(key);
        } catch (Exception e) {
            return "";
        }
    }

    public void putExtra(String key, String value) {
        try {
            JSONObject json = TextUtils.isEmpty(extras) ? new JSONObject() : new JSONObject(extras);
            json.put(key, value);
            extras = json.toString();
        } catch (Exception ignored) {
        }
    }
}
