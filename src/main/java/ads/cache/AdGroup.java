/*
 * Groups cached ads by their ad id, orders each group and filters single ads against a pair of
 * network flags. groupAds builds the groups, sortGroups orders the ads inside them, and the
 * instance readers look at a group's ads list, using its first element once it is sorted. Salt
 * holds a random number in the range 0 to 999, drawn when the Salt is created.
 */
package ads.cache;

import android.util.Pair;

import model.AdItem;
import ad.request.AdTargeting;
import ad.sdk.support.AdComparator;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Random;

public final class AdGroup {
    public final List<AdItem> ads = new ArrayList();
    public Salt salt;

    public static final class Salt {
        public final int value;

        public Salt() {
            this.value = new Random(System.nanoTime()).nextInt(1000);
        }
    }

    /**
     * Buckets ads by getAdId(), keeping input order inside each bucket. The returned list follows
     * HashMap iteration order, not the order in which ids first appeared. Ads with a null id share
     * one group, because HashMap accepts a null key.
     */
    public static List<AdGroup> groupAds(List<AdItem> ads) {
        List<AdGroup> adGroups = new ArrayList();
        Map<String, AdGroup> adIdToGroupMap = new HashMap();
        for (AdItem ad : ads) {
            String adId = ad.getAdId();
            AdGroup group = (AdGroup) adIdToGroupMap.get(adId);
            if (group == null) {
                group = new AdGroup();
                adIdToGroupMap.put(adId, group);
            }
            group.ads.add(ad);
        }
        for (Map.Entry<String, AdGroup> entry : adIdToGroupMap.entrySet()) {
            AdGroup group2 = (AdGroup) entry.getValue();
            adGroups.add(group2);
        }
        return adGroups;
    }

    /**
     * Sorts each group's ads in place with AdComparator.ORDER, so firstTimestamp and firstValue
     * read the first ad in that order.
     */
    public static void sortGroups(List<AdGroup> groups) {
        for (AdGroup group : groups) {
            Collections.sort(group.ads, AdComparator.ORDER);
            for (AdItem ad : group.ads) {
                ad.getPlacementId();
                ad.getSource();
                ad.getPlacementId();
            }
        }
    }

    /**
     * An ad with no targeting always passes. Mode 1 passes only when second is true, mode 2 when
     * at least one flag is true, and mode 3 only when both are false; any other mode passes. For
     * example, first=true and second=false passes mode 2 and fails modes 1 and 3.
     */
    public static boolean passesFilter(AdItem ad, Pair<Boolean, Boolean> networkInfo) {
        boolean result = true;
        AdTargeting targeting = ad.getTargeting();
        if (targeting == null) {
            return true;
        }
        switch (ad.getTargeting().mode) {
            case 1:
                result = networkInfo.second;
                break;
            case 2:
                if (!networkInfo.first && !networkInfo.second) {
                    result = false;
                }
                break;
            case 3:
                if (networkInfo.first || networkInfo.second) {
                    result = false;
                }
                break;
        }
        return result;
    }

    public final int sumCount() {
        int sum = 0;
        for (AdItem ad : this.ads) {
            sum += ad.getCount();
        }
        return sum;
    }

    /**
     * Returns 0 for an empty group, otherwise the show time of the first ad.
     */
    public final long firstTimestamp() {
        return this.ads.isEmpty() ? 0 : ((AdItem) this.ads.get(0)).getShowTime();
    }

    /**
     * Returns -1 for an empty group, so callers can tell "no ads" from a real creative version.
     */
    public final int firstValue() {
        return this.ads.isEmpty() ? -1 : ((AdItem) this.ads.get(0)).getCreativeVersion();
    }
}
