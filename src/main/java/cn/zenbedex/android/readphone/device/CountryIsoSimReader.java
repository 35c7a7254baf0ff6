package cn.zenbedex.android.readphone.device;

import android.telephony.TelephonyManager;

class CountryIsoSimReader implements TelephonyInfo.Provider {
    public final TelephonyManager telephonyManager;


    public CountryIsoSimReader(TelephonyManager telephonyManager) {
        this.telephonyManager = telephonyManager;
    }

    @Override
    public Object read() {
        return getNetworkCountryIso();
    }

    public String getNetworkCountryIso() {
        return telephonyManager.getNetworkCountryIso();
    }
}
