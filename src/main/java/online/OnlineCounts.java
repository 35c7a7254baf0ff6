package online;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/**
 * The number of players online per game id, as the game list shows it.
 */
public class OnlineCounts {
    private static final Map<String, Object> COUNTS = new ConcurrentHashMap<>();

    public static Map<String, Object> counts() {
        return COUNTS;
    }
}
