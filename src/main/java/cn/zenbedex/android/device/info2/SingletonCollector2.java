/*
 * Shares one instance, built when the class loads, through getInstance; get() holds no state and
 * forwards to DeviceInfo2.collectSingletonValue.
 */
package cn.zenbedex.android.device.info2;

import cn.zenbedex.android.device.info2.ValueSupplier;

final class SingletonCollector2 implements ValueSupplier {

    /**
     * Nothing in this class reassigns this field, so getInstance never returns null.
     */
    private static SingletonCollector2 INSTANCE = new SingletonCollector2();

    public SingletonCollector2() {

    }

    public static SingletonCollector2 getInstance() {
        return INSTANCE;
    }

    @Override
    public Object get() {
        return DeviceInfo2.collectSingletonValue();
    }

}
