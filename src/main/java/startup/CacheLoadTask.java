package startup;

import android.content.Context;
import android.util.Pair;

import com.melrora.ccf.cache.BusinessData;
import com.melrora.ccf.cache.CacheStore;

import java.util.ArrayList;
import java.util.Map;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.ThreadPoolExecutor;

import app.config.CacheConfigProvider;
import cacheconfig.CacheSpec;
import app.config.ConfigHolder;
import cachestore.CacheLoadRunnable;
import cachestore.CacheLoader;
import cachestore.CacheMap;
import cloudconfig.ConfigManager;
import configdefaults.ConfigDefaults;
import logging.Logger;
import monitor.ConfigObserver;
import report.ExceptionReporter;

public class CacheLoadTask extends launch.LaunchTask {

    @Override
    public int getProcessType() {
        return 0;
    }

    @Override
    public void run() {
        Context appContext = this.context;
        ArrayList<CacheSpec> list = new ArrayList<>();
        list.add(new CacheSpec("basics", 2));
        ConfigManager.provider = CacheConfigProvider.getInstance();
        ConfigHolder core = CacheConfigProvider.config;
        list.add(new CacheSpec("ab_info", 2));
        core.cacheStore = new CacheStore(appContext, list);
        core.observer = new ConfigObserver(null);
        core.defaults = new ConfigDefaults();
        core.cacheSpecs = list;
        CacheStore cacheManager = core.cacheStore;
        CacheLoader loader = cacheManager.loader;
        long currentTimeMillis = System.currentTimeMillis();
        BusinessData data = new BusinessData();
        CacheMap cacheMap = new CacheMap();
        // 每个缓存项在线程池中并行加载，全部完成后继续
        CountDownLatch latch = new CountDownLatch(loader.specs.size());
        for (CacheSpec spec : loader.specs) {
            ThreadPoolExecutor executor = CacheLoader.executor;
            executor.execute(new CacheLoadRunnable(loader, spec, data, cacheMap, latch));
        }
        try {
            latch.await();
        } catch (InterruptedException e) {
            Logger.error("CFG_CacheStorage", "/--loadAllCache--InterruptedException = " + e);
            ExceptionReporter.report(e, CacheLoader.class.getSimpleName() + "_loadAllCache()");
            Thread.currentThread().interrupt();
        }
        Logger.info("CFG_CacheStorage",
                "loadAllCache from  sp  cost time = " + (System.currentTimeMillis() - currentTimeMillis) + " ms");
        Pair pair = new Pair<>(data, cacheMap);
        cacheManager.dataMap.putAll((Map) pair.first);
        cacheManager.applyCacheMap((CacheMap) pair.second);
        cacheManager.notifier.notifyLoaded();
        Logger.info("CFG_CacheManager", "loadCache  size = " + ((CacheMap) pair.second).size());
        core.enabled = true;
        Logger.info("CFG_ConfigHelper", "sdkconfig init finish");
    }
}
