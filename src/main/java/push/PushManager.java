package push;

import android.content.Context;

import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.concurrent.locks.ReentrantReadWriteLock;

/** The push module: the message handlers by type, and the push channels, read under lock. */
public class PushManager {
    private static final PushManager INSTANCE = new PushManager();

    public final ReentrantReadWriteLock lock = new ReentrantReadWriteLock();
    public final Map<String, PushChannel> channels = new LinkedHashMap<>();
    public final Map<String, Object> handlers = new HashMap<>();
    public Context context;

    public static PushManager getInstance() {
        return INSTANCE;
    }

    public void registerHandler(String type, Object handler) {
        synchronized (handlers) {
            handlers.put(type, handler);
        }
    }

    public void init(Context context) {
        this.context = context.getApplicationContext() != null ? context.getApplicationContext() : context;
    }
}
