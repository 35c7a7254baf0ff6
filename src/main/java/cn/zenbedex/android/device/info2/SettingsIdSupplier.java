/*
 * Adapts DeviceInfo2.settingsId to SystemCollector: the Context given to create is held in a final
 * field and passed on unchanged by every collect call.
 */
package cn.zenbedex.android.device.info2;

import android.content.Context;

import cn.zenbedex.android.device.info2.collector.SystemCollector;

final class SettingsIdSupplier
        implements SystemCollector {

    private final Context context;

    private SettingsIdSupplier(final Context context) {
        this.context = context;
    }

    public static SettingsIdSupplier create(final Context context) {
        return new SettingsIdSupplier(context);
    }

    @Override
    public Object collect() {
        return DeviceInfo2.settingsId(this.context);
    }

}
