/*
 * Adapts DeviceInfo2.collectDefaultInfo to SystemCollector; getInstance builds a new object on
 * every call, and collect returns the static result unchanged.
 */
package cn.zenbedex.android.device.info2;

import cn.zenbedex.android.device.info2.collector.SystemCollector;

final class DefaultProvider implements SystemCollector {

    private DefaultProvider() {
    }

    public static DefaultProvider getInstance() {
        return new DefaultProvider();
    }

    @Override
    public Object collect() {
        return DeviceInfo2.collectDefaultInfo();
    }

}
