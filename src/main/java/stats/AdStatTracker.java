package stats;

import java.util.HashMap;
import java.util.Map;

import logging.Logger;

/**
 * Show statistics of the game pages' ad units: a unit whose banner has loaded is counted in ("CC" enabled),
 * once per load.
 */
public class AdStatTracker {
    public static class Holder {
        public static final AdStatTracker instance = new AdStatTracker();
    }

    private final Map<String, Integer> enabled = new HashMap<>();

    public synchronized void CCenable(String adUnitId) {
        Integer count = enabled.get(adUnitId);
        enabled.put(adUnitId, count == null ? 1 : count + 1);
        Logger.debug("AdStatTracker", "CC enabled " + adUnitId + " x" + enabled.get(adUnitId));
    }
}
