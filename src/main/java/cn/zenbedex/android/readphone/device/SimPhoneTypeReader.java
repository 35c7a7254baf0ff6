package cn.zenbedex.android.readphone.device;

import android.telephony.TelephonyManager;

class SimPhoneTypeReader implements TelephonyInfo.Provider {
    public final TelephonyManager telephonyManager;

    public SimPhoneTypeReader(TelephonyManager telephonyManager) {
        this.telephonyManager = telephonyManager;
    }

    @Override
    public Object read() {
        return telephonyManager.getPhoneType();
    }
}
