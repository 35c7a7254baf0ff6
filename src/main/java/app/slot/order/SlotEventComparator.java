package app.slot.order;

import java.util.Comparator;

import app.ad.event.AdEvent;
import app.ad.event.SlotEvent;

/** Orders the self-checker's slot events by their own start time ("st"). */
public final class SlotEventComparator implements Comparator<AdEvent> {
    public static final SlotEventComparator INSTANCE = new SlotEventComparator();

    @Override
    public int compare(AdEvent a, AdEvent b) {
        return Long.compare(((SlotEvent) a).startTime2, ((SlotEvent) b).startTime2);
    }
}
