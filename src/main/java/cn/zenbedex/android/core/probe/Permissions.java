/*
 * Answers whether the host app holds given Android permissions, and compares the running SDK level
 * against thresholds. The permission names are stored as hex text and turned into strings by the
 * private decode helper. This covers the eight public CONST_ strings, decoded when the class
 * loads, and the default used by hasPermission(Context). Each check asks the Context about the
 * current process's own pid and uid, so results reflect this app's grants.
 */
package cn.zenbedex.android.core.probe;

import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Process;

/**
 * <p>File：宿主权限处理</p>
 */
public class Permissions {
    /**
     * Decoded once during static initialisation; if decoding throws, decode returns an empty
     * string instead of failing class loading.
     */
    public static final String CONST_1 = decode("4c6a6f737863682f3b70727a617f657f6364250a67656373656979696b7664737f7666696770786364", 97);
    public static final String CONST_2 = decode("4c1c19050e151e594d06040c170913091512537c11131505131f021802100b0e0a071f14060602", 23);
    public static final String CONST_3 = decode("4c2c29353e252e697d36343c2739233925226344243932343f2832", 39);
    public static final String CONST_4 = decode("4e737d3c3070756962797235216a68607b657f65797e3f167d6e74697862786a727f767e64616e7f7c", 123);
    public static final String CONST_5 = decode("4c686d717a616a2d39727078637d677d6166270e65766c6c72757f7f", 99);
    public static final String CONST_6 = decode("4c090c101b000b4c58131119021c061c0007466a081f16171d061d1a", 2);
    public static final String CONST_7 = decode("4c05001c170c0740541f1d150e100a100c0b4a65080a0c1c0a0613050d0110190906081f170c0b", 14);
    public static final String CONST_8 = decode("4c393c202b303b7c68232129322c362c3037765934363020363a3e283939203a31232327", 50);

    /**
     * Uses the same chained hex scheme as the other probe classes but with 0x2d for the first byte
     * and param ^ 0x04 as key. The strings in this class are written for these constants.
     */
    private static String decode(String data, int param) {
        try {
            char[] array = data.toCharArray();
            byte[] combine = new byte[array.length / 2];
            for (int i = 0; i < combine.length; i++) {
                byte byte0 = (byte) "0123456789abcdef".indexOf(array[i * 2]);
                byte0 = (byte) (byte0 << 4);
                byte0 = (byte) (byte0 | (byte) "0123456789abcdef".indexOf(array[i * 2 + 1]));
                combine[i] = byte0;
            }
            byte key = (byte) (param ^ 0x04);
            combine[0] = (byte) (combine[0] ^ 0x2d);
            byte temp = combine[0];
            for (int i = 1; i < combine.length; i++) {
                byte b = combine[i];
                combine[i] = (byte) (temp ^ b ^ key);
                // 链式解码：下一字节使用本字节解码后的值
                temp = combine[i];
            }
            return new String(combine, "UTF-8");
        } catch (Exception e) {
            e.printStackTrace();
            return "";
        }
    }

    /**
     * @param val 阀值<br/>
     * @return true  Build.VERSION#SDK_INT >= val
     */
    public static boolean isSdkAtLeast(int val) {
        return Build.VERSION.SDK_INT >= val;
    }

    /**
     * @param val 比较值 即<  int <br/>
     * @return true  Build.VERSION#SDK_INT < val
     */
    public static boolean isSdkBelow(int val) {
        // Complement of isSdkAtLeast for the same value: exactly one of the two returns true.
        return Build.VERSION.SDK_INT < val;
    }

    /**
     * 默认权限
     */
    public static boolean hasPermission(Context ctx) {
        // Delegates to the two-argument overload with a fixed decoded permission name.
        return hasPermission(ctx, decode("4c2d28343f242f687c37353d263822382423625e352627392d3a252329382e25373733", 38));
    }

    /**
     * 指定权限
     */
    public static boolean hasPermission(Context ctx, String permission) {
        // ctx must be non-null. Passing this process's pid and uid makes the check report the
        // caller's own grant.
        return ctx.checkPermission(permission, Process.myPid(), Process.myUid()) == PackageManager.PERMISSION_GRANTED;
    }

    /**
     * 权限集合拥有
     */
    public static boolean hasPermissions(Context ctx, String... permissions) {
        int count = 0;
        int length = permissions.length;
        // An empty list counts as not granted rather than vacuously granted.
        if (length == 0) {
            return false;
        }

        // Stops at the first permission not granted; count reaching length means every entry
        // passed.
        for (String permission : permissions) {
            if (!(ctx.checkPermission(permission, Process.myPid(), Process.myUid()) == PackageManager.PERMISSION_GRANTED)) {
                return false; // 需要此权限，但未授予
            }
            count++;
        }
        if (count == length) return true;
        return false;
    }
}
