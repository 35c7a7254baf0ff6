/*
 * Collects SlotEvents under a groupBy key and renders them as one text block: a header with a
 * timestamp title built on first use, an overall expected flag, and then one indented line per
 * event.
 */
package app.ad.event;

import android.text.TextUtils;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;

public final class EventGroup {
    public String groupTitle;
    public long createTime;
    public String groupBy;
    public List<SlotEvent> events;

    public EventGroup(String string) {
        this.groupBy = string;
        this.createTime = System.currentTimeMillis();
        this.events = new ArrayList<SlotEvent>();
    }

    public final String toString() {
        // Capacity guess: 16 chars for an empty group, otherwise 256 per event, so 3 events
        // reserve 768.
        StringBuilder stringBuilder = new StringBuilder(this.events.isEmpty() ? 16 : this.events.size() * 256);
        // The title is built once from createTime and then reused; a createTime of zero or less
        // falls back to the current time.
        if (TextUtils.isEmpty(this.groupTitle)) {
            long l = this.createTime;
            if (l <= 0L) {
                l = System.currentTimeMillis();
            }
            Date date = new Date(l);
            this.groupTitle = new SimpleDateFormat("[MM-dd HH:mm:ss]", Locale.ENGLISH).format(date);
        }
        stringBuilder.append("  EventGrouper");
        stringBuilder.append(this.groupTitle);
        stringBuilder.append(", isExpected=");
        // The flag starts true and turns false at the first non-null event whose isExpected is
        // false, which stops the scan; null entries are skipped, and an empty list reports true.
        boolean bl = true;
        boolean bl2 = this.events == null || this.events.isEmpty();
        if (!bl2) {
            Iterator<SlotEvent> iterator = this.events.iterator();
            while (iterator.hasNext()) {
                SlotEvent slotEvent = iterator.next();
                if (slotEvent == null) continue;
                if (slotEvent.isExpected()) continue;
                bl = false;
                break;
            }
        }
        stringBuilder.append(bl);
        stringBuilder.append(", groupBy=");
        stringBuilder.append(this.groupBy);
        stringBuilder.append('\n');
        if (this.events != null) {
            Iterator<SlotEvent> iterator = this.events.iterator();
            while (iterator.hasNext()) {
                // Null entries are still printed, as "null", by StringBuilder.append.
                SlotEvent slotEvent = iterator.next();
                stringBuilder.append("    ");
                stringBuilder.append(slotEvent);
                stringBuilder.append(",\n");
            }
        }
        return stringBuilder.toString();
    }
}
