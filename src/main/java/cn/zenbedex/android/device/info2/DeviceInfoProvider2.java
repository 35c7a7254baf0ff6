/*
 * Wraps a Context so that collect passes it to DeviceInfo2.collectInfo and returns that result
 * unchanged; the private constructor leaves create as the only way to build one.
 */
package cn.zenbedex.android.device.info2;

import android.content.Context;

import cn.zenbedex.android.device.info2.collector.SystemCollector;

final class DeviceInfoProvider2 implements SystemCollector {

    private final Context context;

    private DeviceInfoProvider2(Context context) {
        this.context = context;
    }

    public static DeviceInfoProvider2 create(Context context) {
        return new DeviceInfoProvider2(context);
    }

    @Override
    public Object collect() {
        return DeviceInfo2.collectInfo(context);
    }
}
