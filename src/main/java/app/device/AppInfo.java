package app.device;

import android.content.Context;
import android.content.pm.PackageManager;

public class AppInfo {
    public static String cachedVersionName;

    public static String getAppVersion(Context context, String pkg) {
        if (cachedVersionName == null) {

            PackageManager pm = context.getPackageManager();
            try {

                cachedVersionName = pm.getPackageInfo(pkg, 0).versionName;
            } catch (PackageManager.NameNotFoundException ex) {
                return "unknown";
            }
        }
        return cachedVersionName;
    }
}
