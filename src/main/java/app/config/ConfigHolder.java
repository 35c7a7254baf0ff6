package app.config;

import com.melrora.ccf.cache.CacheStore;

/** State of the cloud config cache behind CacheConfigProvider: the loaded store and whether AB info is on. */
public class ConfigHolder {
    public volatile CacheStore cacheStore;
    public volatile boolean enabled;
}
