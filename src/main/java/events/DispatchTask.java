/*
 * Runnable that hands one event to each listener in a given list, in list order, on whichever
 * thread runs it.
 */
package events;

import java.util.Iterator;
import java.util.List;

/**
 * 事件进行分发的任务类
 */
public final class DispatchTask implements Runnable {
	
    public final List list;
    public final String eventName;
    public final Object event;

    public DispatchTask(List list, String eventName, Object event) {
        this.list = list;
        this.eventName = eventName;
        this.event = event;
    }

    @Override
    public final void run() {
        Iterator it = this.list.iterator();
        while (it.hasNext()) {
            // Elements are cast to Listener, so any other element type throws ClassCastException.
            Listener listener = (Listener) it.next();
            listener.onEvent(eventName, event);
        }
    }
}
