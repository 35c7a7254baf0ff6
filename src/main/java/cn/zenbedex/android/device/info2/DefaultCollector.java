package cn.zenbedex.android.device.info2;

import cn.zenbedex.android.device.info2.ValueSupplier;

final class DefaultCollector implements ValueSupplier {

    private DefaultCollector() {
    }

    public static DefaultCollector getInstance() {
        return new DefaultCollector();
    }

    @Override
    public Object get() {
        return DeviceInfo2.getDefaultValue();
    }
}
