/*
 * Deletes "DATA-" entries in AdConfigStore that do not belong to the current day prefix, re-checks
 * show limits, and flushes analytics once settings are ready.
 */
package app.settings;

import analytics.Analytics;
import ad.control.AdConfigStore;
import ad.control.ShowLimits;
import ad.sdk.support.AppContext;
import task.MainTask;
import java.util.HashMap;
import java.util.Map;

public final class StaleDataCleaner extends MainTask {

    @Override
    public void execute() {
        AdConfigStore dataStore = AdConfigStore.getInstance(AppContext.context);
        // A null prefs counts as empty, so nothing is removed and checkFlag is skipped.
        Map<String, ?> entries = dataStore.store.prefs == null ? new HashMap<>() : dataStore.store.prefs.getAll();
        if (!entries.isEmpty()) {
            for (Map.Entry<String, ?> entry : entries.entrySet()) {
                String key = entry.getKey();
                // Example with dayPrefix "DATA-A": "DATA-B-count" is removed, while "DATA-A-count"
                // and keys without "DATA-" stay.
                boolean isOldDayData = key.startsWith("DATA-") && !key.startsWith(dataStore.dayPrefix);
                if (isOldDayData) {
                    dataStore.store.remove(key);
                }
            }
            ShowLimits.checkFlag();
        }
        if (DeviceInfo.isSettingsReady()) {
            Analytics.flush();
        }
    }
}
