package app.loader;

import java.util.Collections;
import java.util.HashSet;
import java.util.Set;

/** The placements whose waterfall is loading. */
public class LoadStateStore {
    public static final Set<String> loading = Collections.synchronizedSet(new HashSet<String>());

    public static void setLoading(String placementId, boolean isLoading) {
        if (isLoading) {
            loading.add(placementId);
        } else {
            loading.remove(placementId);
        }
    }
}
