package cn.zenbedex.android.device.info2;

import cn.zenbedex.android.device.info2.collector.SystemCollector;

final class WifiInfoLookup implements SystemCollector {

    private static WifiInfoLookup INSTANCE = new WifiInfoLookup();

    public WifiInfoLookup() {
    }

    public static WifiInfoLookup getInstance() {
        return INSTANCE;
    }

    @Override
    public Object collect() throws Throwable {
        return DeviceInfo2.wifiInfo();
    }
}
