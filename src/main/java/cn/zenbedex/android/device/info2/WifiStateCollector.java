/*
 * Holds a Context and WifiManager and passes both to DeviceInfo2.getWifiState whenever collect
 * runs, putting the Wi-Fi state lookup behind SystemCollector.
 */
package cn.zenbedex.android.device.info2;

import android.content.Context;
import android.net.wifi.WifiManager;

import cn.zenbedex.android.device.info2.collector.SystemCollector;

final class WifiStateCollector implements SystemCollector {
    private final Context context;
    private final WifiManager wifiManager;

    private WifiStateCollector(Context context, WifiManager wifiManager) {
        this.context = context;
        this.wifiManager = wifiManager;
    }

    /**
     * Stores the arguments as given; this factory is the only way to build one, since the
     * constructor is private.
     */
    public static WifiStateCollector create(Context context, WifiManager wifiManager) {
        return new WifiStateCollector(context, wifiManager);
    }

    @Override
    public Object collect() {
        return DeviceInfo2.getWifiState(context, wifiManager);
    }
}
