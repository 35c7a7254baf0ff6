package headers;

import java.util.LinkedHashMap;
import java.util.Map;

/**
 * The extra values that the app's requests carry (HeaderInterceptor adds them to the url), as the app put them.
 */
public class HeaderProvider {
    private static final Map<String, String> HEADERS = new LinkedHashMap<>();

    public static synchronized void put(String key, String value) {
        HEADERS.put(key, value);
    }

    public static synchronized Map extraHeaders() {
        return new LinkedHashMap<>(HEADERS);
    }
}
