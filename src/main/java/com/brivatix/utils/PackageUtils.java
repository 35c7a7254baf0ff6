package com.brivatix.utils;

import android.content.Context;

/**
 * Package helpers of the ad SDK's stats.
 */
public class PackageUtils {

    /** The installer of the given package (the stats key is "installer"), or null when unknown. */
    public static String describePackage(Context context, String packageName) {
        try {
            return context.getPackageManager().getInstallerPackageName(packageName);
        } catch (Exception e) {
            return null;
        }
    }
}
