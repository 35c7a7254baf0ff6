package finder;

import java.util.ArrayList;
import java.util.List;

import locator.ServiceLocator;

/**
 * Finds every service of a type that the host put in the ServiceLocator.
 */
public class ServiceFinder {

    public static <T> Found<T> findAll(Class<T> type) {
        Found<T> found = new Found<>();
        for (Object service : ServiceLocator.getInstance().router.values()) {
            if (type.isInstance(service)) {
                found.services.add(type.cast(service));
            }
        }
        return found;
    }

    public static class Found<T> {
        final List<T> services = new ArrayList<>();

        public List<T> list() {
            return services;
        }
    }
}
