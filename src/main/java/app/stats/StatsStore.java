/*
 * Base for a named stats cache whose subclasses define restore; prepareFile sets the backing file
 * once, under the config directory, creating that directory if needed.
 */
package app.stats;

import com.melrora.base.core.utils.io.sfile.SFile;
import com.melrora.stats.StatsInfo;

import java.util.HashMap;

import config.ConfigUtils;

public abstract class StatsStore {
    public HashMap<String, StatsInfo> statsByKey = new HashMap<>();
    public SFile statsFile;
    public String name;
    public boolean loaded = false;

    public StatsStore(String str) {
        this.name = str;
    }

    public abstract void restore(HashMap<String, StatsInfo> hashMap);

    public static void prepareFile(StatsStore statsStore) {
        if (statsStore.statsFile == null) {
            SFile directory = ConfigUtils.getDirectory();
            if (!directory.exists()) {
                directory.mkdirs();
            }
            // For example, a store named tab gets the file tab_stats; later calls keep that path.
            statsStore.statsFile = SFile.create(directory, statsStore.name + "_stats");
        }
    }
}
