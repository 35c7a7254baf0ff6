/*
 * Exposes the current Wi-Fi connection details through InvokeHandler: invoke returns
 * connectionInfo(), which reads them from the supplied WifiManager on every call.
 */
package cn.zenbedex.android.device.info2;

import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;

import cn.zenbedex.android.shell.inter.InvokeHandler;

class WifiInfoInvoker implements InvokeHandler {
    public final WifiManager wifiManager;

    /**
     * The manager must be non-null, or connectionInfo throws NullPointerException when invoked.
     */
    public WifiInfoInvoker(WifiManager wifiManager) {
        this.wifiManager = wifiManager;
    }

    /**
     * 获取WIFI信息
     */
    public WifiInfo connectionInfo() {
        return wifiManager.getConnectionInfo();
    }

    @Override
    public Object invoke() {
        return connectionInfo();
    }
}
