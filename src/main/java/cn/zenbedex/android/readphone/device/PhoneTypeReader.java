package cn.zenbedex.android.readphone.device;

import android.telephony.TelephonyManager;

class PhoneTypeReader implements TelephonyInfo.Provider {
    public final TelephonyManager telephonyManager;

    public PhoneTypeReader(TelephonyManager telephonyManager) {
        this.telephonyManager = telephonyManager;
    }

    @Override
    public Object read() {
        return getPhoneType();
    }

    public Integer getPhoneType() {
        return telephonyManager.getPhoneType();
    }
}
