package cn.zenbedex.android.readphone.device;

import android.telephony.TelephonyManager;

class BatteryCollector implements TelephonyInfo.Provider {
    public final TelephonyManager telephonyManager;
    public BatteryCollector(TelephonyManager telephonyManager) { this.telephonyManager = telephonyManager; }

    @Override public Object get() { return  telephonyManager.getNetworkType(); }
}
