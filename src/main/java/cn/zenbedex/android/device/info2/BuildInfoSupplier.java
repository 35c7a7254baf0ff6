/*
 * A stateless SystemCollector whose collect call returns DeviceInfo2.buildInfo and lets any
 * Throwable it raises pass to the caller.
 */
package cn.zenbedex.android.device.info2;

import cn.zenbedex.android.device.info2.collector.SystemCollector;

final class BuildInfoSupplier implements SystemCollector {

    private BuildInfoSupplier() {
    }

    public static BuildInfoSupplier create() {
        return new BuildInfoSupplier();
    }

    @Override
    public Object collect() throws Throwable {
        return DeviceInfo2.buildInfo();
    }

}
