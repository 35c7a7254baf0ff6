package config;

import ad.sdk.support.AdRequestHelper;
import ad.sdk.support.AppContext;

/** Whether the installed-package list that an ad request collects is also reported (cloud switch "report_pre"). */
public class VersionParser {
    public static boolean isEnabled() {
        return AdRequestHelper.getProvider().getBoolean(AppContext.context, "report_pre", false);
    }
}
