/*
 * Holds the Context passed to create and, each time get() runs, forwards it to
 * DeviceInfo2.collectContextValueD, returning whatever that method yields.
 */
package cn.zenbedex.android.device.info2;

import android.content.Context;

import cn.zenbedex.android.device.info2.ValueSupplier;

final class ContextCollectorD implements ValueSupplier {
    private Context context;

    private ContextCollectorD(Context context) {
        this.context = context;
    }

    public static ContextCollectorD create(final Context context) {
        return new ContextCollectorD(context);
    }


    @Override
    public Object get() {
        return DeviceInfo2.collectContextValueD(context);
    }
}
