package cn.zenbedex.android.shell.common;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.os.Bundle;

/**
 * Defaults for the SDK options that the app left empty, read from the app's manifest.
 */
public class StringDecoder {

    /** The partner code from the manifest meta-data "partner_code", if any. */
    public static String defaultPartnerCode(Context context) {
        try {
            ApplicationInfo info = context.getPackageManager()
                    .getApplicationInfo(context.getPackageName(), PackageManager.GET_META_DATA);
            Bundle metaData = info.metaData;
            return metaData == null ? null : metaData.getString("partner_code");
        } catch (Exception e) {
            return null;
        }
    }

    /** The app's label. */
    public static String defaultAppName(Context context) {
        return String.valueOf(context.getApplicationInfo().loadLabel(context.getPackageManager()));
    }
}
