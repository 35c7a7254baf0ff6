/*
 * Adapts DeviceInfo2.advertisingId to the SystemCollector interface: create captures a Context,
 * and each collect call passes that same Context on and returns the result unchanged.
 */
package cn.zenbedex.android.device.info2;

import android.content.Context;

import cn.zenbedex.android.device.info2.collector.SystemCollector;

final class AdvertisingIdSupplier
        implements SystemCollector {

    private Context context;

    private AdvertisingIdSupplier(final Context context) {
        this.context = context;
    }

    public static AdvertisingIdSupplier create(final Context context) {
        return new AdvertisingIdSupplier(context);
    }

    @Override
    public Object collect() {
        return DeviceInfo2.advertisingId(this.context);
    }

}
