/*
 * Reads ad events back from the events table, turns them into named groups, and appends those
 * groups as text to the self_checker file. loadEvents queries the rows whose name is one of
 * EVENT_NAMES and builds typed events from them. It keeps only the SlotEvent ones and buckets them
 * by a chosen id. writeCheckerFile serializes one list of groups as a section of the file. The
 * table read holds the EventDatabase singleton's lock, the same lock ClearEventsTask takes;
 * conversion and grouping run after the lock is released.
 */
package app.eventstore;

import android.content.Context;
import android.database.Cursor;
import android.text.TextUtils;

import androidx.annotation.NonNull;

import java.io.OutputStream;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;

import app.ad.event.AdEvent;
import app.ad.event.DurationEvent;
import app.ad.event.EventDatabase;
import app.ad.event.EventGroup;
import app.ad.event.EventInit;
import app.ad.event.FinalEvent;
import app.ad.event.LayerEvent;
import app.ad.event.ReportEvent;
import app.ad.event.SlotEvent;
import app.ad.order.AdEventComparator;
import app.slot.order.SlotEventComparator;

import org.json.JSONObject;

import san.report.reportAndGotoGP;

public final class EventStore {
    /**
     * Serves both as the names matched by the query and as its bind arguments, so exactly one "?"
     * is generated per entry.
     */
    public static final String[] EVENT_NAMES = new String[]{"AD_StartLoad", "AD_RequestHandle_S", "AD_RequestHandle"};
    public static final List<String> EVENT_NAME_LIST = Arrays.asList(EVENT_NAMES);

    // Loads the stored events and groups the slot events by placement, request or session id, or all under "def".
    @NonNull
    public static List<EventGroup> loadEvents(String groupName) {
        // A null or empty name falls back to "et". That key matches none of sid, pid or rid, so
        // every event lands in a single group.
        String groupKey = TextUtils.isEmpty(groupName) ? "et" : groupName;
        List<EventGroup> suit = new ArrayList<>();

        List<EventInit> storeEvents;
        List<AdEvent> adEvents = null;

        EventDatabase instance = EventDatabase.getInstance();
        synchronized (instance) {
            storeEvents = new ArrayList<>();
            if (EVENT_NAMES.length != 0) {
                // With three names this builds "name = ? or name = ? or name = ?"; the check below
                // leaves out " or " after the last entry.
                StringBuilder builder = new StringBuilder();
                for (int i = 0; i < EVENT_NAMES.length; i++) {
                    builder.append("name = ?");
                    if (i != EVENT_NAMES.length - 1) {
                        builder.append(" or ");
                    }
                }
                Cursor cursor = null;
                // Any failure while querying or reading ends the loop silently. Rows read before
                // the failure stay in storeEvents, and the cursor is still closed in finally.
                try {
                    instance.database = instance.getWritableDatabase();
                    // Returns at most 1000 rows, ordered by ascending time. All columns are
                    // fetched because the 32 extra name/value pairs are read below.
                    cursor = instance.database.query("events", null, builder.toString(), EVENT_NAMES, null, null, "time", "1000");

                    while (cursor.moveToNext()) {
                        long time = cursor.getLong(cursor.getColumnIndex("time"));
                        String commitId = cursor.getString(cursor.getColumnIndex("commit_id"));
                        long sn = cursor.getLong(cursor.getColumnIndex("sn"));
                        int type = cursor.getInt(cursor.getColumnIndex("type"));
                        String name = cursor.getString(cursor.getColumnIndex("name"));
                        String label = cursor.getString(cursor.getColumnIndex("label"));
                        long value = cursor.getLong(cursor.getColumnIndex("value"));
                        JSONObject params = new JSONObject();

                        // Columns name1/value1 through name32/value32 hold optional parameters.
                        // Pairs with an empty name are skipped, so params holds only filled slots.
                        for (int i = 1; i <= 32; ++i) {
                            String paramName = cursor.getString(cursor.getColumnIndex("name" + String.valueOf(i)));
                            String paramValue = cursor.getString(cursor.getColumnIndex("value" + String.valueOf(i)));
                            if (!TextUtils.isEmpty(paramName)) {
                                params.put(paramName, paramValue);
                            }
                        }

                        EventInit event = new EventInit(commitId, sn, reportAndGotoGP.ActionHelper.fromInt(type), time, name, label, value, params);
                        storeEvents.add(event);
                    }

                } catch (Exception e) {
                } finally {
                    if (cursor != null) {
                        try {
                            cursor.close();
                        } catch (Exception ex) {
                        }
                    }

                }
            }
        }
        if (storeEvents.size() != 0) {

            adEvents = new ArrayList<AdEvent>(storeEvents.size());

            AdEvent event;
            for (Iterator<EventInit> iterator = storeEvents.iterator(); iterator.hasNext(); ) {
                EventInit init = iterator.next();
                String eventName = init.name;
                event = null;
                // Each known name picks its event class; rows with any other name produce no event
                // and are dropped.
                switch (eventName) {
                    case "AD_StartLoad":
                        event = new ReportEvent(init);
                        break;
                    case "AD_RequestHandle":
                        event = new LayerEvent(init);
                        break;
                    case "AD_RequestHandleEX":
                        event = new FinalEvent(init);
                        break;
                    case "AD_RequestHandle_S":
                        event = new DurationEvent(init);
                        break;
                    default:
                        break;
                }
                if (event != null) {
                    adEvents.add(event);
                }
            }
            // Sorted by AdEventComparator first, then re-sorted below by SlotEventComparator once
            // only slot events remain.
            Collections.sort(adEvents, AdEventComparator.INSTANCE);
        }

        if (adEvents != null && !adEvents.isEmpty()) {
            Iterator<AdEvent> iterator = adEvents.iterator();
            while (iterator.hasNext()) {
                // Only SlotEvent instances are kept, and the casts to SlotEvent below rely on this
                // filter.
                if (!(iterator.next() instanceof SlotEvent)) {
                    iterator.remove();
                }
            }
            if (!adEvents.isEmpty()) {

                Collections.sort(adEvents, SlotEventComparator.INSTANCE);

                // Key matching ignores case, but group names use groupKey as given, so "PID"
                // yields names starting with "PID_".
                boolean isSid = "sid".equalsIgnoreCase(groupKey);
                boolean isPid = "pid".equalsIgnoreCase(groupKey);
                boolean isRid = "rid".equalsIgnoreCase(groupKey);
                boolean groupById = isSid || isPid || isRid;

                HashMap<String, EventGroup> map = new HashMap<>();

                for (AdEvent item : adEvents) {
                    // Without id grouping every event shares key "def"; for example, groupKey "et"
                    // gives one group named "et_def".
                    String key = "def";
                    if (groupById) {
                        SlotEvent slotEvent = (SlotEvent) item;

                        if (isPid) {
                            key = slotEvent.placementId;
                        } else if (isRid) {
                            key = slotEvent.requestId;
                        } else {
                            key = slotEvent.sessionId;
                        }
                    }

                    // A group is created the first time its key appears. With "pid" and placement
                    // ids a, b, a the result is "pid_a" with two events and "pid_b" with one. A
                    // null id is a valid HashMap key and gives the group name "pid_null".
                    EventGroup eventGroup = map.get(key);
                    if (eventGroup == null) {
                        eventGroup = new EventGroup(groupKey + "_" + key);
                        map.put(key, eventGroup);
                    }


                    SlotEvent slotEvent = (SlotEvent) item;
                    if (slotEvent != null) {
                        if (eventGroup.events == null) {
                            eventGroup.events = new ArrayList();
                        }
                        eventGroup.events.add(slotEvent);
                        // createTime only moves down. It ends as the smaller of its initial value
                        // and the earliest startTime in the group.
                        if (eventGroup.createTime > slotEvent.startTime) {
                            eventGroup.createTime = slotEvent.startTime;
                        }
                    }
                }
                suit.addAll(map.values());
                // HashMap iteration order is arbitrary, so the groups are put in a fixed order by
                // the comparator before they are returned.
                Collections.sort(suit, com.applovin.exoplayer2.g.f.e_2.y);
                if (map.size() == 0) {
                    return new ArrayList();
                }
            }
        }


        // Empty when no matching rows were read or none of them became slot events.
        return suit;
    }

    // Appends the groups to the self_checker file (32768 is the append mode).
    public static void writeCheckerFile(Context context, String name, List<EventGroup> events) {
        // Capacity is an estimate of 256 characters per group, or 16 when there are none; the
        // builder grows past it if needed.
        StringBuilder builder = new StringBuilder(events.isEmpty() ? 16 : events.size() * 256);
        // Each call writes one section: the name line, then "[", then every group's toString
        // joined with no separator, then "]". For example, name "pid" with no groups writes
        // "pid\n[]\n" followed by "\r\n".
        builder.append(name).append("\n");
        builder.append("[");

        for (EventGroup eventGroup : events) {
            builder.append(eventGroup);
        }

        builder.append("]").append("\n");
        String content = builder.toString();

        try {
            // Because the file is opened in append mode, sections from successive calls pile up
            // until the file is deleted.
            OutputStream stream = context.openFileOutput("self_checker", 32768);
            try {
                // getBytes encodes with the platform default charset.
                stream.write(content.getBytes());
                stream.write("\r\n".getBytes());
            } catch (Throwable error) {
                try {
                    stream.close();
                } catch (Throwable suppressed) {
                    error.addSuppressed(suppressed);
                }
                throw error;
            }
            stream.close();
        } catch (Exception e) {
        }

    }


}
