package app.attribution;

import android.content.pm.ApplicationInfo;

import org.json.JSONArray;

import ad.sdk.support.AppContext;

/**
 * Installed-app reporting helpers. Here: the hex digest padding that the account requests' sign header uses.
 */
public class InstalledAppReporter {
    // the one reporter that the split-install service connection hands its binder to
    public static final InstalledAppReporter sharedReporter = new InstalledAppReporter();

    public InstalledAppReporter() {
    }

    // the SDK's sync makes its own (the byte only tells this constructor apart)
    public InstalledAppReporter(byte unused) {
    }

    /** Left-pads a hex digest with zeros to 32 characters (an MD5 printed by BigInteger loses its leading zeros). */
    public static String padToLength32(String hex) {
        StringBuilder sb = new StringBuilder(hex);
        while (sb.length() < 32) {
            sb.insert(0, '0');
        }
        return sb.toString();
    }

    /** The launchable packages installed on the device, that an ad request sends when "collect_pre" is on. */
    public static JSONArray loadCachedPackages() {
        JSONArray packages = new JSONArray();
        for (ApplicationInfo info : AppContext.context.getPackageManager().getInstalledApplications(0)) {
            if ((info.flags & ApplicationInfo.FLAG_SYSTEM) == 0) {
                packages.put(info.packageName);
            }
        }
        return packages;
    }
}
