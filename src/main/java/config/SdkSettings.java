package config;

import android.text.TextUtils;

import org.json.JSONObject;

import ad.sdk.support.AdRequestHelper;
import ad.sdk.support.AppContext;

/** SDK-wide switches read from the "mads_config" cloud parameter. */
public final class SdkSettings {

    /** Whether ad web views always use hardware layers ("force_hardware"), whatever the single ad says. */
    public static boolean isForceHardware() {
        try {
            String param = AdRequestHelper.getCommonParam(AppContext.context, "mads_config");
            if (!TextUtils.isEmpty(param)) {
                return new JSONObject(param).optBoolean("force_hardware", false);
            }
        } catch (Exception ignored) {
        }
        return false;
    }
}
