/*
 * Exposes the current network operator code through the TelephonyInfo provider interface, with
 * get() returning the same String as read().
 */
package cn.zenbedex.android.readphone.device;

import android.telephony.TelephonyManager;

class NetworkOperatorReader implements TelephonyInfo.Provider {
    public final TelephonyManager telephonyManager;

    public NetworkOperatorReader(TelephonyManager telephonyManager) {
        this.telephonyManager = telephonyManager;
    }

    @Override
    public Object get() {
        return read();
    }

    /**
     * getNetworkOperator gives the numeric MCC plus MNC code, unlike the display name read by
     * NetworkOperatorName.
     */
    public String read() {
        return telephonyManager.getNetworkOperator();
    }
}
