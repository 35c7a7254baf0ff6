/*
 * Provider whose get() pulls a context, a file and a SplitInstallInfoProvider from three injected
 * providers and builds a new ModuleDownloader from them on every call, with nothing cached.
 */
package download;

import android.content.Context;

import java.io.File;

import common.ConfigProvider;

import splitinstall.ContextProvider;
import splitinstall.SplitInstallInfoProvider;

public final class DownloaderProvider implements ConfigProvider {
    public final ConfigProvider<Context> contextProvider;
    public final ConfigProvider<File> fileProvider;
    public final ConfigProvider<SplitInstallInfoProvider> optionsProvider;

    public DownloaderProvider(ConfigProvider<Context> contextProvider, ConfigProvider<File> fileProvider, ConfigProvider<SplitInstallInfoProvider> optionsProvider) {
        this.contextProvider = contextProvider;
        this.fileProvider = fileProvider;
        this.optionsProvider = optionsProvider;
    }

    @Override
    public final Object get() {
        // The context provider is cast to ContextProvider, so passing any other ConfigProvider
        // implementation fails here with a ClassCastException.
        Context context = ((ContextProvider) contextProvider).get();
        File file = fileProvider.get();
        SplitInstallInfoProvider splitInstallInfoProvider = optionsProvider.get();
        return new ModuleDownloader(context, file, splitInstallInfoProvider);
    }
}
