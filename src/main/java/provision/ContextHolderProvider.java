package provision;

import android.content.Context;

import common.ConfigProvider;
import splitinstall.ContextHolder;

/** Makes the ContextHolder of the split-install wiring. */
public final class ContextHolderProvider implements ConfigProvider<ContextHolder> {
    public final ConfigProvider<Context> contextProvider;

    public ContextHolderProvider(ConfigProvider<Context> contextProvider) {
        this.contextProvider = contextProvider;
    }

    @Override
    public ContextHolder get() {
        return new ContextHolder(contextProvider.get());
    }
}
