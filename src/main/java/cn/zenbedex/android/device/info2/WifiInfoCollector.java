package cn.zenbedex.android.device.info2;

import android.content.Context;
import android.net.wifi.WifiManager;

import cn.zenbedex.android.device.info2.ValueSupplier;

final class WifiInfoCollector implements ValueSupplier {
    private final WifiManager wifiManager;
    private final Context context;

    private WifiInfoCollector(Context context, WifiManager wifiManager) {
        this.wifiManager = wifiManager;
        this.context = context;
    }

    public static WifiInfoCollector create(Context context, WifiManager wifiManager) {
        return new WifiInfoCollector(context, wifiManager);
    }

    @Override
    public Object get() {
        return DeviceInfo2.getWifiInfo(this.context, this.wifiManager);
    }
}
