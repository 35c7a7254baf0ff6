package adstate;

import java.util.HashSet;
import java.util.Set;

/**
 * 广告位的完成状态：原生广告播放完成的广告位 id。
 */
public final class AdUnitState {
    public static final Set<String> completed = new HashSet<>();

    public static synchronized void markCompleted(String adUnitId) {
        completed.add(adUnitId);
    }
}
