package binding;

import common.ConfigProvider;
import splitinstall.ContextModule;
import splitinstall.StateUpdateListener;

/** Binds the module's StateUpdateListener (id 2) to the dispatcher that its delegate makes. */
public final class BindingProvider implements ConfigProvider<StateUpdateListener> {
    public final ContextModule module;
    public final ConfigProvider delegate;
    public final int id;

    public BindingProvider(ContextModule module, ConfigProvider delegate, int id) {
        this.module = module;
        this.delegate = delegate;
        this.id = id;
    }

    @Override
    public StateUpdateListener get() {
        if (id == 2) {
            return (StateUpdateListener) delegate.get();
        }
        throw new AssertionError(id);
    }
}
