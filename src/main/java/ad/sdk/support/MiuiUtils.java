package ad.sdk.support;

import android.text.TextUtils;

/** Detects MIUI from its system properties. */
public class MiuiUtils {
    public static Boolean miui;
    public static String versionName;

    public static synchronized boolean isMiui() {
        if (miui == null) {
            miui = !TextUtils.isEmpty(getVersionName());
        }
        return miui;
    }

    public static synchronized String getVersionName() {
        if (versionName == null) {
            String name = AdRequestHelper.getSystemProperty("ro.miui.ui.version.name");
            versionName = name == null ? "" : name;
        }
        return versionName;
    }
}
