package ad.sdk.support;

import android.content.Context;

import com.google.gson.Gson;

import java.util.HashMap;
import java.util.Map;
import java.util.UUID;

/**
 * Holds the application context, set once at start, and the objects that one component hands
 * to another by key (a fragment to its host activity, a presenter to its ad activity).
 */
public class AppContext {
    public static Context context;
    // counters of the obfuscated parity checks that read them
    public static int seed;
    public static int state;
    public static final Map<String, Object> objects = new HashMap<>();

    public static void init(Context ctx) {
        Context app = ctx.getApplicationContext();
        context = app != null ? app : ctx;
    }

    public static Context get() {
        return context;
    }

    public static void putObject(String key, Object value) {
        synchronized (objects) {
            objects.put(key, value);
        }
    }

    public static String cacheFragment(Object fragment) {
        String key = UUID.randomUUID().toString();
        putObject(key, fragment);
        return key;
    }

    public static String toJson(Object value) {
        return new Gson().toJson(value);
    }
}
