package cn.zenbedex.android.readphone.device;

import android.telephony.TelephonyManager;

class OperatorNameReader implements TelephonyInfo.Provider {
    public final TelephonyManager telephonyManager;

    public OperatorNameReader(TelephonyManager telephonyManager) {
        this.telephonyManager = telephonyManager;
    }

    @Override
    public Object read() {
        return getNetworkOperatorName();
    }

    public String getNetworkOperatorName() {
        return telephonyManager.getNetworkOperatorName();
    }
}
