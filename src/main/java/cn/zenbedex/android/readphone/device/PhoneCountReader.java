package cn.zenbedex.android.readphone.device;

import android.telephony.TelephonyManager;

class PhoneCountReader implements TelephonyInfo.Provider {
    public final TelephonyManager telephonyManager;

    public PhoneCountReader(TelephonyManager telephonyManager) {
        this.telephonyManager = telephonyManager;
    }

    @Override
    public Object read() {
        return telephonyManager.getPhoneCount();
    }
}
