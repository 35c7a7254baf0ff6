package adslot;

import org.json.JSONArray;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

/** Sales mode: the ads forced per placement (set by SanServiceImpl from the "sale" setting), handed out in turn. */
public class AdSlotRotator {
    private static final AdSlotRotator INSTANCE = new AdSlotRotator();
    public final Map<String, ArrayList<Integer>> interceptors = new HashMap<>();
    private final Map<String, Integer> next = new HashMap<>();

    public static AdSlotRotator getInstance() {
        return INSTANCE;
    }

    /** The next forced ad id of the placement, as a one-element array (empty when none is set). */
    public synchronized JSONArray nextSlotJson(String placementId) {
        JSONArray array = new JSONArray();
        ArrayList<Integer> ids = interceptors.get(placementId);
        if (ids != null && !ids.isEmpty()) {
            int index = next.containsKey(placementId) ? next.get(placementId) : 0;
            array.put(ids.get(index % ids.size()));
            next.put(placementId, index + 1);
        }
        return array;
    }
}
