/*
 * Adapts Bluetooth collection to SystemCollector: create stores the given Context, and each
 * collect call passes it to DeviceInfo2.collectBluetooth and returns that result unchanged.
 */
package cn.zenbedex.android.device.info2;

import android.content.Context;

import cn.zenbedex.android.device.info2.collector.SystemCollector;

final class BluetoothCollector implements SystemCollector {

    private final Context context;

    private BluetoothCollector(Context context) {
        this.context = context;
    }

    public static BluetoothCollector create(Context context) {
        return new BluetoothCollector(context);
    }

    @Override
    public Object collect() {
        return DeviceInfo2.collectBluetooth(context);
    }

}
