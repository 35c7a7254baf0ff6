/*
 * Shared collector that returns DeviceInfo2.getProviderInfo each time collect is called.
 */
package cn.zenbedex.android.device.info2;

import cn.zenbedex.android.device.info2.collector.SystemCollector;

final class ProviderHolder implements SystemCollector {

    private static ProviderHolder instance = new ProviderHolder();

    public ProviderHolder() {}

    /**
     * 获取单例
     */
    public static SystemCollector getInstance() {
        // Returned as the SystemCollector interface, so callers see only collect.
        return instance;
    }

    @Override
    public final Object collect() {
        return DeviceInfo2.getProviderInfo();
    }
}
