/*
 * Defers a call to DeviceInfo2.collectContextValueC: the Context given to create is kept and
 * passed on every get(), whose result is returned as is.
 */
package cn.zenbedex.android.device.info2;

import android.content.Context;

import cn.zenbedex.android.device.info2.ValueSupplier;

final class ContextCollectorC implements ValueSupplier {

    private Context context;

    private ContextCollectorC(Context context) {
        this.context = context;
    }

    public static ContextCollectorC create(final Context context) {
        return new ContextCollectorC(context);
    }

    @Override
    public Object get() {
        return DeviceInfo2.collectContextValueC(context);
    }

}
