package container;

import common.ConfigProvider;
import splitinstall.AdContainer;
import splitinstall.ContextModule;

/** Makes the split-install listener registry on the module's context. */
public final class AdContainerProvider implements ConfigProvider<AdContainer> {
    public final ContextModule module;

    public AdContainerProvider(ContextModule module) {
        this.module = module;
    }

    @Override
    public AdContainer get() {
        return new AdContainer(module.context);
    }
}
