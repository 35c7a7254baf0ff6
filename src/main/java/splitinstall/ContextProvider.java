package splitinstall;

import android.content.Context;

import java.util.Objects;

import common.ConfigProvider;

public final class ContextProvider implements ConfigProvider<Context> {

    public final ContextModule module;

    public ContextProvider(final ContextModule contextModule) {
        this.module = contextModule;
    }

    @Override
    public final Context get() {
        Context context = module.context;
        Objects.requireNonNull(context, "Cannot return null from a non-@Nullable @Provides method");
        return context;
    }
}
