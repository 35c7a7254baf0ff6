package device;

import android.content.Context;
import android.os.Environment;

import ad.sdk.support.AppContext;
import com.brivatix.utils.AdIdHelper;
import prefs.SettingsStore;

/** What the Mads SDK reports about its own install: SDK version, first-init time, start time, install source. */
public class DeviceInfo {
    public static final int sdkVersion = 5000021;
    public static final long startTime = System.currentTimeMillis();
    public static Boolean buyTypeFlag;
    public static volatile DeviceInfo instance;

    public final String storagePath;

    public DeviceInfo(Context context) {
        this.storagePath = Environment.getExternalStorageDirectory().getPath();
    }

    public static DeviceInfo getInstance(Context context) {
        if (instance == null) {
            synchronized (DeviceInfo.class) {
                if (instance == null) {
                    instance = new DeviceInfo(context);
                }
            }
        }
        return instance;
    }

    /** Time the SDK first ran on this device, saved on first call. */
    public static long getInitTime(Context context) {
        SettingsStore store = new SettingsStore(context, "Settings");
        long time = store.getLong("sdk_init_time", 0L);
        if (time == 0L) {
            time = System.currentTimeMillis();
            store.putLong("sdk_init_time", time);
        }
        return time;
    }

    public static long getStartTime() {
        return startTime;
    }

    /** "1" when the app was installed by Google Play. */
    public static String getFromGp() {
        try {
            Context context = AppContext.context;
            String installer = context.getPackageManager().getInstallerPackageName(context.getPackageName());
            return "com.android.vending".equals(installer) ? "1" : "0";
        } catch (Exception e) {
            return "0";
        }
    }

    public static boolean isTrackingLimited() {
        AdIdHelper.AdIdInfo info = AdIdHelper.getInfo(AppContext.context);
        return info != null && info.limitTracking;
    }

    /** The config server no longer knows this device: start over with a new init time. */
    public static void clear() {
        new SettingsStore(AppContext.context, "Settings").remove("sdk_init_time");
        instance = null;
    }
}
