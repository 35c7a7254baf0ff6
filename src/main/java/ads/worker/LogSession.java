package ads.worker;

/** A logged flow: the id its steps are logged under (DelayedLogTask logs "azdelay" for it). */
public final class LogSession {
    public static int counter;
    public static int state;

    public final String logId;

    public LogSession(String logId) {
        this.logId = logId;
    }
}
