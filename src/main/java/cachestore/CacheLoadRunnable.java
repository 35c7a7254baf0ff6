package cachestore;

import android.content.Context;

import com.melrora.ccf.cache.BusinessData;

import java.util.Map;
import java.util.concurrent.CountDownLatch;

import app.config.CacheEntryConfig;
import cacheconfig.CacheSpec;
import logging.Logger;

/** Loads one cached part of the cloud config from its preferences file into the data and entry maps. */
public class CacheLoadRunnable implements Runnable {
    private final CacheLoader loader;
    private final CacheSpec spec;
    private final BusinessData data;
    private final CacheMap cacheMap;
    private final CountDownLatch latch;

    public CacheLoadRunnable(CacheLoader loader, CacheSpec spec, BusinessData data, CacheMap cacheMap, CountDownLatch latch) {
        this.loader = loader;
        this.spec = spec;
        this.data = data;
        this.cacheMap = cacheMap;
        this.latch = latch;
    }

    @Override
    public void run() {
        try {
            Map<String, ?> values = loader.context.getSharedPreferences(spec.name, Context.MODE_PRIVATE).getAll();
            for (Map.Entry<String, ?> entry : values.entrySet()) {
                String value = String.valueOf(entry.getValue());
                data.put(entry.getKey(), value);
                cacheMap.put(entry.getKey(), new CacheEntryConfig(value, spec.type));
            }
            Logger.info("CFG_CacheStorage", "load " + spec.name + " size = " + values.size());
        } catch (Exception e) {
            Logger.error("CFG_CacheStorage", "load " + spec.name, e);
        } finally {
            latch.countDown();
        }
    }
}
