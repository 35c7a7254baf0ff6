package cn.zenbedex.android.core.probe;

import android.app.ActivityManager;
import android.content.Context;

import cn.zenbedex.android.sdk.device.handlers.HandlerRegistry;

public class ProcessInfo {

    /**
     * Synchronized on the class, unlike the overload below. A missing handler or a null name gives
     * "", never null.
     */
    public static synchronized String getProcessName(Context context) {
        String processName = null;
        cn.zenbedex.android.sdk.device.ProcessInfo handler = (cn.zenbedex.android.sdk.device.ProcessInfo) HandlerRegistry.get(decode("43470a10514b43495b510a0545405c574c4700145b4842404c48434f504d4d17862a6bb94a4a4a4a4a4af82a79abf82a6b0b2a6b0b2a79192a79192a6bb9f82a79ab4af82a6b0b2a79a44556", 43));
        if (handler != null) {
            processName = handler.getProcessName(context);
        }
        if (processName == null) {
            processName = "";
        }
        return processName;
    }

    public static String getProcessName(Context context, ActivityManager am) {
        String processName = null;
        // A different registry key from the one-argument version. The ActivityManager is passed
        // straight to the handler.
        cn.zenbedex.android.sdk.device.ProcessInfo handler = (cn.zenbedex.android.sdk.device.ProcessInfo) HandlerRegistry.get(
                decode("4359140e4f555d57454f141b5b5e424952591e0a45565c5e52565d514e535309983475a7545454545454e63467b5e63475153475153467073467073475a7e63467b554e63475153467ba5b48", 53));
        if (handler != null) {
            processName = handler.getProcessName(context, am);
        }
        if (processName == null) {
            processName = "";
        }
        return processName;
    }

    /**
     * Same scheme as FileUtils.decode, but with 32 for the first byte and (97 ^ _code) for
     * chaining. A string encoded for one class will not decode correctly in another.
     */
    private static String decode(String enc, int _code) {
        String dec = "";
        try {
            byte bArr[] = null;
            String hex = "0123456789abcdef";
            int bArrLen = enc.length() / 2;
            bArr = new byte[bArrLen];
            for (int i = 0; i < bArrLen; i++)
                bArr[i] = (byte) (hex.indexOf(enc.charAt(2 * i)) << 4 | hex.indexOf(enc.charAt(2 * i + 1)));
            byte code = (byte) (97 ^ _code);
            bArr[0] = (byte) (32 ^ bArr[0]);
            for (int i = 1; i < bArrLen; i++) {
                bArr[i] = (byte) (bArr[i - 1] ^ bArr[i] ^ code);
            }
            dec = new String(bArr, "UTF-8");
        } catch (Exception e) {
            e.printStackTrace();
        }
        return dec;
    }
}
