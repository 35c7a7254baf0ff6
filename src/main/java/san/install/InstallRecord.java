package san.install;

import android.text.TextUtils;

import org.json.JSONObject;

/** An installed ad app being tracked: where it came from, its download, its install/activation status and extras. */
public class InstallRecord {

    public enum Status {
        AZ_SUCCESS(1),
        ACTIVE(2),
        NO_ACTIVE(3);

        private final int value;

        Status(int value) {
            this.value = value;
        }

        public int toInt() {
            return value;
        }
    }

    public String packageName;
    public String url;
    public String adId;
    public String downloadId;
    public String portal;
    public String subPortal;
    public String bookInfo;
    public long time;
    public boolean upgrade;
    public boolean immediateReport;
    public int trackStatus;
    public int status;
    /** The ad's tracking data, sent with the deep-link report. */
    public String trackData;
    /** Extras as a JSON object text. */
    public String extras;

    private JSONObject extrasJson() {
        try {
            return TextUtils.isEmpty(extras) ? new JSONObject() : new JSONObject(extras);
        } catch (Exception e) {
            return new JSONObject();
        }
    }

    public String getExtra(String key) {
        return extrasJson().optString(key);
    }

    public int getIntExtra(String key, int defaultValue) {
        return extrasJson().optInt(key, defaultValue);
    }

    public void putExtra(String key, String value) {
        JSONObject json = extrasJson();
        try {
            json.put(key, value);
        } catch (Exception ignored) {
        }
        extras = json.toString();
    }
}
