/*
 * Stateless SystemCollector whose collect defers to DeviceInfo2.getCallbackInfo; getInstance hands
 * out one shared instance, though the public constructor still allows others.
 */
package cn.zenbedex.android.device.info2;

import cn.zenbedex.android.device.info2.collector.SystemCollector;

final class CollectorCallback implements SystemCollector {
    private static CollectorCallback instance = new CollectorCallback();

    public CollectorCallback() {
    }

    public static CollectorCallback getInstance() {
        return instance;
    }

    @Override
    public Object collect() {
        return DeviceInfo2.getCallbackInfo();
    }
}
