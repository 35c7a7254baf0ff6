package app.ad.order;

import java.util.Comparator;

import app.ad.event.AdEvent;

/** Orders the self-checker's ad events by the time they were stored. */
public final class AdEventComparator implements Comparator<AdEvent> {
    public static final AdEventComparator INSTANCE = new AdEventComparator();

    @Override
    public int compare(AdEvent a, AdEvent b) {
        return Long.compare(a.startTime, b.startTime);
    }
}
