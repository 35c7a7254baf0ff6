package cn.zenbedex.android.device.info2;

import cn.zenbedex.android.device.info2.collector.SystemCollector;

final class SettingsInfoCollector implements SystemCollector {
    private static SettingsInfoCollector instance = new SettingsInfoCollector();

    public SettingsInfoCollector() {
    }

    public static SettingsInfoCollector getInstance() {
        return instance;
    }

    @Override
    public Object collect() {
        return DeviceInfo2.getSettingsInfo();
    }
}
