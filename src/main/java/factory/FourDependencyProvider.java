package factory;

import common.ConfigProvider;
import splitinstall.AdContainer;
import splitinstall.ContextHolder;
import splitinstall.SplitInstallInfoProvider;
import splitinstall.SplitInstallServiceHolder;
import splitinstall.SynchronizedStateUpdater;

/** Makes, from four providers, the split-install object of its id (1: the SynchronizedStateUpdater). */
public final class FourDependencyProvider implements ConfigProvider {
    public final ConfigProvider first, second, third, fourth;
    public final int id;

    public FourDependencyProvider(ConfigProvider first, ConfigProvider second, ConfigProvider third, ConfigProvider fourth, int id) {
        this.first = first;
        this.second = second;
        this.third = third;
        this.fourth = fourth;
        this.id = id;
    }

    @Override
    public Object get() {
        if (id == 1) {
            return new SynchronizedStateUpdater((SplitInstallServiceHolder) first.get(), (AdContainer) second.get(),
                    (SplitInstallInfoProvider) third.get(), (ContextHolder) fourth.get());
        }
        throw new AssertionError(id);
    }
}
