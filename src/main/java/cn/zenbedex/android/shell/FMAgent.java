package cn.zenbedex.android.shell;

import android.content.Context;

import cn.zenbedex.android.core.FingerprintCollector;

/**
 * The fingerprint SDK's facade: the app inits it once with its options, then asks it for the black box.
 * Also holds state shared with the app side.
 */
public class FMAgent {

    /** Whether a USB cable was connected when collection started. */
    public static boolean usbConnected;

    /** Applies the options and starts collection and upload (see FingerprintCollector.init). */
    public static void init(TDOption option) {
        FingerprintCollector.getInstance().init(option);
    }

    /** The black box: the stored token while it is valid, else what the collector builds now. */
    public static String onEvent(Context context) {
        return FingerprintCollector.getInstance().getDeviceInfo(context, false);
    }
}
