package com.game.aggregation.carousel;

import ad.sdk.support.AppContext;
import localserver.LocalServer;

/**
 * Robolectric creates this in place of the manifest's ZeusApplication (it looks for "Test" + the Application's
 * name in the same package), for every test and for the start command. It starts the local server stand-in and
 * points the app's server setting at it before ZeusApplication.onCreate starts the app's first requests. Like
 * Android, and unlike Robolectric, it creates the manifest's content providers before onCreate. Each test
 * is a new install: the server forgets the users of the tests before.
 */
public class TestZeusApplication extends ZeusApplication {
    @Override
    public void onCreate() {
        AppContext.init(this);
        // as on a device, the app's main process is named after its package (WorkManager schedules only there)
        if (getApplicationInfo().processName == null) {
            getApplicationInfo().processName = getPackageName();
        }
        org.robolectric.shadows.ShadowApplication.setProcessName(getApplicationInfo().processName);
        // and its network is validated (WorkManager's "connected" constraint asks for that since API 26)
        android.net.ConnectivityManager connectivity = getSystemService(android.net.ConnectivityManager.class);
        android.net.NetworkCapabilities capabilities = org.robolectric.shadows.ShadowNetworkCapabilities.newInstance();
        org.robolectric.Shadows.shadowOf(capabilities).addCapability(android.net.NetworkCapabilities.NET_CAPABILITY_INTERNET);
        org.robolectric.Shadows.shadowOf(capabilities).addCapability(android.net.NetworkCapabilities.NET_CAPABILITY_VALIDATED);
        org.robolectric.Shadows.shadowOf(connectivity).setNetworkCapabilities(connectivity.getActiveNetwork(), capabilities);
        try {
            LocalServer.start().forgetUsers();
            AppLauncher.startProviders(this);
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
        super.onCreate();
    }
}
