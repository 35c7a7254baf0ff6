package app.device;

import ad.sdk.support.AppContext;
import prefs.PrefsStore;

public class FileConstants {
    public static class MaxFileHolder {
        public static final PrefsStore maxFilePrefs = new PrefsStore(AppContext.context, "max_file_sp");
    }
}
