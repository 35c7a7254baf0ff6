package cn.zenbedex.android.device.info2;

import android.net.wifi.WifiManager;

import cn.zenbedex.android.shell.inter.InvokeHandler;

class WifiEnabledHandler implements InvokeHandler {
    public final WifiManager wifiManager;

    public WifiEnabledHandler(WifiManager wifiManager) {
        this.wifiManager = wifiManager;
    }

    public Boolean isEnabled() {
        return this.wifiManager.isWifiEnabled();
    }

    @Override
    public Object invoke() {
        return this.isEnabled();
    }
}
