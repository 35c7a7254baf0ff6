/*
 * Stateless SystemCollector: create builds it, and each collect call returns DeviceInfo2.serial
 * unchanged.
 */
package cn.zenbedex.android.device.info2;

import cn.zenbedex.android.device.info2.collector.SystemCollector;

final class SerialSupplier implements SystemCollector {

    private SerialSupplier() {
    }

    public static SerialSupplier create() {
        return new SerialSupplier();
    }

    @Override
    public Object collect() {
        return DeviceInfo2.serial();
    }

}
