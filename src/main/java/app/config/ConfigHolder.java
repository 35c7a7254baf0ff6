package app.config;

import com.melrora.ccf.cache.CacheStore;

import java.util.List;

import cacheconfig.CacheSpec;
import configdefaults.ConfigDefaults;
import monitor.ConfigObserver;

/**
 * State of the cloud config cache behind CacheConfigProvider: the loaded store, its parts, observer and defaults,
 * and whether it is loaded (CacheLoadTask sets it up at start).
 */
public class ConfigHolder {
    public volatile CacheStore cacheStore;
    public volatile boolean enabled;
    public ConfigObserver observer;
    public ConfigDefaults defaults;
    public List<CacheSpec> cacheSpecs;
}
