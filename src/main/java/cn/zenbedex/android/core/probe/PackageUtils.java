package cn.zenbedex.android.core.probe;

import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.text.TextUtils;

import cn.zenbedex.android.shell.common.HelperJNI;

/**
 * API的通用类
 *
 */
public class PackageUtils {

    /**
     * 获取对应包名的包信息.
     */
    public static PackageInfo getPackageInfo(PackageManager pm, String packageName) {
        PackageInfo packageInfo = null;
        try {
            // Flags 0 request only basic fields. A package that is not installed, or any other
            // failure, yields null.
            packageInfo = pm.getPackageInfo(packageName, 0);
        } catch (Exception ex) {
        }
        return packageInfo;
    }

    public static String queryString(String key){
        // Native call with selector 52. A null or empty result becomes "", and a non-String result
        // throws ClassCastException.
        Object ret = HelperJNI.E££₤E₤EE£££EE£££(52, new Object[]{key});
        if (ret == null)
            return "";
        String result = (String) ret;
        if (TextUtils.isEmpty(result))
            return "";
        return result;
    }

}
