/*
 * Adapts DeviceInfo2.collectSingletonInfo to SystemCollector; getInstance hands out one shared
 * instance created when the class loads, though the public constructor still lets others be made.
 */
package cn.zenbedex.android.device.info2;

import cn.zenbedex.android.device.info2.collector.SystemCollector;

final class SingletonProvider implements SystemCollector {

    private static SingletonProvider instance = new SingletonProvider();

    public SingletonProvider() {
    }

    public static SingletonProvider getInstance() {
        return instance;
    }

    @Override
    public Object collect() {
        return DeviceInfo2.collectSingletonInfo();
    }

}
