package cn.zenbedex.android.device.info2;

import android.content.Context;

import cn.zenbedex.android.device.info2.ValueSupplier;

final class ElapsedTimeCollector implements ValueSupplier {
    private final Context context;

    private ElapsedTimeCollector(Context context) {
        this.context = context;
    }

    public static ElapsedTimeCollector create(Context context) {
        return new ElapsedTimeCollector(context);
    }

    @Override
    public Object get() throws Throwable {
        return this.collect();
    }

    public Long collect() {
        return DeviceInfo2.getElapsedTime(this.context);
    }
}
