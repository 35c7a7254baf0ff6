/*
 * Delays work until get(): the stored Context from create is handed to
 * DeviceInfo2.collectContextValueE on each call, and that result goes straight back.
 */
package cn.zenbedex.android.device.info2;

import android.content.Context;

import cn.zenbedex.android.device.info2.ValueSupplier;

final class ContextCollectorE implements ValueSupplier {

    private Context context;

    private ContextCollectorE(Context context) {
        this.context = context;
    }

    public static ContextCollectorE create(Context context) {
        return new ContextCollectorE(context);
    }

    @Override
    public Object get() {
        return DeviceInfo2.collectContextValueE(context);
    }

}
