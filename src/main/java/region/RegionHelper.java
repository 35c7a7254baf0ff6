package region;

import android.content.Context;
import android.telephony.TelephonyManager;
import android.text.TextUtils;

import java.util.Locale;

import app.device.FileConstants;

/**
 * The user's country code: the one set in the debug settings ("country_code"), else the SIM's or the
 * network's country, else the locale's.
 */
public class RegionHelper {

    public static String getCountryCode(Context context) {
        String code = FileConstants.MaxFileHolder.maxFilePrefs.getString("country_code", "");
        if (!TextUtils.isEmpty(code)) {
            return code;
        }
        TelephonyManager manager = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
        if (manager != null) {
            code = manager.getSimCountryIso();
            if (TextUtils.isEmpty(code)) {
                code = manager.getNetworkCountryIso();
            }
        }
        if (TextUtils.isEmpty(code)) {
            code = Locale.getDefault().getCountry();
        }
        return code.toUpperCase(Locale.US);
    }
}
