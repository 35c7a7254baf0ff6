package tracking;

import logging.Logger;

/** Logs a step of a logged flow under the flow's id. */
public final class EventLogger {
    public static void log(String id, String step) {
        Logger.info("EventLogger", id + ": " + step);
    }
}
