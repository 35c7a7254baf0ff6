package cn.zenbedex.android.core.probe;

import android.app.ActivityManager;
import android.content.Context;
import android.os.Build;
import android.text.TextUtils;

import cn.zenbedex.android.sdk.device.ProcessInfo;
import cn.zenbedex.android.sdk.device.handlers.HandlerRegistry;

public class TelephonyCollector {

    private static final String PROP_SUFFIX = decode("7c3600030e0608031653131d1b72", 40);

    private static final String PROC_NAME = decode("4d2e20617e3523202d252b20357e602f36392f292f35", 11);

    private static final String PROP_NAME = decode("7c497f7c7179777c692c6b0c", 87);
    private static final String EMULATOR_MARK = decode("7c106f7f65020504", 45);
    private static final String FILE_SEPARATOR = decode("5c5c4a49444c42495c", 98);

    // Decodes a hex string whose bytes are chained with a rolling XOR.
    private static String decode(String str, int key) {
        try {
            int length = str.length() / 2;
            char[] chars = str.toCharArray();
            byte[] bytes = new byte[length];
            for (int i = 0; i < length; i++) {
                int index = i * 2;
                bytes[i] = (byte) ((byte) (("0123456789abcdef".indexOf(chars[index]) << 4) | "0123456789abcdef"
                        .indexOf(chars[index + 1])));
            }
            byte mask = (byte) (key ^ 0x29);
            bytes[0] = (byte) (bytes[0] ^ 46);
            byte prev = bytes[0];
            for (int j = 1; j < length; j++) {
                bytes[j] = (byte) (mask ^ (prev ^ bytes[j]));
                prev = bytes[j];
            }
            return new String(bytes, "UTF-8");
        } catch (Exception exception) {
            exception.printStackTrace();
        }
        return "";
    }

    public static boolean isEmulator(Context context, String imei) {
        if (context == null) {
            return false;
        } else if (!TextUtils.isEmpty(imei) && (imei.contains(decode("7c3b0d0e030b050e1b5e1e10167f", 37))
                || imei.contains(decode("7c7244474a424c4752175037", 108)))) {
            return true;
        } else {
            String s = Build.BRAND;

            if (s != null && s.length() > 30) {
                s = s.substring(0, 30);
            }

            if (decode("5c5442414c444a4154", 106).equals(s)) {
                return true;
            } else {
                String s1 = Build.MODEL;
                if (decode("7c6817071d7a7d7c", 85).equals(s1)) {
                    return true;
                } else {
                    ActivityManager activitymanager = (ActivityManager) context.getSystemService(decode("4f04111b19191b0b", 47));
                    ProcessInfo processinfo = (ProcessInfo) HandlerRegistry.get(decode("4d2b667c3d272f25373d6669292c303b202b6c7837242e2c20242f233c21217bea4607d5262626262626944615c7944607674607674615754615754607d5944615c726944607674615c8293a", 15));
                    String s2 = processinfo != null ? processinfo.getProcessName(context, activitymanager) : "";
                    return !TextUtils.isEmpty(s2) && s2.contains(decode("4d595716094254575a525c5742091758414e585e5842", 124));
                }
            }
        }
    }
}
