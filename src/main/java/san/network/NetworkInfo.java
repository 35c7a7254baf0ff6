package san.network;

import android.content.Context;
import android.telephony.TelephonyManager;

/** The connection as the stats header sends it: net type, mobile radio type and carrier. */
public class NetworkInfo {
    public enum NetType {
        OFFLINE(0), WIFI(1), MOBILE(2);

        private final int value;

        NetType(int value) {
            this.value = value;
        }

        public int getValue() {
            return value;
        }
    }

    public enum MobileDataType {
        UNKNOWN(0), MOBILE_2G(2), MOBILE_3G(3), MOBILE_4G(4), MOBILE_5G(5);

        private final int value;

        MobileDataType(int value) {
            this.value = value;
        }

        public int getValue() {
            return value;
        }
    }

    public NetType netType = NetType.OFFLINE;
    public MobileDataType mobileDataType = MobileDataType.UNKNOWN;
    public String carrier;

    public static NetworkInfo get(Context context) {
        NetworkInfo info = new NetworkInfo();
        NetworkStatus status = NetworkStatus.get(context);
        if (status.type == NetworkStatus.NetworkType.WIFI) {
            info.netType = NetType.WIFI;
        } else if (status.type == NetworkStatus.NetworkType.MOBILE) {
            info.netType = NetType.MOBILE;
            String description = status.getDescription();
            info.mobileDataType = description.endsWith("2g") ? MobileDataType.MOBILE_2G : description.endsWith("4g")
                    ? MobileDataType.MOBILE_4G : description.endsWith("5g") ? MobileDataType.MOBILE_5G : MobileDataType.MOBILE_3G;
        }
        TelephonyManager telephony = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
        info.carrier = telephony == null ? null : telephony.getNetworkOperatorName();
        return info;
    }
}
