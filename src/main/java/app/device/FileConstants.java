/*
 * Lazily creates the "max_file_sp" settings store when MaxFileHolder is first touched, using the
 * shared app context.
 */
package app.device;

import ad.sdk.support.AppContext;
import prefs.SettingsStore;

public class FileConstants {
    public static class MaxFileHolder {
        public static final SettingsStore maxFilePrefs = new SettingsStore(AppContext.context, "max_file_sp");
    }
}
