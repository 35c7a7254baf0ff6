package cn.zenbedex.android.readphone.device;

import android.telephony.TelephonyManager;

class SimOperatorNameProvider implements TelephonyInfo.Provider {
    public final TelephonyManager telephonyManager;
    public SimOperatorNameProvider(TelephonyManager telephonyManager) { this.telephonyManager = telephonyManager; }

    @Override public Object get() { return getSimOperatorName(); }

    public String getSimOperatorName() {
        return telephonyManager.getSimOperatorName();
    }

}
