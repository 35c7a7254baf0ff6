package statusbar;

import android.os.Build;
import android.text.TextUtils;

import java.lang.reflect.Method;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/** ROM facts that StatusBarUtils needs (MIUI version name, Flyme major version), with its cached status bar type. */
public class RomInfoCache {
    public static Integer statusBarType;

    /** The MIUI version name such as "V12", or "" on other ROMs. */
    public static String getMiuiVersionName() {
        return systemProperty("ro.miui.ui.version.name");
    }

    /** The Flyme major version read from the build display name, or 0 on other ROMs. */
    public static int getFlymeVersion() {
        String display = Build.DISPLAY;
        if (TextUtils.isEmpty(display) || !display.toLowerCase().contains("flyme")) {
            return 0;
        }
        Matcher matcher = Pattern.compile("(\\d+)").matcher(display);
        return matcher.find() ? Integer.parseInt(matcher.group(1)) : 0;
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
