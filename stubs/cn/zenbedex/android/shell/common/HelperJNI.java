// Stand-in for the fingerprint SDK's native bridge (HelperJNI over libtongdun.so / libtdvm.so, absent here).
package cn.zenbedex.android.shell.common;

import java.lang.reflect.Method;

/**
 * Without the native library only the system-property read (code 52) has an answer; every other
 * code answers null, which the callers treat as "native part not available".
 */
public class HelperJNI {

    private static final int READ_PROPERTY = 52;

    public static Object E££₤E₤EE£££EE£££(int code, Object[] args) {
        if (code == READ_PROPERTY && args != null && args.length > 0) {
            return readProperty((String) args[0]);
        }
        return null;
    }

    public static Object call(int code, Object[] args) {
        return null;
    }

    private static String readProperty(String key) {
        try {
            Class<?> clazz = Class.forName("android.os.SystemProperties");
            Method get = clazz.getMethod("get", String.class);
            return (String) get.invoke(null, key);
        } catch (Throwable t) {
            return null;
        }
    }
}
