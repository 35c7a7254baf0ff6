package appinfo;

import android.content.Context;
import android.text.TextUtils;

import androidx.appcompat.app.AppCompatDelegate;

/** The app's identity sent in request and stats headers, and the offline-ad config from the cloud sync. */
public class AppInfoUtils {
    public static String appId;
    public static String appToken;
    public static String releaseChannel;
    public static String promotionChannel;
    public static String appVerName;
    public static int appVerCode;
    public static String offlineConfig;

    // The id set at start, else the package name.
    public static String getAppId(Context context) {
        return TextUtils.isEmpty(appId) ? context.getPackageName() : appId;
    }

    // The night mode the app forces (AppCompatDelegate.MODE_NIGHT_NO = 1, MODE_NIGHT_YES = 2), or -1 when it follows the system.
    public static int getNightMode() {
        int mode = AppCompatDelegate.getDefaultNightMode();
        return mode == AppCompatDelegate.MODE_NIGHT_YES || mode == AppCompatDelegate.MODE_NIGHT_NO ? mode : -1;
    }
}
