package network;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import ad.sdk.support.AppContext;

/** Connectivity facts for the stats. */
public final class ConnectionUtil {

    /** The ConnectivityManager type of the active network, or -1 when offline. */
    public static int getNetworkType() {
        ConnectivityManager manager = (ConnectivityManager) AppContext.context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo info = manager == null ? null : manager.getActiveNetworkInfo();
        return info == null || !info.isConnected() ? -1 : info.getType();
    }
}
