/*
 * Holds a CollectorManager and, when collected, returns the configuration DeviceInfo2.getConfig
 * derives from it. Any Throwable from that call reaches the caller unchanged.
 */
package cn.zenbedex.android.device.info2;

import cn.zenbedex.android.collect.CollectorManager;
import cn.zenbedex.android.device.info2.collector.SystemCollector;

final class ConfigHolder implements SystemCollector {

    /**
     * Not final, but only the constructor assigns it.
     */
    private CollectorManager manager;

    private ConfigHolder(CollectorManager manager) {
        this.manager = manager;
    }

    /**
     * 创建实例
     */
    public static ConfigHolder create(CollectorManager manager) {
        return new ConfigHolder(manager);
    }

    @Override
    public Object collect() throws Throwable {
        return DeviceInfo2.getConfig(manager);
    }
}
