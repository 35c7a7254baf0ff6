package cn.zenbedex.android.device.info2;

import android.net.DhcpInfo;
import android.net.wifi.WifiManager;

import cn.zenbedex.android.shell.inter.InvokeHandler;

/**
 * Dhcp信息
 */
class DhcpInfoHandler implements InvokeHandler {
    public final WifiManager wifiManager;

    public DhcpInfoHandler(WifiManager wifiManager) {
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
