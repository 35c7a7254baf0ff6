package cn.zenbedex.android.device.info2;

import cn.zenbedex.android.device.info2.ValueSupplier;

final class CollectorHolder implements ValueSupplier {
    private static CollectorHolder INSTANCE = new CollectorHolder();

    public CollectorHolder() {
    }

    public static CollectorHolder getInstance() {
        return INSTANCE;
    }

    @Override
    public Object get() {
        return DeviceInfo2.getHolderValue();
    }
}
