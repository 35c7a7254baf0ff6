package splitinstall;

import android.content.Context;

import common.ConfigProvider;

public final class SwitchingProvider implements ConfigProvider {
    public final ConfigProvider delegate;
    public final int id;

    public SwitchingProvider(ConfigProvider delegate, int id) {
        this.id = id;
        this.delegate = delegate;
    }

    @Override
    public final Object get() {
        switch (this.id) {
            case 0:
                Context context = (Context) ((ContextProvider) this.delegate).get();
                return new SplitInstallServiceHolder(context);
            default:
                context = (Context) this.delegate.get();
                return new SplitInstallInfoProvider(context);
        }
    }
}
