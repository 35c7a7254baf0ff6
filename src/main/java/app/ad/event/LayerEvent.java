/*
 * Parses a layered ad-load event from JSON: the slot ids come through SlotEvent, then its own
 * type, status, winning layer and timing, then an optional "lfo" array string that becomes one
 * LayerItem per entry. Each item copies the parent's ids and start time. Each event is checked by
 * a LayerEventChecker created on first use, and each item by a LayerItemChecker. toString prints
 * the event followed by its item list.
 */
package app.ad.event;

import android.text.TextUtils;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import checker.LayerEventChecker;
import checker.LayerItemChecker;
import text.StringAppender;
import app.network.CommonHelper;

public class LayerEvent extends SlotEvent {
    public String adType;
    public String layerName;
    public String layerId;
    public int status;
    public boolean isCached;
    public List<LayerItem> layers;

    /**
     * Lazily creates one shared checker: the outer null test skips the lock once an instance
     * exists, and the inner test stops two racing threads from each creating one.
     */
    @Override
    public final boolean computeExpected() {
        if (LayerEventChecker.instance == null) {
            synchronized (LayerEventChecker.class) {
                if (LayerEventChecker.instance == null) {
                    LayerEventChecker.instance = new LayerEventChecker();
                }
            }
        }
        return LayerEventChecker.instance.check(this);
    }

    @Override
    public final void parseJson(JSONObject jSONObject) {
        // SlotEvent's parse fills placementId, requestId and sessionId first, because the layer
        // items built below copy them.
        super.parseJson(jSONObject);
        this.adType = jSONObject.optString("ad_type");
        this.status = jSONObject.optInt("sts");
        this.layerName = jSONObject.optString("ln");
        this.layerId = jSONObject.optString("lid");
        // startTime2 and endTime come from the JSON "st" and "et" keys, defaulting to 0; startTime
        // from EventInit is kept separately.
        this.startTime2 = jSONObject.optLong("st", 0L);
        this.endTime = jSONObject.optLong("et", 0L);
        this.isCached = jSONObject.optBoolean("isc");
        // Derived rather than read: st 1000 and et 1450 give duration 450, while a missing et with
        // st 1000 gives -1000.
        this.duration = this.endTime - this.startTime2;
        // "lfo" holds a JSON array encoded as a string; optString yields an empty string when the
        // key is absent, so no items are built.
        String string = jSONObject.optString("lfo");
        if (!TextUtils.isEmpty((CharSequence)string)) {
            JSONArray jSONArray;
            try {
                jSONArray = new JSONArray(string);
            }
            catch (JSONException jSONException) {
                // A malformed array string ends parsing here, leaving layers null while the fields
                // set above stay.
                return;
            }
            if (jSONArray.length() != 0) {
                for (int i = 0; i < jSONArray.length(); ++i) {
                    JSONObject object;
                    try {
                        object = jSONArray.getJSONObject(i);
                    }
                    catch (JSONException jSONException) {
                        // Entries that are not objects are skipped, so there can be fewer items
                        // than array entries.
                        continue;
                    }
                    LayerItem layerItem = new LayerItem();
                    layerItem.placementId = this.placementId;
                    layerItem.requestId = this.requestId;
                    layerItem.sessionId = this.sessionId;
                    layerItem.startTime = this.startTime;
                    layerItem.platform = object.optString("plat");
                    layerItem.layerId = object.optString("lid");
                    layerItem.index = object.optInt("i");
                    layerItem.level = object.optInt("level");
                    layerItem.status = object.optInt("sts");
                    layerItem.bid = object.optLong("bid");
                    layerItem.startTime2 = object.optLong("lst", 0L);
                    // Delay is measured from the parent's start: parent st 1000 and item lst 1200
                    // give 200, and a missing lst gives 0 instead of -1000.
                    layerItem.delay = layerItem.startTime2 == 0L ? 0L : layerItem.startTime2 - this.startTime2;
                    layerItem.endTime = object.optLong("let", 0L);
                    // Unlike delay, this has no zero guard: let 1500 minus lst 1200 is 300, but a
                    // missing lst with let 1500 yields 1500.
                    layerItem.duration = layerItem.endTime - layerItem.startTime2;
                    // Only an int value of exactly 1 counts as cached here, whereas the event
                    // itself reads a boolean "isc".
                    boolean bl = object.optInt("cache") == 1;
                    layerItem.isCached = bl;
                    layerItem.eventName = object.optString("en");
                    // The list is created on the first valid item, so an event with no valid items
                    // keeps layers null.
                    if (this.layers == null) {
                        this.layers = new ArrayList<LayerItem>();
                    }
                    this.layers.add(layerItem);
                }
            }
        }
    }

    public LayerEvent(EventInit eventInit) {
        super(eventInit);
    }

    @Override
    public String toString() {
        StringBuilder stringBuilder = new StringBuilder("{");
        stringBuilder.append(this.startTime2);
        stringBuilder.append(" ");
        stringBuilder.append(this.source);
        stringBuilder.append(" ");
        stringBuilder.append(this.placementId);
        stringBuilder.append("_");
        stringBuilder.append(this.adType);
        stringBuilder.append(", isExpected=");
        stringBuilder.append(this.isExpected());
        // isExpected caches its answer, so the second call does not re-run the checker; extraInfo
        // in brackets appears only for unexpected events.
        stringBuilder.append(this.isExpected() ? "" : CommonHelper.appendBoth(new StringBuilder(" ["), (String)this.extraInfo, (String)"]"));
        stringBuilder.append(", sts=");
        stringBuilder.append(this.status);
        // Status 1 adds the winner as layerName_layerId, labeled cachedWinner when isCached is
        // set; any other status adds nothing.
        stringBuilder.append(this.status == 1 ? new StringBuilder().append(this.isCached ? ", cachedWinner='" : ", winner='").append(this.layerName).append('_').append(this.layerId).append('\'').toString() : "");
        stringBuilder.append(", duration=");
        stringBuilder.append(this.duration);
        stringBuilder.append(", endTs=");
        stringBuilder.append(this.endTime);
        stringBuilder.append(", sid='");
        StringAppender.appendAll(stringBuilder, this.sessionId, '\'', ", rid='");
        StringAppender.appendAll(stringBuilder, this.requestId, '\'', ", layerInfoList=");
        // Prints each LayerItem through its own toString, or "null" when no items were parsed.
        stringBuilder.append(this.layers);
        stringBuilder.append('}');
        return stringBuilder.toString();
    }

    /**
     * One "lfo" entry: a platform layer with its order index, level, status, bid and timing, plus
     * the parent's slot ids. It is built by LayerEvent.parseJson without an EventInit, so its
     * source stays null.
     */
    public static final class LayerItem
    extends SlotEvent {
        public String platform;
        public String layerId;
        public int index;
        public int level;
        public int status;
        public long delay;
        public long bid;
        public boolean isCached;
        public String eventName;

        /**
         * Same lazy shared-checker pattern as the parent, using a separate LayerItemChecker.
         */
        @Override
        public final boolean computeExpected() {
            if (LayerItemChecker.instance == null) {
                synchronized (LayerItemChecker.class) {
                    if (LayerItemChecker.instance == null) {
                        LayerItemChecker.instance = new LayerItemChecker();
                    }
                }
            }
            return LayerItemChecker.instance.check(this);
        }

        public final String toString() {
            StringBuilder stringBuilder = new StringBuilder("{");
            stringBuilder.append(this.startTime2);
            stringBuilder.append(" ");
            stringBuilder.append(this.platform);
            stringBuilder.append("_");
            stringBuilder.append(this.layerId);
            stringBuilder.append(", isExpected=");
            stringBuilder.append(this.isExpected());
            stringBuilder.append(this.isExpected() ? "" : CommonHelper.appendBoth(new StringBuilder(" ["), (String)this.extraInfo, (String)"]"));
            stringBuilder.append(", sts=");
            stringBuilder.append(this.status);
            // Status 2 adds the cache flag, status 3 adds the event name, and any other status
            // adds nothing.
            stringBuilder.append(this.status == 2 ? new StringBuilder(", isCached=").append(this.isCached).toString() : this.status == 3 ? new StringBuilder(", en='").append(this.eventName).append('\'').toString() : "");
            stringBuilder.append(", endTs=");
            stringBuilder.append(this.endTime);
            stringBuilder.append(", sort=");
            stringBuilder.append(this.index);
            stringBuilder.append(", level=");
            stringBuilder.append(this.level);
            stringBuilder.append(", delayDuration=");
            stringBuilder.append(this.delay);
            stringBuilder.append('}');
            return stringBuilder.toString();
        }
    }
}
