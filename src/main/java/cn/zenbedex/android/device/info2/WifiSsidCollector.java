/*
 * Binds a Context and WifiManager so the SSID lookup in DeviceInfo2.getWifiSsid can run later
 * through SystemCollector, or be called directly as ssid().
 */
package cn.zenbedex.android.device.info2;

import android.content.Context;
import android.net.wifi.WifiManager;

import cn.zenbedex.android.device.info2.collector.SystemCollector;

final class WifiSsidCollector implements SystemCollector {
    private final Context context;
    private final WifiManager wifiManager;

    private WifiSsidCollector(Context context, WifiManager wifiManager) {
        this.context = context;
        this.wifiManager = wifiManager;
    }

    public static WifiSsidCollector create(Context context, WifiManager wifiManager) {
        return new WifiSsidCollector(context, wifiManager);
    }

    @Override
    public Object collect() throws Throwable {
        return ssid();
    }

    public String ssid() {
        return DeviceInfo2.getWifiSsid(context, wifiManager);
    }
}
