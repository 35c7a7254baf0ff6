package records;

import android.text.TextUtils;

import org.json.JSONObject;

import java.util.ArrayList;
import java.util.List;

/** A stored CPI ad record: the ad that led to an app download, with its ids, effect urls and extras (JSON text). */
public class AdRecord {
    public String placementId;
    public String adId;
    public String did;
    public String pid;
    public String creativeId;
    public String adnet;
    public String sourceType;
    public String downloadId;
    public String cpiParam;
    public String formatId;
    public String packageName;
    public String extras;
    public List<String> urls = new ArrayList<>();

    public String getExtra(String key) {
        try {
            return TextUtils.isEmpty(extras) ? "" : new JSONObject(extras).optString(key);
        } catch (Exception e) {
            return "";
        }
    }
}
