package analytics;

import android.Manifest;
import android.content.Context;
import android.content.pm.PackageManager;
import android.content.res.Resources;
import android.location.Location;
import android.location.LocationManager;
import android.util.Pair;

import ad.sdk.support.AppContext;

import com.melrora.base.core.stats.StatsManager;

import statsitem.StatsItem;

/** App-wide helpers around stats: plain events into the stats sink, user-data consent and location, wake-up records, dp sizes. */
public class Analytics {
    // No consent dialog in this app (TopOn asks for GDPR itself), so collection stays allowed unless set here.
    public static boolean userConsent = true;
    public static long lastClickTime;
    // the installed-app reporter that the SDK's sync creates once (SanServiceImpl.onSync)
    public static app.attribution.InstalledAppReporter installedAppReporter;

    public static void logEvent(String name) {
        StatsManager.recordEvent(StatsManager.context, name, null);
    }

    // Flushes the enabled stats items.
    public static void flush() {
        for (StatsItem item : StatsManager.getInstance().items) {
            if (item.enabled) {
                item.flush();
            }
        }
    }

    // Remembers the last "Alive_WakeUp" report as "time:countToday" (read back by WakeUpStats).
    public static void saveWakeUpRecord(String record) {
        AppContext.context.getSharedPreferences("prefs_wake_up", Context.MODE_PRIVATE)
                .edit().putString("wake_up_msg", record).apply();
    }

    public static boolean isFastDoubleClick() {
        long now = System.currentTimeMillis();
        boolean fast = lastClickTime != 0 && now - lastClickTime < 1000;
        lastClickTime = now;
        return fast;
    }

    public static boolean hasConsent() {
        return userConsent;
    }

    public static boolean isIdCollectionAllowed() {
        return userConsent;
    }

    public static boolean canCollectUserData() {
        return userConsent;
    }

    // The last known coarse location as (latitude, longitude) strings, or null without the permission or a fix.
    public static Pair<String, String> getLocation() {
        Context context = AppContext.context;
        if (context.checkCallingOrSelfPermission(Manifest.permission.ACCESS_COARSE_LOCATION)
                != PackageManager.PERMISSION_GRANTED) {
            return null;
        }
        LocationManager manager = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
        Location location = manager.getLastKnownLocation(LocationManager.NETWORK_PROVIDER);
        if (location == null) {
            return null;
        }
        return new Pair<>(String.valueOf(location.getLatitude()), String.valueOf(location.getLongitude()));
    }

    public static float dp(float dp) {
        return dp * Resources.getSystem().getDisplayMetrics().density;
    }

    public static int dpToPx(float dp) {
        return Math.round(dp(dp));
    }

    public static int dpInt(float dp) {
        return dpToPx(dp);
    }

    public static int dp2px(int dp) {
        return dpToPx(dp);
    }
}
