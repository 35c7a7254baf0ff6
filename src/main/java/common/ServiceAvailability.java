package common;

import android.content.Context;
import android.os.Build;

/** Whether the Play split-install service can be used on this device (API 21 and up). */
public class ServiceAvailability {

    public static boolean isSupported(Context context) {
        return Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP;
    }
}
