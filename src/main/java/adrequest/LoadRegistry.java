package adrequest;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/** The placements' running waterfalls, by placement id, and when a load last asked for a config sync. */
public class LoadRegistry {
    private static final LoadRegistry INSTANCE = new LoadRegistry();
    public final Map<String, LoadRequest> requests = new ConcurrentHashMap<>();
    public long lastStartLoadTime;

    public static LoadRegistry getInstance() {
        return INSTANCE;
    }
}
