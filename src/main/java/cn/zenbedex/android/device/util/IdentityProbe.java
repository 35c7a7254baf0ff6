package cn.zenbedex.android.device.util;

import android.text.TextUtils;

/**
 * Decides whether the stored device ids are all missing, so that a new one must be made.
 */
public class IdentityProbe {

    public static boolean shouldRegenerate(String[] ids) {
        for (String id : ids) {
            if (!TextUtils.isEmpty(id) && !"null".equals(id)) {
                return false;
            }
        }
        return true;
    }
}
