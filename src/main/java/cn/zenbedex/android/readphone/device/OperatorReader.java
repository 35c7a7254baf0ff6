package cn.zenbedex.android.readphone.device;

import android.telephony.TelephonyManager;

class OperatorReader implements TelephonyInfo.Provider {

    public final TelephonyManager telephonyManager;

    public OperatorReader(TelephonyManager telephonyManager) {
        this.telephonyManager = telephonyManager;
    }

    @Override
    public Object read() {
        return getNetworkOperator();
    }

    public String getNetworkOperator() {
        return telephonyManager.getNetworkOperator();
    }
}
