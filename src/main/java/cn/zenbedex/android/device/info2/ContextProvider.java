/*
 * Wraps a Context so that collecting returns the device id DeviceInfo2.getDeviceId computes from
 * it. Instances come only from create, since the constructor is private.
 */
package cn.zenbedex.android.device.info2;

import android.content.Context;

import cn.zenbedex.android.device.info2.collector.SystemCollector;

final class ContextProvider implements SystemCollector {

    private final Context context;

    private ContextProvider(Context context) {
        this.context = context;
    }

    /**
     * 创建实例
     */
    public static ContextProvider create(Context context) {
        return new ContextProvider(context);
    }

    /**
     * Nothing is cached, so DeviceInfo2 is queried on every call.
     */
    @Override
    public Object collect() {
        return DeviceInfo2.getDeviceId(context);
    }
}
