package cn.zenbedex.android.device.info2;

import android.content.Context;

import cn.zenbedex.android.device.info2.collector.SystemCollector;

final class EmulatorCollector implements SystemCollector {
    private final Context context;

    private EmulatorCollector(Context appContext) {
        this.context = appContext;
    }

    public static EmulatorCollector create(Context appContext) {
        return new EmulatorCollector(appContext);
    }

    @Override
    public Object collect() throws Throwable {
        return checkEmulator();
    }

    public Boolean checkEmulator() {
        return DeviceInfo2.isEmulator(context);
    }
}
