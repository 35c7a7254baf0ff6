package com.melrora.ccf.cache;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import abtest.ABInfoCache;

/** The loaded cloud config values by key, with the AB info cache beside them. */
public class CacheStore {
    public ABInfoCache abInfoCache;
    private final Map<String, Object> values = new ConcurrentHashMap<>();

    public Object get(String key) {
        return values.get(key);
    }
}
