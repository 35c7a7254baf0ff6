package com.melrora.ccf.cache;

import android.content.Context;

import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import abtest.ABInfoCache;
import app.config.CacheEntryConfig;
import cacheconfig.CacheSpec;
import cachestore.CacheLoader;
import cachestore.CacheMap;
import logging.Logger;

/**
 * The loaded cloud config values by key, with the AB info cache beside them. CacheLoadTask fills it at start
 * from the preferences files of its cache parts (through its loader).
 */
public class CacheStore {
    public ABInfoCache abInfoCache;
    public final Map<String, Object> dataMap = new ConcurrentHashMap<>();
    public final Map<String, CacheEntryConfig> entries = new ConcurrentHashMap<>();
    public final CacheLoader loader;
    public final Notifier notifier = new Notifier();

    public CacheStore(Context context, List<CacheSpec> specs) {
        this.loader = new CacheLoader(context, specs);
        this.abInfoCache = new ABInfoCache(context);
    }

    public Object get(String key) {
        return dataMap.get(key);
    }

    public void applyCacheMap(CacheMap cacheMap) {
        entries.putAll(cacheMap);
    }

    /** Tells that the cache is loaded. */
    public static class Notifier {
        public volatile boolean loaded;

        public void notifyLoaded() {
            loaded = true;
            Logger.info("CFG_CacheManager", "cache loaded");
        }
    }
}
