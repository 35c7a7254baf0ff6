package repository;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import ad.sdk.support.AppContext;
import prefs.SettingsStore;
import san.model.AdData;
import san.model.CacheRequest;

/**
 * The precache engine's finished downloads (url, resource kind, local file), kept in the "precache_tasks"
 * preferences so that a later run can find and clean up their files.
 */
public class TaskRepository {
    private static volatile TaskRepository instance;
    private final SettingsStore store = new SettingsStore(AppContext.context, "precache_tasks");

    public static TaskRepository getInstance() {
        if (instance == null) {
            synchronized (TaskRepository.class) {
                if (instance == null) {
                    instance = new TaskRepository();
                }
            }
        }
        return instance;
    }

    /** Keeps a downloaded record: its url as key, "TYPE|path" as value. */
    public void save(AdData record) {
        store.putString(record.url, record.request.type + "|" + record.path);
    }

    public List<AdData> getAll() {
        List<AdData> records = new ArrayList<>();
        for (Map.Entry<String, ?> entry : store.prefs.getAll().entrySet()) {
            String value = String.valueOf(entry.getValue());
            int split = value.indexOf('|');
            AdData record = new AdData(new CacheRequest(entry.getKey(), 0, 0, value.substring(0, split), null));
            record.path = value.substring(split + 1);
            records.add(record);
        }
        return records;
    }

    public void clearAll() {
        store.prefs.edit().clear().apply();
    }
}
