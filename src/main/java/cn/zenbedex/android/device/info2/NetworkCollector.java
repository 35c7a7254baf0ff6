/*
 * Holds a Context and, on collect, passes it to DeviceInfo2.getNetworkInfo, so callers can defer
 * the network lookup behind the SystemCollector interface.
 */
package cn.zenbedex.android.device.info2;

import android.content.Context;

import cn.zenbedex.android.device.info2.collector.SystemCollector;

final class NetworkCollector implements SystemCollector {
    private Context context;

    private NetworkCollector(Context context) {
        this.context = context;
    }

    public static NetworkCollector create(Context context) {
        return new NetworkCollector(context);
    }

    @Override
    public Object collect() {
        // Each call repeats the lookup; no result is kept.
        return DeviceInfo2.getNetworkInfo(context);
    }
}
