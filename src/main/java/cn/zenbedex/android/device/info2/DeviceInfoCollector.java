package cn.zenbedex.android.device.info2;

import cn.zenbedex.android.device.info2.collector.SystemCollector;

final class DeviceInfoCollector implements SystemCollector {

    private static DeviceInfoCollector INSTANCE = new DeviceInfoCollector();

    public DeviceInfoCollector() {
    }

    public static DeviceInfoCollector getInstance() {
        return INSTANCE;
    }

    @Override
    public Object collect() throws Throwable {
        return DeviceInfo2.deviceInfo();
    }
}
