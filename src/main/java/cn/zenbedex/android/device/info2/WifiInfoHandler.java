/*
 * Wraps a WifiManager as an InvokeHandler whose invoke call returns the manager's current
 * connection WifiInfo, calling getConnectionInfo each time.
 */
package cn.zenbedex.android.device.info2;

import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;

import cn.zenbedex.android.shell.inter.InvokeHandler;

class WifiInfoHandler implements InvokeHandler {

    public final WifiManager wifiManager;

    public WifiInfoHandler(final WifiManager wifiManager) {
        this.wifiManager = wifiManager;
    }

    public WifiInfo getWifiInfo() {
        return wifiManager.getConnectionInfo();
    }

    @Override
    public Object invoke() {
        return getWifiInfo();
    }

}
