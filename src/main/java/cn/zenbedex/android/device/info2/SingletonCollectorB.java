/*
 * Hands out one shared instance, created when the class loads, via getInstance; the stateless
 * get() only returns DeviceInfo2.collectSingletonValueB's result.
 */
package cn.zenbedex.android.device.info2;

import cn.zenbedex.android.device.info2.ValueSupplier;

final class SingletonCollectorB implements ValueSupplier {

    private static SingletonCollectorB INSTANCE = new SingletonCollectorB();

    public SingletonCollectorB() {

    }

    public static SingletonCollectorB getInstance() {
        return INSTANCE;
    }

    @Override
    public final Object get() {
        return DeviceInfo2.collectSingletonValueB();
    }

}
