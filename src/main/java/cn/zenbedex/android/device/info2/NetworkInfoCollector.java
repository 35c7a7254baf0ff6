package cn.zenbedex.android.device.info2;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.wifi.WifiManager;
import android.telephony.TelephonyManager;

import cn.zenbedex.android.device.info2.ValueSupplier;

final class NetworkInfoCollector implements ValueSupplier {
    private final Context context;
    private final WifiManager wifiManager;
    private final ConnectivityManager connectivityManager;
    private final TelephonyManager telephonyManager;

    private NetworkInfoCollector(Context context, WifiManager wifiManager, ConnectivityManager connectivityManager, TelephonyManager telephonyManager) {
        this.context = context;
        this.wifiManager = wifiManager;
        this.connectivityManager = connectivityManager;
        this.telephonyManager = telephonyManager;
    }

    public static NetworkInfoCollector create(Context context, WifiManager wifiManager, ConnectivityManager connectivityManager, TelephonyManager telephonyManager) {
        return new NetworkInfoCollector(context, wifiManager, connectivityManager, telephonyManager);
    }

    @Override
    public Object get() {
        return DeviceInfo2.getNetworkInfo(this.context, this.wifiManager, this.connectivityManager, this.telephonyManager);
    }
}
