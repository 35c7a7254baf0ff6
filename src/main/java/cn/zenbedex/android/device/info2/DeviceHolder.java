/*
 * Shared collector that returns DeviceInfo2.getDeviceInfo on each collect. getInstance hands out
 * one eagerly built instance, though the public constructor still allows others.
 */
package cn.zenbedex.android.device.info2;

import cn.zenbedex.android.device.info2.collector.SystemCollector;

final class DeviceHolder implements SystemCollector {

    private static DeviceHolder instance = new DeviceHolder();

    public DeviceHolder() {}

    /**
     * 获取单例
     */
    public static DeviceHolder getInstance() {
        return instance;
    }


    @Override
    public Object collect() {
        return DeviceInfo2.getDeviceInfo();
    }
}
