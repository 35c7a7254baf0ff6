package locator;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import routing.Postcard;
import share.ShareHelper;

/**
 * Services found by route path (e.g. "/hybrid/service/hybrid/service/local"): the host puts them in
 * router; b_2.d looks one up by path and type.
 */
public class ServiceLocator {
    private static final ServiceLocator INSTANCE = new ServiceLocator();

    public final Map<String, Object> router = new ConcurrentHashMap<>();

    public static ServiceLocator getInstance() {
        return INSTANCE;
    }

    public static ShareHelper getShareHelper() {
        Object service = INSTANCE.router.get(ShareHelper.PATH);
        return service instanceof ShareHelper ? (ShareHelper) service : null;
    }

    /** The route to the activity class put under path (none: a postcard that navigates nowhere). */
    public Postcard route(String path) {
        Object target = router.get(path);
        return new Postcard(path, target instanceof Class ? (Class<?>) target : null);
    }
}
