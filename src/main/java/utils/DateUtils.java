package utils;

import android.content.Context;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/**
 * Runs the named actions that pages in the web process ask the main process for (WebOtherInterface
 * codes 20 and 21); the host registers a handler per action name. (The class name is the one the
 * callers import.)
 */
public class DateUtils {

    public interface Handler {
        void handle(Context context, String value, Callback callback);
    }

    public interface Callback {
        void onResult(String result);
    }

    public static final Map<String, Handler> handlers = new ConcurrentHashMap<>();

    public static void handle(String name, Context context, Callback callback) {
        handleWithValue(name, context, null, callback);
    }

    public static void handleWithValue(String name, Context context, String value, Callback callback) {
        Handler handler = name == null ? null : handlers.get(name);
        if (handler != null) {
            handler.handle(context, value, callback);
        }
    }
}
