/*
 * Shared collector that returns DeviceInfo2.getServiceInfo on each collect. getInstance gives the
 * eagerly built static instance.
 */
package cn.zenbedex.android.device.info2;

import cn.zenbedex.android.device.info2.collector.SystemCollector;

final class ServiceHolder implements SystemCollector {

    private static ServiceHolder instance = new ServiceHolder();

    public ServiceHolder() {}

    public static ServiceHolder getInstance() {
        return instance;
    }

    @Override
    public Object collect() {
        return DeviceInfo2.getServiceInfo();
    }
}
