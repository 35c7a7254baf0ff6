package ad.sdk.support;

import java.util.Comparator;

import ads.cache.AdGroup;
import model.AdItem;

/** Orders cached ads: groups by their best priority, ads by priority, and within a pick the least recently shown first. */
public class AdComparator {
    public static final Comparator<AdItem> ORDER = (a, b) -> Integer.compare(b.getPriority(), a.getPriority());

    public static final Comparator<AdItem> AD_ORDER = (a, b) -> Long.compare(a.getLastShowTime(), b.getLastShowTime());

    public static final Comparator<AdGroup> GROUP_ORDER = (a, b) -> Integer.compare(topPriority(b), topPriority(a));

    private static int topPriority(AdGroup group) {
        int best = Integer.MIN_VALUE;
        for (AdItem ad : group.ads) {
            best = Math.max(best, ad.getPriority());
        }
        return best;
    }
}
