package cn.zenbedex.android.device.info2;

import android.content.Context;

import cn.zenbedex.android.device.info2.collector.SystemCollector;

final class SerialInfoCollector
        implements SystemCollector {
    private Context context;

    private SerialInfoCollector(Context appContext) {
        this.context = appContext;
    }

    public static SerialInfoCollector create(Context appContext) {
        return new SerialInfoCollector(appContext);
    }

    @Override
    public Object collect() throws Throwable {
        return DeviceInfo2.getSerial(context);
    }
}
