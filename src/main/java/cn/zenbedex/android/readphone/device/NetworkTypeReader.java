/*
 * Adapts TelephonyManager's network type to the TelephonyInfo provider interface; get() returns
 * read()'s value as an Object.
 */
package cn.zenbedex.android.readphone.device;

import android.telephony.TelephonyManager;

class NetworkTypeReader implements TelephonyInfo.Provider {
    public final TelephonyManager telephonyManager;
    public NetworkTypeReader(TelephonyManager telephonyManager){
        this.telephonyManager = telephonyManager;
    }
    @Override
    public Object get() {
        return read();
    }
    /**
     * The int from getNetworkType is autoboxed; callers compare it with TelephonyManager's
     * NETWORK_TYPE constants.
     */
    public Integer read(){
        return telephonyManager.getNetworkType();
    }
}
