/*
 * Wraps a Context in a ValueSupplier so that each get() call hands that same Context to
 * DeviceInfo2.collectAppContextValue and returns its result unchanged.
 */
package cn.zenbedex.android.device.info2;

import android.content.Context;

import cn.zenbedex.android.device.info2.ValueSupplier;

final class AppContextCollector implements ValueSupplier {

    private final Context context;

    private AppContextCollector(Context context) {
        this.context = context;
    }

    /**
     * The constructor is private, so this factory is the only way to build one.
     */
    public static AppContextCollector create(Context context) {
        return new AppContextCollector(context);
    }

    @Override
    public Object get() {
        return DeviceInfo2.collectAppContextValue(context);
    }
}
