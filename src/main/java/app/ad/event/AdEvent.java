/*
 * Base for the ad event types: the EventInit constructor copies start time and source, then hands
 * the extra JSON to the subclass's parseJson, and isExpected caches the subclass's verdict.
 */
package app.ad.event;

import org.json.JSONObject;

public abstract class AdEvent {
    public Boolean expected;
    public String source;
    public long startTime;

    public AdEvent() {
    }

    public AdEvent(EventInit eventInit) {
        this.startTime = eventInit.startTime;
        this.source = eventInit.source;
        this.parseJson(eventInit.extra);
    }

    public abstract void parseJson(JSONObject var1);

    public abstract boolean computeExpected();

    /**
     * The boxed field is null until the first call, so computeExpected runs once, and later
     * changes to the event's fields don't change the cached answer.
     */
    public final boolean isExpected() {
        if (this.expected == null) {
            this.expected = this.computeExpected();
        }
        return this.expected;
    }

    public String toString() {
        return "{" + this.startTime + " " + this.source + '}';
    }
}
