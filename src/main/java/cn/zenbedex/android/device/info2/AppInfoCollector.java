/*
 * Wraps a Context so the app-info lookup in DeviceInfo2.getAppInfo can run later through
 * SystemCollector; create builds the instance, since the constructor is private, and collect
 * performs the lookup.
 */
package cn.zenbedex.android.device.info2;

import android.content.Context;

import cn.zenbedex.android.device.info2.collector.SystemCollector;

final class AppInfoCollector implements SystemCollector {
    private final Context context;

    private AppInfoCollector(Context context) {
        this.context = context;
    }

    public static AppInfoCollector create(Context context) {
        return new AppInfoCollector(context);
    }

    @Override
    public Object collect() {
        return DeviceInfo2.getAppInfo(context);
    }
}
