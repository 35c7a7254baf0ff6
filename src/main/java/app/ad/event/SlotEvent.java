/*
 * Slot-level event: it parses placement, request and session ids from JSON and checks expectation
 * through a SlotEventChecker created on first use. Subclasses extend parseJson and replace the
 * check or the formatting. SlotEvent's own parseJson leaves the timing fields at zero.
 */
package app.ad.event;

import org.json.JSONObject;

import checker.SlotEventChecker;
import text.StringAppender;
import app.network.CommonHelper;

public class SlotEvent extends AdEvent {
    public String placementId;
    public String requestId;
    public String sessionId;
    public long startTime2;
    public long duration;
    public long endTime;
    public String extraInfo;

    /**
     * Not final, so ReportEvent inherits this check, while LayerEvent and LayerItem replace it
     * with their own checkers.
     */
    @Override
    public boolean computeExpected() {
        if (SlotEventChecker.instance == null) {
            synchronized (SlotEventChecker.class) {
                if (SlotEventChecker.instance == null) {
                    SlotEventChecker.instance = new SlotEventChecker();
                }
            }
        }
        return SlotEventChecker.instance.check(this);
    }

    /**
     * Used by LayerItem, which skips EventInit, so no JSON is parsed; its fields are assigned
     * directly after construction.
     */
    public SlotEvent() {
    }

    public SlotEvent(EventInit eventInit) {
        super(eventInit);
    }

    @Override
    public void parseJson(JSONObject jSONObject) {
        // optString returns an empty string, not null, when a key is missing.
        this.placementId = jSONObject.optString("pid");
        this.requestId = jSONObject.optString("rid");
        this.sessionId = jSONObject.optString("sid");
    }

    public String toString() {
        StringBuilder stringBuilder = new StringBuilder("{");
        stringBuilder.append(this.startTime2);
        stringBuilder.append(" ");
        stringBuilder.append(this.source);
        stringBuilder.append(" ");
        stringBuilder.append(this.placementId);
        stringBuilder.append(", isExpected=");
        stringBuilder.append(this.isExpected());
        stringBuilder.append(this.isExpected() ? "" : CommonHelper.appendBoth(new StringBuilder(" ["), (String)this.extraInfo, (String)"]"));
        stringBuilder.append(", sid='");
        StringAppender.appendAll(stringBuilder, this.sessionId, '\'', ", rid='");
        StringAppender.appendAll(stringBuilder, this.requestId, '\'', ", duration=");
        stringBuilder.append(this.duration);
        stringBuilder.append('}');
        return stringBuilder.toString();
    }
}
