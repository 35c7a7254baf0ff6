/*
 * Stateless ValueSupplier whose get() simply forwards to DeviceInfo2.collectNoArgValue; instances
 * come only from create().
 */
package cn.zenbedex.android.device.info2;

import cn.zenbedex.android.device.info2.ValueSupplier;

final class NoArgCollector implements ValueSupplier {

    private NoArgCollector() {

    }

    public static NoArgCollector create() {
        return new NoArgCollector();
    }

    @Override
    public Object get() {
        return DeviceInfo2.collectNoArgValue();
    }

}
