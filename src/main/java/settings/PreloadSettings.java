package settings;

import ad.sdk.support.AdRequestHelper;
import ad.sdk.support.AppContext;

/** The cloud switch for the ad preload-result stats ("Mads_Preload_Result"). */
public class PreloadSettings {
    public static boolean isEnabled() {
        return AdRequestHelper.getProvider().getBoolean(AppContext.context, "preload_result_stats_enable", true);
    }
}
