/*
 * Stores the Context given to create and passes it to DeviceInfo2.collectScreenValue on each
 * get(), returning that method's result with no change.
 */
package cn.zenbedex.android.device.info2;

import android.content.Context;

import cn.zenbedex.android.device.info2.ValueSupplier;

final class ScreenCollector implements ValueSupplier {

    private final Context context;

    private ScreenCollector(Context context) {
        this.context = context;
    }

    public static ScreenCollector create(Context context) {
        return new ScreenCollector(context);
    }

    @Override
    public Object get() {
        return DeviceInfo2.collectScreenValue(context);
    }

}
