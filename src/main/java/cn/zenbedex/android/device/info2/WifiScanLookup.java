package cn.zenbedex.android.device.info2;

import cn.zenbedex.android.device.info2.collector.SystemCollector;

final class WifiScanLookup implements SystemCollector {

    private static WifiScanLookup INSTANCE = new WifiScanLookup();

    public WifiScanLookup() {
    }

    public static WifiScanLookup getInstance() {
        return INSTANCE;
    }

    @Override
    public Object collect() {
        return DeviceInfo2.scanInfo();
    }
}
