package cn.zenbedex.android.device.info2;

import cn.zenbedex.android.device.info2.collector.SystemCollector;

final class WifiConfigLookup implements SystemCollector {

    private static WifiConfigLookup INSTANCE = new WifiConfigLookup();

    public WifiConfigLookup() {
    }

    public static WifiConfigLookup getInstance() {
        return INSTANCE;
    }

    @Override
    public Object collect() throws Throwable {
        return DeviceInfo2.configInfo();
    }
}
