/*
 * Holds listener lists keyed by string in a per-instance concurrent map, next to a static object
 * store shared by all instances; Holder builds one shared instance when the Holder class is first
 * loaded.
 */
package app.events2;

import android.os.Handler;
import android.os.Looper;

import java.util.List;
import java.util.concurrent.ConcurrentHashMap;

public class EventRegistry {
    // 保证线程安全的Map
    public ConcurrentHashMap<String, List<events.Listener>> listenersByKey;
    public static ConcurrentHashMap<String, Object> sharedStore = new ConcurrentHashMap<>();

    public EventRegistry() {
        Handler mainHandler = new Handler(Looper.getMainLooper());
        listenersByKey = new ConcurrentHashMap<>();
    }

    // 使用静态内部类实现单例
    public static class Holder {
        public static final EventRegistry instance = new EventRegistry();
    }

}
