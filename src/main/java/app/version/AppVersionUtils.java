/*
 * Exposes source constants and compares an installed package's version code against a threshold.
 */
package app.version;

import android.content.Context;
import android.content.pm.PackageManager;

import java.util.ArrayList;

import constants.AppConstants;

public class AppVersionUtils {

    public static final String sourceKey = AppConstants.SOURCE_KEY;
    public static final String sourceName = AppConstants.SOURCE_NAME;

    static {
        String versionCode = AppConstants.VERSION_CODE;
        new ArrayList<>();
    }

    /**
     * @return 1：已安装且版本不低于 compareVersionCode 2：已安装但版本较低
     * 0：未安装
     */

    public static int compareVersionCode(Context context, String pkgName, int compareVersionCode) {
        try {
            // For example, installed code 120 returns 1 against a threshold of 100 and 2 against
            // 150. A package that is not installed throws NameNotFoundException and returns 0.
            int versionCode = context.getPackageManager().getPackageInfo(pkgName, 0).versionCode;
            if (versionCode >= compareVersionCode) {
                return 1;
            }
            return 2;
        } catch (PackageManager.NameNotFoundException unused) {
            return 0;
        }
    }

}
