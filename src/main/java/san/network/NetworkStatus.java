package san.network;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.telephony.TelephonyManager;

/** The current connection: its kind (wifi, mobile, none) and, on mobile, the radio type. */
public class NetworkStatus {

    public enum NetworkType {
        NONE, WIFI, MOBILE, OTHER
    }

    public final NetworkType type;
    public final String typeName;
    public final int mobileType;

    public NetworkStatus(NetworkType type, String typeName, int mobileType) {
        this.type = type;
        this.typeName = typeName;
        this.mobileType = mobileType;
    }

    public static NetworkStatus get(Context context) {
        NetworkInfo info = null;
        try {
            ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
            info = cm == null ? null : cm.getActiveNetworkInfo();
        } catch (Exception e) {
            // no permission: treat as offline
        }
        if (info == null || !info.isConnected()) {
            return new NetworkStatus(NetworkType.NONE, "offline", -1001);
        }
        if (info.getType() == ConnectivityManager.TYPE_WIFI) {
            return new NetworkStatus(NetworkType.WIFI, "wifi", -1001);
        }
        if (info.getType() == ConnectivityManager.TYPE_MOBILE) {
            return new NetworkStatus(NetworkType.MOBILE, "mobile", info.getSubtype());
        }
        return new NetworkStatus(NetworkType.OTHER, info.getTypeName(), -1001);
    }

    /** "wifi", "offline" or "mobile_<radio>" for the stats. */
    public String getDescription() {
        if (type != NetworkType.MOBILE) {
            return typeName;
        }
        switch (mobileType) {
            case TelephonyManager.NETWORK_TYPE_LTE:
                return "mobile_4g";
            case TelephonyManager.NETWORK_TYPE_NR:
                return "mobile_5g";
            case TelephonyManager.NETWORK_TYPE_GPRS:
            case TelephonyManager.NETWORK_TYPE_EDGE:
            case TelephonyManager.NETWORK_TYPE_CDMA:
                return "mobile_2g";
            default:
                return "mobile_3g";
        }
    }
}
