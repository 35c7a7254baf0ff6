/*
 * Exposes the local Bluetooth adapter through InvokeHandler: invoke returns adapter(), which
 * queries the platform on each call and yields null when the device has no Bluetooth.
 */
package cn.zenbedex.android.device.info2;

import android.bluetooth.BluetoothAdapter;

import cn.zenbedex.android.shell.inter.InvokeHandler;

class BluetoothInvoker implements InvokeHandler {

    public BluetoothInvoker() {
    }

    /**
     * 获取本地蓝牙适配器
     */
    public BluetoothAdapter adapter() {
        return BluetoothAdapter.getDefaultAdapter();
    }

    @Override
    public Object invoke() {
        return adapter();
    }
}
