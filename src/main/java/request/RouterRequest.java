package request;

import android.content.Context;

import java.util.HashMap;
import java.util.Map;

/**
 * A request to open a page: the context it comes from, its uri and the typed extras put on it
 * (e.g. "com.sankuai.waimai.router.activity.request_code").
 */
public class RouterRequest {
    public final Context context;
    public final String uri;
    private final Map<String, Object> fields = new HashMap<>();

    public RouterRequest(Context context, String uri) {
        this.context = context;
        this.uri = uri;
    }

    public RouterRequest put(String key, Object value) {
        fields.put(key, value);
        return this;
    }

    public <T> T get(Class<T> type, String key, T defaultValue) {
        Object value = fields.get(key);
        return type.isInstance(value) ? type.cast(value) : defaultValue;
    }
}
