/*
 * Stateless supplier that forwards get() to DeviceInfo2.collectThrowingValue; get() declares
 * Throwable, so any failure raised there reaches the caller.
 */
package cn.zenbedex.android.device.info2;

import cn.zenbedex.android.device.info2.ValueSupplier;

final class ThrowingCollector implements ValueSupplier {

    private ThrowingCollector() {

    }

    public static ThrowingCollector create() {
        return new ThrowingCollector();
    }

    @Override
    public Object get() throws Throwable {
        return DeviceInfo2.collectThrowingValue();
    }
}
