/*
 * Provides the SIM's service provider name through the TelephonyInfo provider interface, with
 * get() delegating to the typed read().
 */
package cn.zenbedex.android.readphone.device;

import android.telephony.TelephonyManager;

class SimOperatorNameReader implements TelephonyInfo.Provider{
    public final TelephonyManager telephonyManager;

    public SimOperatorNameReader(TelephonyManager telephonyManager) {
        this.telephonyManager = telephonyManager;
    }

    @Override
    public Object get() {
        return read();
    }
    /**
     * Names the SIM card's provider, which can differ from the network operator while roaming.
     */
    public String read(){
        return  telephonyManager.getSimOperatorName();
    }
}
