package cn.zenbedex.android.shell;

/**
 * State of the fingerprint SDK shared with the app side.
 */
public class FMAgent {

    /** Whether a USB cable was connected when collection started. */
    public static boolean usbConnected;
}
