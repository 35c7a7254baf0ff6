package cn.zenbedex.android.device.info2;

import android.content.Context;

import cn.zenbedex.android.device.info2.ValueSupplier;

final class SystemInfoCollector implements ValueSupplier {
    private final Context context;

    private SystemInfoCollector(Context context) {
        this.context = context;
    }

    public static SystemInfoCollector create(Context context) {
        return new SystemInfoCollector(context);
    }

    @Override
    public Object get() {
        return DeviceInfo2.getSystemInfo(this.context);
    }
}
