package oaid;

import android.content.Context;

/** The OAID (China's advertising id) once a vendor id service has given it; empty until then. */
public class OaidHelper {
    public static volatile String oaid = "";

    public static String getOaid(Context context) {
        return oaid;
    }
}
