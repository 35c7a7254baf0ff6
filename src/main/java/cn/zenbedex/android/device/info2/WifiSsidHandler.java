/*
 * Adapts a WifiInfo to InvokeHandler, so invoking it returns the SSID string that object reports.
 */
package cn.zenbedex.android.device.info2;

import android.net.wifi.WifiInfo;

import cn.zenbedex.android.shell.inter.InvokeHandler;

class WifiSsidHandler implements InvokeHandler {

    public final WifiInfo wifiInfo;


    public WifiSsidHandler(WifiInfo info) {
        this.wifiInfo = info;
    }


    /**
     * Read from the stored WifiInfo on every call, with no caching.
     */
    public String getSsid() {
        return wifiInfo.getSSID();
    }


    @Override
    public Object invoke() {
        return getSsid();
    }
}
