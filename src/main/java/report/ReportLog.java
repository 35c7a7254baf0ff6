package report;

/**
 * The log tag of the one-shot reports (XReceiver).
 */
public class ReportLog {
    public static final String TAG = "XReport";
}
