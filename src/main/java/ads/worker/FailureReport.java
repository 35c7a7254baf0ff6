package ads.worker;

import android.content.Context;

/** A failed server-to-server track of an ad unit, as RecordFailTask writes it into its track record. */
public final class FailureReport {
    public static int mixCounter;
    public static int mixState;

    public final Context context;
    public final String adUnit;
    public final String adType;
    public final String placementId;
    public String info;
    public int type;
    public int status;
    public long timestamp = System.currentTimeMillis();

    public FailureReport(Context context, String adUnit, String adType, String placementId) {
        this.context = context;
        this.adUnit = adUnit;
        this.adType = adType;
        this.placementId = placementId;
    }

    public static Context getContext(FailureReport report) {
        return report.context;
    }

    public static String getAdUnit(FailureReport report) {
        return report.adUnit;
    }

    public static String getAdType(FailureReport report) {
        return report.adType;
    }

    public static String getPlacementId(FailureReport report) {
        return report.placementId;
    }
}
