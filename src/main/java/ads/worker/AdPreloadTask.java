package ads.worker;

import android.content.Context;

/** The owner of a preload's follow-up work (ReportSaveTask opens a record's fallback urls in its context). */
public final class AdPreloadTask {
    public static int sTaskCounter;
    public static int sTaskIndex;

    public final Context context;

    public AdPreloadTask(Context context) {
        this.context = context;
    }
}
