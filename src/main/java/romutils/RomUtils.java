package romutils;

import android.os.Build;
import android.text.TextUtils;

import java.lang.reflect.Method;

/**
 * Names the phone maker's system (MIUI, EMUI, VIVO, OPPO, or the upper-case manufacturer such as
 * SAMSUNG or GOOGLE), read once from the system properties.
 */
public class RomUtils {
    private static String sRomName;

    public static boolean isRom(String name) {
        return name.equals(getRomName());
    }

    private static synchronized String getRomName() {
        if (sRomName == null) {
            if (!TextUtils.isEmpty(systemProperty("ro.miui.ui.version.name"))) {
                sRomName = "MIUI";
            } else if (!TextUtils.isEmpty(systemProperty("ro.build.version.emui"))) {
                sRomName = "EMUI";
            } else if (!TextUtils.isEmpty(systemProperty("ro.vivo.os.version"))) {
                sRomName = "VIVO";
            } else if (!TextUtils.isEmpty(systemProperty("ro.build.version.opporom"))) {
                sRomName = "OPPO";
            } else {
                sRomName = Build.MANUFACTURER == null ? "" : Build.MANUFACTURER.toUpperCase();
            }
        }
        return sRomName;
    }

    private static String systemProperty(String key) {
        try {
            Class<?> cls = Class.forName("android.os.SystemProperties");
            Method get = cls.getMethod("get", String.class, String.class);
            return (String) get.invoke(null, key, "");
        } catch (Exception e) {
            return "";
        }
    }
}
