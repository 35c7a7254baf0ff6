package webevent;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/**
 * Tells the app's listeners about what a hybrid page changed (e.g. "web_change_sp_value" with the page's params).
 */
public class WebEventHub {
    public interface Listener {
        void onEvent(String event, Map params);
    }

    // listener by the name it was added under
    public static final ConcurrentHashMap<String, Object> listeners = new ConcurrentHashMap<>();

    public void dispatch(String event, Map params) {
        for (Object listener : listeners.values()) {
            if (listener instanceof Listener) {
                ((Listener) listener).onEvent(event, params);
            }
        }
    }

    public static class Holder {
        public static final WebEventHub INSTANCE = new WebEventHub();
    }
}
