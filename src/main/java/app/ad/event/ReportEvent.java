/*
 * Parses a single ad report event from JSON: it reuses SlotEvent's id parsing and adds type,
 * status, winning layer, timing and a cache flag. It does not override computeExpected, so
 * isExpected is decided by SlotEventChecker; toString prints all of this on one line.
 */
package app.ad.event;

import android.text.TextUtils;

import org.json.JSONObject;

import text.StringAppender;
import app.network.CommonHelper;

public final class ReportEvent
extends SlotEvent {
    public String adType;
    public String layerName;
    public String layerId;
    public int status;
    public boolean isCached;

    public ReportEvent(EventInit eventInit) {
        super(eventInit);
    }

    @Override
    public final void parseJson(JSONObject jSONObject) {
        // Fills placementId, requestId and sessionId before the fields below.
        super.parseJson(jSONObject);
        this.adType = jSONObject.optString("ad_type");
        this.status = jSONObject.optInt("sts");
        this.layerName = jSONObject.optString("ln");
        this.layerId = jSONObject.optString("lid");
        this.startTime2 = jSONObject.optLong("st", 0L);
        this.endTime = jSONObject.optLong("et", 0L);
        // Unlike LayerEvent, duration is read directly from the "duration" key, not computed as et
        // minus st.
        this.duration = jSONObject.optLong("duration", 0L);
        boolean bl = TextUtils.equals((CharSequence)jSONObject.optString("offline"), (CharSequence)"1");
        this.isCached = jSONObject.optBoolean("isc");
    }

    @Override
    public final String toString() {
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
        stringBuilder.append(this.isExpected() ? "" : CommonHelper.appendBoth(new StringBuilder(" ["), (String)this.extraInfo, (String)"]"));
        stringBuilder.append(", sts=");
        stringBuilder.append(this.status);
        // Status 1 reports the winner as layerName_layerId, labeled cachedWinner when isCached is
        // true.
        stringBuilder.append(this.status == 1 ? new StringBuilder().append(this.isCached ? ", cachedWinner='" : ", winner='").append(this.layerName).append('_').append(this.layerId).append('\'').toString() : "");
        stringBuilder.append(", duration=");
        stringBuilder.append(this.duration);
        stringBuilder.append(", endTs=");
        stringBuilder.append(this.endTime);
        stringBuilder.append(", sid='");
        StringAppender.appendAll(stringBuilder, this.sessionId, '\'', ", rid='");
        // The request id is closed with a plain quote because no layer list follows; this type has
        // none.
        stringBuilder.append(this.requestId).append('\'');
        stringBuilder.append('}');
        return stringBuilder.toString();
    }
}
