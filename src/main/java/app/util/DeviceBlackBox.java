package app.util;

import cn.zenbedex.android.shell.FMAgent;

import ad.sdk.support.AppContext;

/** The device fingerprint token ("black box") of the fingerprint SDK, as handed to the H5 pages. */
public class DeviceBlackBox {

    public static String get() {
        return FMAgent.onEvent(AppContext.context);
    }
}
