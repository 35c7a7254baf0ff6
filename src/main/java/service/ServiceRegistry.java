package service;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * The listeners registered for each kind (ActivityRouter.dispatch sends them their events).
 */
public class ServiceRegistry {
    private static final Map<Class<?>, Listeners> LISTENERS = new ConcurrentHashMap<>();

    public static <T> void register(Class<T> kind, T listener) {
        listenersOf(kind).all.add(listener);
    }

    public static Listeners listenersOf(Class<?> kind) {
        Listeners listeners = LISTENERS.get(kind);
        if (listeners == null) {
            LISTENERS.putIfAbsent(kind, new Listeners());
            listeners = LISTENERS.get(kind);
        }
        return listeners;
    }

    public static class Listeners {
        final List<Object> all = new CopyOnWriteArrayList<>();

        public List<Object> getAll() {
            return new ArrayList<>(all);
        }
    }
}
