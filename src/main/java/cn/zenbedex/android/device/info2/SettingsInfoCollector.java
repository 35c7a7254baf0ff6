package cn.zenbedex.android.device.info2;

import android.content.Context;

import cn.zenbedex.android.device.info2.ValueSupplier;

final class SettingsInfoCollector implements ValueSupplier {
    private Context context;

    private SettingsInfoCollector(Context context) {
        this.context = context;
    }

    public static SettingsInfoCollector create(Context context) {
        return new SettingsInfoCollector(context);
    }

    @Override
    public Object get() {
        return DeviceInfo2.getSettingsInfo(this.context);
    }
}
