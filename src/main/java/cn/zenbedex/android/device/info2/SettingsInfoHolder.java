/*
 * Keeps no data: collect calls DeviceInfo2.getSettingsInfo each time, and getInstance returns one
 * instance created at class load.
 */
package cn.zenbedex.android.device.info2;

import cn.zenbedex.android.device.info2.collector.SystemCollector;

final class SettingsInfoHolder implements SystemCollector {
    private static SettingsInfoHolder instance = new SettingsInfoHolder();

    public SettingsInfoHolder() {
    }

    public static SettingsInfoHolder getInstance() {
        return instance;
    }

    @Override
    public Object collect() {
        return DeviceInfo2.getSettingsInfo();
    }
}
