package splitinstall;

import android.content.Context;

import java.io.File;

import binding.BindingProvider;
import common.CachingProvider;
import common.ConfigProvider;
import container.AdContainerProvider;
import factory.FourDependencyProvider;
import factory.ThreeDependencyProvider;
import localtesting.LocalTestingUpdaterProvider;
import provision.ContextHolderProvider;

public final class SplitInstallComponent {
    public ConfigProvider<Context> contextProvider;
    public ConfigProvider<SynchronizedStateUpdater> dispatcherProvider;
    public ConfigProvider<File> fileProvider;
    public ConfigProvider<SplitInstallInfoProvider> infoProvider;
    public ConfigProvider<StateUpdateListener> listenerProvider;
    public ConfigProvider<SplitInstallServiceHolder> splitInstallServiceProvider;
    public ConfigProvider<AdContainer> stateProvider;

    public SplitInstallComponent(final ContextModule contextModule){
        ContextProvider contextProvider = new ContextProvider(contextModule);
        this.contextProvider = contextProvider;
        ConfigProvider g = new SwitchingProvider(contextProvider, 0);
        Object uninitialized = CachingProvider.UNINITIALIZED;
        ConfigProvider b;
        if(!(g instanceof CachingProvider)){
            b = new CachingProvider(g);
        } else{
            b = g;
        }
        this.splitInstallServiceProvider = b;

        g = new AdContainerProvider(contextModule);
        if(!(g instanceof CachingProvider)){
            b = new CachingProvider(g);
        } else{
            b = g;
        }
        this.stateProvider = b;

        g = new SwitchingProvider(this.contextProvider, 1);
        if(!(g instanceof CachingProvider)){
            b = new CachingProvider(g);
        } else{
            b = g;
        }
        this.infoProvider = b;

        g = new ContextHolderProvider(this.contextProvider);
        if(!(g instanceof CachingProvider)){
            b = new CachingProvider(g);
        } else{
            b = g;
        }
        ConfigProvider contextHolderProvider = b;

        g = new FourDependencyProvider(this.splitInstallServiceProvider, this.stateProvider, this.infoProvider, contextHolderProvider, 1);
        if(!(g instanceof CachingProvider)){
            b = new CachingProvider(g);
        } else{
            b = g;
        }
        this.dispatcherProvider = b;

        g = new LocalTestingDirProvider(this.contextProvider);
        if(!(g instanceof CachingProvider)){
            b = new CachingProvider(g);
        } else{
            b = g;
        }
        this.fileProvider = b;

        g = new LocalTestingUpdaterProvider(this.contextProvider, b, this.infoProvider);
        if(!(g instanceof CachingProvider)){
            b = new CachingProvider(g);
        } else{
            b = g;
        }

        g = new ThreeDependencyProvider(this.dispatcherProvider, b, this.fileProvider, 1);
        if(!(g instanceof CachingProvider)){
            b = new CachingProvider(g);
        } else{
            b = g;
        }

        g = new BindingProvider(contextModule, b, 2);
        this.listenerProvider = g instanceof CachingProvider ? g : new CachingProvider(g);
    }
}
