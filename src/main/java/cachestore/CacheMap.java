package cachestore;

import java.util.concurrent.ConcurrentHashMap;

import app.config.CacheEntryConfig;

/** The loaded config entries by key, each with its value and the version of the part it came from. */
public class CacheMap extends ConcurrentHashMap<String, CacheEntryConfig> {
}
