package media;

import java.util.HashMap;
import java.util.Map;

/** Ad videos being played, by media URL; an entry is dropped when its video completes. */
public final class PlaybackRegistry {
    private static final PlaybackRegistry INSTANCE = new PlaybackRegistry();

    public final Map<String, Object> entries = new HashMap<>();

    public static PlaybackRegistry getInstance() {
        return INSTANCE;
    }
}
