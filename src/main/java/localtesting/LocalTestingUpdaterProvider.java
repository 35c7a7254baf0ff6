package localtesting;

import android.content.Context;

import java.io.File;

import common.ConfigProvider;
import splitinstall.SplitInstallInfoProvider;

/** Makes the local-testing listener registry on the local testing folder. */
public final class LocalTestingUpdaterProvider implements ConfigProvider<LocalTestingStateUpdater> {
    public final ConfigProvider<Context> contextProvider;
    public final ConfigProvider<File> fileProvider;
    public final ConfigProvider<SplitInstallInfoProvider> infoProvider;

    public LocalTestingUpdaterProvider(ConfigProvider<Context> contextProvider, ConfigProvider<File> fileProvider,
            ConfigProvider<SplitInstallInfoProvider> infoProvider) {
        this.contextProvider = contextProvider;
        this.fileProvider = fileProvider;
        this.infoProvider = infoProvider;
    }

    @Override
    public LocalTestingStateUpdater get() {
        return new LocalTestingStateUpdater(contextProvider.get(), fileProvider.get(), infoProvider.get());
    }
}
