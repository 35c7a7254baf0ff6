package san.report;

import java.util.List;

/**
 * A stats event as kept in the ad self-checker's event table (EventDatabase "events"): commit id, serial
 * number, type, time, name, label (its source) and value, with its parameter pairs.
 */
public class reportAndGotoGP {
    public String commitId;
    public long sn;
    public ActionHelper type;
    public long startTime;
    public String name;
    public String source;
    public long value;
    public List params;

    public reportAndGotoGP(String commitId, long sn, ActionHelper type, long startTime, String name, String source,
            long value, List params) {
        this.commitId = commitId;
        this.sn = sn;
        this.type = type;
        this.startTime = startTime;
        this.name = name;
        this.source = source;
        this.value = value;
        this.params = params;
    }

    /** The event type, stored as an int in the "type" column. */
    public static final class ActionHelper {
        public final int value;

        private ActionHelper(int value) {
            this.value = value;
        }

        public static ActionHelper fromInt(int value) {
            return new ActionHelper(value);
        }
    }
}
