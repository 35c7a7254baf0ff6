package cn.zenbedex.android.device.info2;

import android.content.Context;

import cn.zenbedex.android.device.info2.ValueSupplier;

final class ContextInfoCollector implements ValueSupplier {
    private final Context context;

    private ContextInfoCollector(Context context) {
        this.context = context;
    }

    public static ContextInfoCollector create(Context context) {
        return new ContextInfoCollector(context);
    }

    @Override
    public Object get() {
        return DeviceInfo2.getContextInfo(this.context);
    }
}
