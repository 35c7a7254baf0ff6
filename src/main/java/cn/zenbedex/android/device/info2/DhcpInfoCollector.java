/*
 * Adapts a WifiManager to InvokeHandler: invoke() goes through getDhcpInfo, so each call asks the
 * manager for DHCP info afresh instead of reusing an earlier answer.
 */
package cn.zenbedex.android.device.info2;

import android.net.DhcpInfo;
import android.net.wifi.WifiManager;

import cn.zenbedex.android.shell.inter.InvokeHandler;

class DhcpInfoCollector implements InvokeHandler {

    public final WifiManager wifiManager;

    public DhcpInfoCollector(WifiManager wifiManager) {
        this.wifiManager = wifiManager;
    }

    public DhcpInfo getDhcpInfo() {
        return wifiManager.getDhcpInfo();
    }

    @Override
    public Object invoke() {
        return getDhcpInfo();
    }
}
