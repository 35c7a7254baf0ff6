package cn.zenbedex.android.device.info2;

import android.content.Context;

import cn.zenbedex.android.device.info2.collector.SystemCollector;

final class TelephonyLookup implements SystemCollector {

    private Context context;

    private TelephonyLookup(Context context) {
        this.context = context;
    }

    public static TelephonyLookup create(Context context) {
        return new TelephonyLookup(context);
    }

    @Override
    public Object collect() {
        return DeviceInfo2.telephonyInfo(context);
    }
}
