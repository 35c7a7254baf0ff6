package abtest;

import android.content.Context;

import org.json.JSONException;

import prefs.SettingsStore;

/** AB test info kept in the "ab_info" prefs: the cached info and the last effective one ("ab_info_effc"). */
public class ABInfoCache {
    public final SettingsStore storage;

    public ABInfoCache(Context context) {
        this.storage = new SettingsStore(context, "ab_info");
    }

    /** The cached AB info, or null when none was fetched yet. */
    public ABInfoData load() throws JSONException {
        String abInfo = storage.getString("ab_info");
        return abInfo == null ? null : new ABInfoData(abInfo);
    }
}
