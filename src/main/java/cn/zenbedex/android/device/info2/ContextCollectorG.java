/*
 * Keeps the Context supplied to create so that each get() can forward it to
 * DeviceInfo2.collectContextValueG and return its result directly.
 */
package cn.zenbedex.android.device.info2;

import android.content.Context;

import cn.zenbedex.android.device.info2.ValueSupplier;

final class ContextCollectorG implements ValueSupplier {
    private Context context;

    private ContextCollectorG(Context context) {
        this.context = context;
    }

    public static ContextCollectorG create(Context context) {
        return new ContextCollectorG(context);
    }

    @Override
    public Object get() {
        return DeviceInfo2.collectContextValueG(context);
    }
}
