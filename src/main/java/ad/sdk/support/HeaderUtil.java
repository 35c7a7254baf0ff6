package ad.sdk.support;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.text.TextUtils;

import java.util.HashMap;

import com.brivatix.utils.DeviceUtils;

/** App identity that the ad and config requests carry: package, version, channel and app key from the manifest. */
public class HeaderUtil {
    /** Extra request headers set by the host app. */
    public static final HashMap<String, String> headers = new HashMap<>();

    public static String getMetaData(Context context, String key, String defaultValue) {
        try {
            ApplicationInfo info = context.getPackageManager()
                    .getApplicationInfo(context.getPackageName(), PackageManager.GET_META_DATA);
            Bundle meta = info.metaData;
            Object value = meta == null ? null : meta.get(key);
            return value == null || TextUtils.isEmpty(value.toString()) ? defaultValue : value.toString();
        } catch (Exception e) {
            return defaultValue;
        }
    }

    public static String getPackageName(Context context) {
        return context.getPackageName();
    }

    public static String getAppPackage(Context context) {
        return getPackageName(context);
    }

    public static String getAppKey(Context context) {
        return getMetaData(context, "APP_KEY", context.getPackageName());
    }

    public static String getChannel(Context context) {
        return getMetaData(context, "CHANNEL", "default");
    }

    public static int getAppVersion(Context context) {
        try {
            return context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionCode;
        } catch (Exception e) {
            return 0;
        }
    }

    public static String getAdvertisingId(Context context) {
        return DeviceUtils.getAdvertisingId(context);
    }

    /** Whether the app is installed on external storage. */
    public static boolean isExternal(Context context) {
        return (context.getApplicationInfo().flags & ApplicationInfo.FLAG_EXTERNAL_STORAGE) != 0;
    }
}
