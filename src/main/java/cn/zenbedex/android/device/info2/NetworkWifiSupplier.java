/*
 * Bundles a Context, a ConnectivityManager and a WifiManager chosen by the caller of create, and
 * exposes DeviceInfo2.networkWifi as a SystemCollector.
 */
package cn.zenbedex.android.device.info2;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.wifi.WifiManager;

import cn.zenbedex.android.device.info2.collector.SystemCollector;

final class NetworkWifiSupplier implements SystemCollector {

    private Context context;
    private ConnectivityManager connectivityManager;
    private WifiManager wifiManager;

    private NetworkWifiSupplier(Context context, ConnectivityManager connectivityManager, WifiManager wifiManager) {
        this.context = context;
        this.connectivityManager = connectivityManager;
        this.wifiManager = wifiManager;
    }

    public static NetworkWifiSupplier create(Context context, ConnectivityManager c, WifiManager w) {
        return new NetworkWifiSupplier(context, c, w);
    }

    /**
     * Passes the three objects fixed at create time to DeviceInfo2.networkWifi and returns its
     * result as is.
     */
    @Override
    public Object collect() {
        return DeviceInfo2.networkWifi(this.context, this.connectivityManager, this.wifiManager);
    }

}
