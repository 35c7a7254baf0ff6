package cn.zenbedex.android.readphone.device;

import android.telephony.TelephonyManager;

class CountryIsoReader implements TelephonyInfo.Provider {

    public final TelephonyManager telephonyManager;

    public CountryIsoReader(TelephonyManager telephonyManager) {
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
