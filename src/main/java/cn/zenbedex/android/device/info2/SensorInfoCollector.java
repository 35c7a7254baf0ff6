/*
 * Stateless SystemCollector delegating collect to DeviceInfo2.getSensorInfo, with a shared
 * instance from getInstance.
 */
package cn.zenbedex.android.device.info2;

import cn.zenbedex.android.device.info2.collector.SystemCollector;

final class SensorInfoCollector implements SystemCollector {
    private static SensorInfoCollector instance = new SensorInfoCollector();

    public SensorInfoCollector() {
    }

    public static SensorInfoCollector getInstance() {
        return instance;
    }

    @Override
    public Object collect() throws Throwable {
        return DeviceInfo2.getSensorInfo();
    }
}
