/*
 * Captures a Context once at create and, on every get() call, passes it to
 * DeviceInfo2.collectContextValueF and returns the value unchanged.
 */
package cn.zenbedex.android.device.info2;

import android.content.Context;

import cn.zenbedex.android.device.info2.ValueSupplier;

final class ContextCollectorF implements ValueSupplier {
    private final Context context;

    private ContextCollectorF(Context context) {
        this.context = context;
    }

    public static ContextCollectorF create(Context context) {
        return new ContextCollectorF(context);
    }

    @Override
    public Object get() {
        return DeviceInfo2.collectContextValueF(context);
    }

}
