package mads;

import ad.sdk.support.AppContext;
import prefs.SettingsStore;

/**
 * The Mads SDK's own settings file ("mads_settings").
 */
public class MadsDatabase extends SettingsStore {

    public MadsDatabase() {
        super(AppContext.context, "mads_settings");
    }
}
