package cn.zenbedex.android.device.info2;

import android.net.wifi.WifiManager;

import cn.zenbedex.android.shell.inter.InvokeHandler;

/**
 * Wifi开启关闭情况
 */
class WifiEnabledHandler2 implements InvokeHandler {
    public final WifiManager wifiManager;

    public WifiEnabledHandler2(WifiManager wifiManager) {
        this.wifiManager = wifiManager;
    }

    public Boolean isWifiEnabled() {
        return wifiManager.isWifiEnabled();
    }

    @Override
    public Object invoke() {
        return isWifiEnabled();
    }
}
