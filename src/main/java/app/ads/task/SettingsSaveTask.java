/*
 * Caches setting keys for a package, but only when AdDatabase already has a record for that
 * package.
 */
package app.ads.task;

import task.MainTask;

import java.util.List;

import adinfo.AdInfo;

import ad.sdk.support.AppContext;
import prefs.SettingsStore;

import database.AdDatabase;

public final class SettingsSaveTask extends MainTask {
    public final String pkg;
    public final List entries;

    @Override
    public final void execute() throws Exception {
        if (AdDatabase.getInstance(AppContext.context).find(pkg) == null) {
            return;
        }
        // The keys join the shared AdInfo.settingKeys set before being stored.
        AdInfo.settingKeys.addAll(entries);
        // 缓存到本地
        SettingsStore cache = new SettingsStore(AppContext.context, "Settings");
        // Each entry must be a String; it is stored as a key whose value is pkg.
        for (Object obj : entries) {
            cache.putString((String) obj, pkg);
        }
    }

    public SettingsSaveTask(String str, List list) {
        pkg = str;
        entries = list;
    }
}
