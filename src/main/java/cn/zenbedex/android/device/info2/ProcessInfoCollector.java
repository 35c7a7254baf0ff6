/*
 * Stateless SystemCollector that forwards collect to DeviceInfo2.getProcessInfo with no context;
 * getInstance returns a shared instance created when the class loads.
 */
package cn.zenbedex.android.device.info2;

import cn.zenbedex.android.device.info2.collector.SystemCollector;

final class ProcessInfoCollector implements SystemCollector {
    private static ProcessInfoCollector instance = new ProcessInfoCollector();

    public ProcessInfoCollector() {
    }

    public static ProcessInfoCollector getInstance() {
        return instance;
    }

    @Override
    public Object collect() {
        return DeviceInfo2.getProcessInfo();
    }
}
