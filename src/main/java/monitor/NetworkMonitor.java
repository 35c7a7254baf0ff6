package monitor;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import ad.sdk.support.AppContext;
import model.AdItem;

/**
 * Keeps track of whether the device is online, from connectivity broadcasts while started; also holds the
 * native ad layouts that the host app may set (0 keeps the SDK's own).
 */
public class NetworkMonitor {
    public static volatile boolean connected;
    public static BroadcastReceiver receiver;
    public static int fullScreenLayout;
    public static int bannerLayout;
    public static AdItem clickedAd;

    public static int getLayoutType() {
        return fullScreenLayout;
    }

    public static int getCustomLayout() {
        return bannerLayout;
    }

    public static boolean isConnected() {
        check();
        return connected;
    }

    // Reads the current connectivity.
    public static void check() {
        ConnectivityManager manager = (ConnectivityManager) AppContext.context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo info = manager == null ? null : manager.getActiveNetworkInfo();
        connected = info != null && info.isConnected();
    }

    public static synchronized void start() {
        if (receiver != null) {
            return;
        }
        receiver = new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                check();
            }
        };
        AppContext.context.registerReceiver(receiver, new IntentFilter(ConnectivityManager.CONNECTIVITY_ACTION));
        check();
    }

    public static synchronized void stop() {
        if (receiver == null) {
            return;
        }
        AppContext.context.unregisterReceiver(receiver);
        receiver = null;
    }

    /** A clicked ad that wants the network watched (e.g. to finish an offline click): watch connectivity from now on. */
    public static void startMonitoring(AdItem ad) {
        clickedAd = ad;
        start();
    }

    public static void onAdClicked(AdItem ad) {
        if (ad != null && ad.needsMonitor()) {
            startMonitoring(ad);
        }
    }

    /** Drops the clicked ad that the network was watched for. */
    public static void reset() {
        clickedAd = null;
    }

    public static void release() {
        stop();
    }
}
