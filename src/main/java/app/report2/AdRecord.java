/*
 * Holds one ad record: string identifiers, descriptive text, four string lists, timing values and
 * a JSON string of extra fields. Records are built through either constructor and may be given
 * app, device, user, session and request ids through setIdentifiers. addJsonField and getJsonField
 * write and read single keys of the JSON string. When the constructor receives a non-empty timing
 * string, it also parses that string into an AdTiming kept in sessionRef.
 */
package app.report2;

import android.text.TextUtils;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public final class AdRecord {
    public String id;
    public String name;
    public String title;
    public String description;
    public String category;
    public String source;
    public String extra;
    public String appId;
    public String appVersion;
    public String channel;
    public String deviceId;
    public String userId;
    public String sessionId;
    public String requestId;
    public String remark;
    public String note;
    public List<String> tags;
    public List<String> keywords;
    public List<String> labels;
    public List<String> filters;
    public int priority;
    public int weight;
    public Long startTime;
    public Long endTime;
    public Long interval;
    public Long duration;
    public Long updateTime;
    /**
     * JSON text that starts as the constructor's timing argument and is rewritten by addJsonField.
     */
    public String jsonExtra;
    /**
     * Built once in the constructor from the timing string and left null when that string is
     * empty. Later addJsonField calls change only jsonExtra, not this object.
     */
    public AdTiming sessionRef;
    public String paramV;
    public String paramZ;
    public String extraA;
    public String extraB;
    public String extraC;

    public AdRecord(String id, String name, Long startTime, Long endTime, Long interval, Long duration, List<String> tags, List<String> keywords, List<String> labels, List<String> filters, String extra, String timing, Long updateTime) {
        // Short form: title, description, category and source become empty strings, and priority
        // and weight become 0.
        this(id, name, "", "", "", "", 0, 0, startTime, endTime, interval, duration, tags, keywords, labels, filters, extra, timing, updateTime);
    }

    public AdRecord(String id, String name, String title, String description, String category, String source, int priority, int weight, Long startTime, Long endTime, Long interval, Long duration, List<String> tags, List<String> keywords, List<String> labels, List<String> filters, String extra, String timing, Long updateTime) {
        // These defaults are overwritten by the arguments below, so a null list or Long that is
        // passed in is stored as null.
        this.tags = new ArrayList();
        this.keywords = new ArrayList();
        this.labels = new ArrayList();
        this.filters = new ArrayList();
        this.priority = 0;
        this.weight = 0;
        this.startTime = 0L;
        this.endTime = 0L;
        this.interval = 0L;
        this.duration = 0L;
        this.updateTime = 0L;
        this.id = id;
        this.name = name;
        this.title = title;
        this.description = description;
        this.category = category;
        this.source = source;
        this.priority = priority;
        this.weight = weight;
        this.startTime = startTime;
        this.endTime = endTime;
        this.interval = interval;
        this.duration = duration;
        this.tags = tags;
        this.keywords = keywords;
        this.labels = labels;
        this.filters = filters;
        this.extra = extra;
        this.jsonExtra = timing;
        this.updateTime = updateTime;
        if (!TextUtils.isEmpty(this.jsonExtra)) {
            this.sessionRef = new AdTiming(this.jsonExtra);
        }

    }

    /**
     * Acts only when both key and value are non-empty. It parses the current JSON, puts the key
     * (replacing any existing value) and stores the re-serialized text. If jsonExtra is not valid
     * JSON, the JSONException is swallowed and jsonExtra stays unchanged.
     */
    public final void addJsonField(String key, String value) {
        if (!TextUtils.isEmpty(value) && !TextUtils.isEmpty(key)) {
            try {
                JSONObject obj;
                if (!TextUtils.isEmpty(this.jsonExtra)) {
                    obj = new JSONObject(this.jsonExtra);
                } else {
                    obj = new JSONObject();
                }

                obj.put(key, value);
                this.jsonExtra = obj.toString();
            } catch (JSONException e) {
            }

        }
    }

    /**
     * Returns null for an empty key, empty JSON, unparseable text or a missing key, since
     * getString throws JSONException when the key is absent.
     */
    public final String getJsonField(String key) {
        if (TextUtils.isEmpty(key)) {
            return null;
        } else {
            if (!TextUtils.isEmpty(this.jsonExtra)) {
                try {
                    JSONObject obj = new JSONObject(this.jsonExtra);
                    return obj.getString(key);
                } catch (JSONException e) {
                }
            }

            return null;
        }
    }

    /**
     * Returns this so the call can be chained right after construction.
     */
    public final AdRecord setIdentifiers(String appId, String appVersion, String channel, String deviceId, String userId, String sessionId, String requestId) {
        this.appId = appId;
        this.appVersion = appVersion;
        this.channel = channel;
        this.deviceId = deviceId;
        this.userId = userId;
        this.sessionId = sessionId;
        this.requestId = requestId;
        return this;
    }
}
