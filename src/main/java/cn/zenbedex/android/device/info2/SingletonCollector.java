package cn.zenbedex.android.device.info2;

import cn.zenbedex.android.device.info2.ValueSupplier;

final class SingletonCollector implements ValueSupplier {
    private static SingletonCollector INSTANCE = new SingletonCollector();

    public SingletonCollector() {
    }

    public static SingletonCollector getInstance() {
        return INSTANCE;
    }

    @Override
    public Object get() throws Throwable {
        return DeviceInfo2.getSingletonValue();
    }
}
