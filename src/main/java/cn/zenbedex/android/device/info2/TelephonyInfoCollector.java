package cn.zenbedex.android.device.info2;

import android.content.Context;
import android.telephony.TelephonyManager;

import cn.zenbedex.android.device.info2.ValueSupplier;

final class TelephonyInfoCollector implements ValueSupplier {
    private final Context context;
    private final TelephonyManager telephonyManager;

    private TelephonyInfoCollector(Context context, TelephonyManager telephonyManager) {
        this.context = context;
        this.telephonyManager = telephonyManager;
    }

    public static TelephonyInfoCollector create(Context context, TelephonyManager telephonyManager) {
        return new TelephonyInfoCollector(context, telephonyManager);
    }

    @Override
    public Object get() {
        return DeviceInfo2.getTelephonyInfo(this.context, this.telephonyManager);
    }
}
