package services;

import android.content.Context;

/**
 * The host app's handling of the app and system events that a hybrid page sends (ServiceHub).
 */
public interface AppEventDispatcher {
    void dispatch(Context context, String id, int action, String extra, String portal, boolean isAppEvent);

    void openQrScan(Context context, String sdkVer, String extraUrlPrefix, String customSchema);
}
