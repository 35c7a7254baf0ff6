package cn.zenbedex.android.device.info2;

import cn.zenbedex.android.device.info2.collector.SystemCollector;

final class SingletonInfoProvider implements SystemCollector {
    private static SingletonInfoProvider instance = new SingletonInfoProvider();
    public static SingletonInfoProvider getInstance() {
        return instance;
    }
    public static SingletonInfoProvider getSharedInstance() {
    	return getInstance();
    }

    public SingletonInfoProvider() {
    }

    @Override
    public Object collect() {
        return DeviceInfo2.getSingletonInfo();
    }
}
