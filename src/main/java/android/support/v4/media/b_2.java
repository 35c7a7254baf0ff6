package android.support.v4.media;

import java.util.Map;

/** Shrinker-outlined string code: two texts appended to a builder, then its text. */
public class b_2 {

    public static String g(StringBuilder sb, String first, String second) {
        return sb.append(first).append(second).toString();
    }

    /** The service routed at path, if it is of the given type. */
    public static Object d(Map<String, Object> router, Class<?> type, String path) {
        Object service = router.get(path);
        return type.isInstance(service) ? service : null;
    }
}
