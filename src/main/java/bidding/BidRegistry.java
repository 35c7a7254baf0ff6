package bidding;

import java.util.ArrayList;
import java.util.List;

/** The listeners that take the header-bidding answers of the ad requests. */
public class BidRegistry {
    public static final List<BidListener> listeners = new ArrayList<>();

    public static void init() {
    }

    public static void register(BidListener listener) {
        synchronized (listeners) {
            listeners.add(listener);
        }
    }

    public interface BidListener {
        void onBidResults(List<BidResult> results);
    }
}
