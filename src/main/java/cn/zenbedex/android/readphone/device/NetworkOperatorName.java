/*
 * Wraps a TelephonyManager as a TelephonyInfo provider whose untyped get() returns the registered
 * network operator's display name from read().
 */
package cn.zenbedex.android.readphone.device;

import android.telephony.TelephonyManager;

class NetworkOperatorName implements TelephonyInfo.Provider {
    public final TelephonyManager telephonyManager;

    public NetworkOperatorName(TelephonyManager telephonyManager) {
        this.telephonyManager = telephonyManager;
    }

    @Override
    public Object get() {
        return read();
    }

    /**
     * Queries the manager on every call, so nothing is cached.
     */
    public String read(){
        return telephonyManager.getNetworkOperatorName();
    }
}
