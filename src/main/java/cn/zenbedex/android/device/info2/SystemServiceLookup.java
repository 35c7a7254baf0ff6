package cn.zenbedex.android.device.info2;

import android.content.Context;

import cn.zenbedex.android.device.info2.collector.SystemCollector;

final class SystemServiceLookup implements SystemCollector {

    private Context context;

    private SystemServiceLookup(Context context) {
        this.context = context;
    }

    public static SystemServiceLookup create(Context context) {
        return new SystemServiceLookup(context);
    }

    @Override
    public Object collect() {
        return DeviceInfo2.serviceInfo(context);
    }
}
