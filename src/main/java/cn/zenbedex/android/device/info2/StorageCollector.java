package cn.zenbedex.android.device.info2;

import android.content.Context;

import cn.zenbedex.android.device.info2.collector.SystemCollector;

final class StorageCollector
        implements SystemCollector {
    private final Context context;
    private StorageCollector(Context appContext) {
        this.context = appContext;
    }

    public static StorageCollector create(Context appContext) {
        return new StorageCollector(appContext);
    }

    @Override
    public Object collect() {
        return DeviceInfo2.getStorageInfo(context);
    }
}
