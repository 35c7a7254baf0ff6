package factory;

import common.CachingProvider;
import common.ConfigProvider;
import splitinstall.StateUpdateDispatcher;

/** Makes, from three providers, the split-install object of its id (1: the StateUpdateDispatcher over them, lazily). */
public final class ThreeDependencyProvider implements ConfigProvider {
    public final ConfigProvider first, second, third;
    public final int id;

    public ThreeDependencyProvider(ConfigProvider first, ConfigProvider second, ConfigProvider third, int id) {
        this.first = first;
        this.second = second;
        this.third = third;
        this.id = id;
    }

    @SuppressWarnings("unchecked")
    @Override
    public Object get() {
        if (id == 1) {
            return new StateUpdateDispatcher(CachingProvider.lazy(first), CachingProvider.lazy(second), CachingProvider.lazy(third));
        }
        throw new AssertionError(id);
    }
}
