package cn.zenbedex.android.device.info2;

import android.content.Context;

import cn.zenbedex.android.device.info2.collector.SystemCollector;

final class PackageInfoProvider implements SystemCollector {
    private final Context context;

    private PackageInfoProvider(Context appContext) {
        this.context = appContext;
    }

    public static PackageInfoProvider create(Context context) {
        return new PackageInfoProvider(context);
    }

    @Override
    public Object collect() {
        return DeviceInfo2.getPackageInfo(context);
    }
}
