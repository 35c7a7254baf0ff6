package switches;

import ad.sdk.support.AdRequestHelper;
import ad.sdk.support.AppContext;

/** The cloud switch "san_stats_enable": whether the Mads stats events are sent at all. */
public class SwitchConfig {
    public static boolean isEnabled() {
        return AdRequestHelper.getProvider().getBoolean(AppContext.context, "san_stats_enable", true);
    }
}
