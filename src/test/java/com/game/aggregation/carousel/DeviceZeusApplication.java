package com.game.aggregation.carousel;

import android.net.ConnectivityManager;
import android.net.NetworkCapabilities;

import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowApplication;
import org.robolectric.shadows.ShadowNetworkCapabilities;

/**
 * TestZeusApplication on a host that is, as a device is, the app's main process (named after its package) on a
 * validated network: so WorkManager runs the work that the start schedules (AppStartTask's periodic "Cloud" work,
 * the config sync). Robolectric's defaults are neither, so under TestZeusApplication that work never runs. The start
 * command (AppLauncher) and StartupTest use this one.
 */
public class DeviceZeusApplication extends TestZeusApplication {
    @Override
    public void onCreate() {
        if (getApplicationInfo().processName == null) {
            getApplicationInfo().processName = getPackageName();
        }
        ShadowApplication.setProcessName(getApplicationInfo().processName);
        ConnectivityManager connectivity = getSystemService(ConnectivityManager.class);
        NetworkCapabilities capabilities = connectivity.getNetworkCapabilities(connectivity.getActiveNetwork());
        if (capabilities == null) {
            capabilities = ShadowNetworkCapabilities.newInstance();
            Shadows.shadowOf(capabilities).addTransportType(NetworkCapabilities.TRANSPORT_WIFI);
            Shadows.shadowOf(capabilities).addCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET);
        }
        // WorkManager's "connected" constraint asks for a validated network since API 26
        Shadows.shadowOf(capabilities).addCapability(NetworkCapabilities.NET_CAPABILITY_VALIDATED);
        Shadows.shadowOf(connectivity).setNetworkCapabilities(connectivity.getActiveNetwork(), capabilities);
        super.onCreate();
    }
}
