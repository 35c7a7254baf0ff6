package startup;

import android.content.Context;
import android.util.Pair;

import com.melrora.ccf.cache.BusinessData;
import com.melrora.ccf.cache.CacheManager;

import java.util.ArrayList;
import java.util.Map;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.ThreadPoolExecutor;

import cacheconfig.CacheConfigProvider;
import cacheconfig.CacheSpec;
import cacheconfig.ConfigCore;
import cachestore.CacheLoadRunnable;
import cachestore.CacheLoader;
import cachestore.CacheMap;
import config.ConfigHelper;
import configdefaults.ConfigDefaults;
import logging.Logger;
import monitor.ConfigObserver;
import monitor.ErrorReporter;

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
        ConfigHelper.provider = CacheConfigProvider.getInstance();
        ConfigCore core = CacheConfigProvider.core;
        list.add(new CacheSpec("ab_info", 2));
        core.cacheManager = new CacheManager(appContext, list);
        core.observer = new ConfigObserver(null);
        core.defaults = new ConfigDefaults();
        core.cacheSpecs = list;
        CacheManager cacheManager = core.cacheManager;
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
            ErrorReporter.report(e, CacheLoader.class.getSimpleName() + "_loadAllCache()");
            Thread.currentThread().interrupt();
        }
        Logger.info("CFG_CacheStorage",
                "loadAllCache from  sp  cost time = " + (System.currentTimeMillis() - currentTimeMillis) + " ms");
        Pair pair = new Pair<>(data, cacheMap);
        cacheManager.dataMap.putAll((Map) pair.first);
        cacheManager.applyCacheMap((CacheMap) pair.second);
        cacheManager.notifier.notifyLoaded();
        Logger.info("CFG_CacheManager", "loadCache  size = " + ((CacheMap) pair.second).size());
        core.initialized = true;
        Logger.info("CFG_ConfigHelper", "sdkconfig init finish");
    }
}
