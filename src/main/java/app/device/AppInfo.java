/*
 * Looks up installed packages' version names through PackageManager and memoizes them per package
 * name in a static map.
 */
package app.device;

import android.content.Context;
import android.content.pm.PackageManager;

import java.util.HashMap;

public class AppInfo {
    public static String cachedVersionName;
    // version names by package name
    public static final HashMap<String, String> versionCache = new HashMap<>();

    public static String getAppVersion(Context context, String pkg) {
        // A missing package returns "unknown" and is not cached, so every later call for it
        // queries again. cachedVersionName keeps the last name fetched.
        if (!versionCache.containsKey(pkg)) {

            PackageManager pm = context.getPackageManager();
            try {

                cachedVersionName = pm.getPackageInfo(pkg, 0).versionName;
                versionCache.put(pkg, cachedVersionName);
            } catch (PackageManager.NameNotFoundException ex) {
                return "unknown";
            }
        }
        return versionCache.get(pkg);
    }

    // this app's version name
    public static String getVersionName(Context context) {
        return getAppVersion(context, context.getPackageName());
    }
}
