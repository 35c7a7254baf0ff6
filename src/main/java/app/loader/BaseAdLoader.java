/*
 * Loads ads for one placement. start() resolves a layered LoadRequest from the registry, from the
 * "layer_config" JSON, or as a default request, then applies placement caps and counters before
 * calling loadAd(). loadAd() either hands back a cached ad or walks the request's layers through
 * loadAds() and loadSingleAd(), which create a network loader for each AdInfo by reflection and
 * run it on the task executor. Network results come back through the static onResult(), which
 * keeps the best ad, reloads while entries are still pending, and once nothing is pending reports
 * the outcome and calls destroy(). loadAd, loadAds and onResult lock the loader instance, and the
 * public atomic flags carry run state between them.
 */
package app.loader;

import android.content.Context;
import android.text.TextUtils;
import android.util.Log;

import com.brivatix.ads.AdError;
import com.brivatix.ads.AdFormat;
import com.brivatix.ads.core.AdLoadStrategy;

import ad.control.AdConfigStore;
import ad.control.ShowLimits;
import ad.sdk.support.AdRequestHelper;
import ad.sdk.support.AppContext;
import ad.sdk.support.HeaderUtil;
import ad.stats.AdFunnelStats;
import ad.stats.MadsStats;

import adrequest.AdClassRegistry;
import adrequest.LoadRegistry;
import adrequest.LoadRequest;

import adapter.AdHolder;
import adapter.AdListener;
import adapter.AdObject;

import cloud.ConfigCache;

import core.AdInfo;
import common.BannerStyle;
import task.MainTask;
import task.TaskExecutor;

import device.DeviceInfo;

import logging.Logger;

import report.ReportKeys;

import tracking.StatsEvent;

import text.StringHelper;

import java.util.Date;
import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.atomic.AtomicBoolean;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * Subclasses can override onDelayChanged, shouldSkipLoad and getRetryInterval. All fields are
 * public, and the static onResult mutates them directly.
 */
public abstract class BaseAdLoader {
    public final Context context;
    /**
     * Copied onto the strategy in start() and onto each AdInfo just before it loads.
     */
    public BannerStyle loadContext;
    /**
     * Passed on the same way as loadContext.
     */
    public Map<String, String> extras;
    /**
     * Set by onResult once the run has ended. cancel() then goes straight to destroy().
     */
    public boolean finished;
    /**
     * Best ad seen in this run. onResult replaces it when it is missing, invalid or beaten, and
     * getCachedAd() refills it from AdLoaderManager.
     */
    public volatile AdHolder cachedAd;
    /**
     * The request driving the current run. It is null before start() and after onResult ends the
     * run, and most methods do nothing while it is null.
     */
    public LoadRequest strategy;
    /**
     * Stamped by the first loadAd() call while it is zero and cleared by reset().
     */
    public long firstLoadTime;
    public String placementId;
    public AdFormat adFormat;
    /**
     * START_LOAD and START_LOAD_IN_TIME enable the cached-ad shortcut in tryLoadCachedLayer and
     * start-load funnel reporting. onResult puts it back to DEFAULT when the run ends.
     */
    public AdLoadStrategy.AdLoadTiming loadTiming = AdLoadStrategy.AdLoadTiming.DEFAULT;
    /**
     * Copied onto every AdInfo that loadAds() schedules.
     */
    public int loadPriority = 1;
    public AtomicBoolean initialized = new AtomicBoolean(false);
    /**
     * Created in start() when null and also handed to each network loader. fallbackListener only
     * hears the final result, through LoadResultTask.
     */
    public AdListener adLoadListener;
    public AdListener fallbackListener;
    /**
     * Time of the last reload that onResult triggered, used for its 50 ms throttle.
     */
    public long lastAttemptTime = 0;
    /**
     * Becomes true when onResult begins final reporting. loadAds() refuses to run and cancel()
     * does nothing more while it is set.
     */
    public final AtomicBoolean loading = new AtomicBoolean(false);
    /**
     * destroy() only tears down when this is set. Otherwise it records pendingLoad instead.
     * onResult also skips the fallback listener when it is set.
     */
    public final AtomicBoolean ready = new AtomicBoolean(false);
    public final AtomicBoolean pendingLoad = new AtomicBoolean(false);
    /**
     * Consumed by the first tryLoadCachedLayer() call after each reset().
     */
    public final AtomicBoolean firstLoad = new AtomicBoolean(true);
    public final AtomicBoolean cancelled = new AtomicBoolean(false);
    /**
     * Lets destroy() run at most once. start() clears it when it takes a new strategy.
     */
    public final AtomicBoolean destroyed = new AtomicBoolean(false);


    /**
     * Receives the remaining load budget of the ad that just reported, which can be negative. For
     * example, a 5000 ms timeout and a load started 1200 ms ago gives 3800.
     */
    public void onDelayChanged(long delay) {
    }

    /**
     * Hook invoked by loadAd() after the next layer has been requested. The default returns false.
     */
    public boolean shouldSkipLoad() {
        return false;
    }

    public BaseAdLoader(Context context, String placementId) {
        this.context = context;
        this.placementId = placementId;
    }

    /**
     * Returns the run flags to their pre-load state. strategy, listeners, cachedAd and destroyed
     * are kept. start() calls it after taking a new strategy, and destroy() calls it on teardown.
     */
    public void reset() {
        this.ready.set(false);
        this.pendingLoad.set(false);
        this.initialized.set(false);
        this.loading.set(false);
        this.firstLoad.set(true);
        this.firstLoadTime = 0;
        this.cancelled.set(false);
        this.lastAttemptTime = 0;
        this.finished = false;
    }

    
    /**
     * Minimum milliseconds since strategy.lastLoadTime before tryLoadCachedLayer may serve the
     * cached ad. The default of 0 never blocks.
     */
    public long getRetryInterval() {
        return 0;
    }

    /**
     * Entry point for every network result, whether ad or error. Locking the loader serializes it
     * with loadAd() and loadAds(). While entries are pending it triggers another load. Otherwise
     * it finishes the run once.
     */
    public static void onResult(BaseAdLoader loader, AdHolder ad, AdError error) {
        synchronized (loader) {
            // A null ad cannot displace a valid cached ad, but it does clear an invalid one.
            if (loader.cachedAd == null || !loader.cachedAd.isValid() || ad != null && ad.isBetterThan(loader.cachedAd)) {
                loader.cachedAd = ad;
            }

            if (!loader.cancelled.get() && !loader.hasAvailableAds()) {
                long t = System.currentTimeMillis() - loader.lastAttemptTime;
                // Results that arrive within 50 ms of the previous reload do not reload again.
                // Still-pending entries will call back later.
                if (t < 50) {
                    return;
                }

                loader.getLogTag();
                loader.lastAttemptTime = System.currentTimeMillis();
                if (ad != null) {
                    AdInfo info = ad.adInfo;
                    loader.onDelayChanged(info.getLoadTimeout() - Math.abs(System.currentTimeMillis() - info.loadStartTime));
                }

                // Load errors reach the listener instead of propagating into the network callback.
                try {
                    loader.loadAd();
                } catch (AdError err) {
                    loader.getLogTag();
                    if (loader.adLoadListener != null) {
                        loader.adLoadListener.onLoadFailed(err);
                    }
                }

            } else {
                // The compareAndSet makes the final reporting below run only once per run, even
                // when several late results arrive.
                if (loader.loading.compareAndSet(false, true)) {
                    if (loader.cachedAd != null) {
                        boolean fromAutoRefresh = loader.cachedAd.fromAutoRefresh;
                    }

                    loader.getLogTag();
                    if (loader.strategy != null) {
                        // Code 2 means an ad is held and 3 means none. These are the same codes
                        // used for cached delivery and for invalid or capped requests.
                        loader.strategy.setResult(loader.cachedAd == null ? 3 : 2);
                    }

                    // Dropping the shared request from the registry makes the next start() build
                    // or parse it again.
                    LoadRegistry.getInstance().requests.remove(loader.placementId);
                    LoadStateStore.setLoading(loader.placementId, false);
                    AdHolder ad2 = loader.cachedAd;
                    if (loader.fallbackListener != null && !loader.ready.get()) {
                        // The fallback listener is notified on the executor at priority 2, and
                        // only when ready is not set.
                        TaskExecutor.getInstance().submit(new LoadResultTask(loader, ad2, error), 2);
                    }

                    boolean isStartLoad = loader.loadTiming == AdLoadStrategy.AdLoadTiming.START_LOAD || loader.loadTiming == AdLoadStrategy.AdLoadTiming.START_LOAD_IN_TIME;
                    if (isStartLoad) {
                        AdFunnelStats.reportStartLoad(loader.strategy, loader.cachedAd, loader.cachedAd == null ? 0 : 1, null);
                    }

                    AdFunnelStats.reportRequestStats(loader.strategy, loader.cachedAd == null ? 0 : 1, loader.cachedAd);
                }

                // While the strategy is still running, teardown waits for a later result.
                if (loader.strategy == null || loader.strategy.isRunning()) {
                    return;
                }

                loader.getLogTag();
                if (loader.cachedAd == null || !loader.cachedAd.fromAutoRefresh) {
                    AdFunnelStats.reportRequestEnd(loader.strategy);
                }

                // Clearing strategy and setting finished ends the run. destroy() then fully tears
                // down only if ready is set.
                loader.loadTiming = AdLoadStrategy.AdLoadTiming.DEFAULT;
                loader.strategy = null;
                loader.finished = true;
                loader.destroy();

            }
        }
    }

    
    /**
     * Runs once until start() clears destroyed. When ready is not set, it only marks pendingLoad
     * and leaves listeners and strategy alone. Otherwise it stops a running strategy, reports the
     * request end, drops both listeners and resets.
     */
    public void destroy() {
        this.getLogTag();

        if (this.destroyed.compareAndSet(false, true)) {
            if (!this.ready.get()) {
                this.pendingLoad.set(true);
                return;
            }

            if (this.strategy != null && this.strategy.isRunning()) {
                this.strategy.stop();
                AdFunnelStats.reportRequestEnd(this.strategy);
            }

            this.adLoadListener = null;
            this.fallbackListener = null;
            this.reset();
            this.getLogTag();
        }
    }

    /**
     * Falls back to AdLoaderManager's ad for this placement when the own ad is missing or invalid,
     * and keeps what it gets, which may be null.
     */
    public final AdHolder getCachedAd() {
        if (this.cachedAd == null || !this.cachedAd.isValid()) {
            this.cachedAd = AdLoaderManager.getInstance().getAd(this.placementId);
        }

        return this.cachedAd;
    }

    /**
     * Applies the timing to the current strategy and stores it, because start() copies it onto
     * later strategies. Returns this for chaining.
     */
    public BaseAdLoader setLoadTiming(AdLoadStrategy.AdLoadTiming timing) {
        if (this.strategy != null) {
            this.strategy.setLoadTiming(timing);
        }

        this.loadTiming = timing;
        return this;
    }

    /**
     * Returns true when there is nothing left to wait for. That covers no strategy and an invalid
     * or disabled strategy. It returns false when any entry in the loading list or the ready list
     * is waiting or unfinished. Example: one finished loading entry plus one waiting ready entry
     * gives false.
     */
    public boolean hasAvailableAds() {
        if (this.strategy != null && !this.strategy.isInvalid() && !this.strategy.isDisabled()) {
            boolean pending = false;

            Iterator<AdInfo> iterator = this.strategy.getLoadingAds().iterator();
            while (iterator.hasNext()) {
                AdInfo info = iterator.next();
                if (info != null && (info.isWaiting() || !info.isFinished())) {
                    pending = true;
                    break;
                }
            }

            if (pending) {
                return false;
            } else {
                for (AdInfo info : this.strategy.getReadyAds()) {
                    if (info != null && (info.isWaiting() || !info.isFinished())) {
                        pending = true;
                        break;
                    }
                }

                return !pending;
            }
        } else {
            return true;
        }
    }

    /**
     * Marking cancelled stops onResult from reloading. A finished run is destroyed. A run already
     * in final reporting is left alone. Otherwise it either serves a loaded ad or fails with
     * CANCEL_ERROR.
     */
    public void cancel(String error) {
        this.cancelled.set(true);
        if (this.finished) {
            this.destroy();
        } else {
            if (!this.loading.get()) {
                // Starts true, so with no strategy the cached-ad path is taken. That path itself
                // reports NO_FILL when nothing is cached.
                boolean hasLoaded = true;
                synchronized(this) {
                    if (this.strategy != null) {
                        boolean hasCached = false;
                        Iterator<AdInfo> iterator = this.strategy.getLoadingAds().iterator();

                        AdInfo info;
                        while(iterator.hasNext()) {
                            info = iterator.next();
                            if (info != null && info.isLoaded()) {
                                hasCached = true;
                                break;
                            }
                        }

                        // The ready list is only searched when no loading entry has loaded.
                        if (!hasCached) {
                            hasLoaded = false;
                            iterator = this.strategy.getReadyAds().iterator();

                            while(iterator.hasNext()) {
                                info = iterator.next();
                                if (info != null && info.isLoaded()) {
                                    hasLoaded = true;
                                    break;
                                }
                            }
                        }
                    }
                }

                if (hasLoaded) {
                    this.deliverCachedAd(false);
                } else {
                    AdError err = AdError.CANCEL_ERROR.setErrorMessage(error);
                    this.getLogTag();
                    if (this.adLoadListener != null) {
                        this.adLoadListener.onLoadFailed(err);
                    }
                }
            }
        }
    }

    /**
     * Makes exactly one listener call: NO_FILL when getCachedAd() yields null, otherwise
     * onAdLoaded after tagging fromAutoRefresh. Nothing happens without a listener.
     */
    public final void deliverCachedAd(boolean fromAutoRefresh) {
        AdHolder ad = this.getCachedAd();
        if (ad == null) {
            this.getLogTag();
            AdError err = AdError.NO_FILL;
            this.getLogTag();
            if (this.adLoadListener != null) {
                this.adLoadListener.onLoadFailed(err);
            }
        } else {
            ad.fromAutoRefresh = fromAutoRefresh;
            if (this.adLoadListener != null) {
                this.adLoadListener.onAdLoaded(ad);
            }
        }
    }

    /**
     * If nothing is pending, it delivers the cached ad. Otherwise it stamps start times once,
     * tries the cached-ad shortcut, and failing that asks for the next layer with retry set.
     */
    public synchronized void loadAd() throws AdError {
        if (this.hasAvailableAds()) {
            this.getLogTag();
            this.deliverCachedAd(false);
        } else {
            if (this.strategy != null && this.strategy.startTime == 0) {
                this.strategy.startTime = System.currentTimeMillis();
            }

            if (this.firstLoadTime == 0) {
                this.firstLoadTime = System.currentTimeMillis();
            }

            // Auto-refresh runs never take the cached-ad shortcut.
            boolean autoRefresh = this.strategy != null && this.strategy.isAutoRefresh();
            if (!this.tryLoadCachedLayer(autoRefresh)) {
                if (this.strategy != null) {
                    this.loadAds(true);
                }

                this.shouldSkipLoad();
            }
        }
    }

    /**
     * Serves the cached ad only for non-auto-refresh START_LOAD timings when the ad has not
     * expired. Returns true when it delivered.
     */
    public final boolean tryLoadCachedLayer(boolean autoRefresh) {
        // The compareAndSet runs before any check, so even a false return uses up the first-load
        // flag.
        boolean isFirstLoad = this.firstLoad.compareAndSet(true, false);
        boolean isStartLoad = this.loadTiming == AdLoadStrategy.AdLoadTiming.START_LOAD || this.loadTiming == AdLoadStrategy.AdLoadTiming.START_LOAD_IN_TIME;
        if (!autoRefresh && isStartLoad) {
            AdHolder ad = this.getCachedAd();
            if (ad != null && !ad.adInfo.isExpired()) {
                if (this.strategy != null) {
                    // On first load, the strategy is stopped and the served ad's entry is moved to
                    // index 0 with status 2.
                    if (isFirstLoad) {
                        String adId = this.cachedAd.getAdId();
                        this.strategy.stop();
                        // Move the cached ad's entry to the front of the layer list
                        Iterator<AdInfo> iterator = this.strategy.adInfos.iterator();
                        // Locks adInfos, the same lock start() uses when adding entries.
                        synchronized (this.strategy.adInfos) {
                            AdInfo matched = null;
                            while (iterator.hasNext()) {
                                AdInfo info = iterator.next();
                                if (TextUtils.equals(adId, info.adId)) {
                                    if (info.isWaiting()) {
                                        // A waiting entry first takes the strategy's lastLoadTime.
                                        info.lastLoadTime = this.strategy.lastLoadTime;
                                    }
                                    info.updateStatus(2, null, true);
                                    iterator.remove();
                                    matched = info;
                                    break;
                                }
                            }
                            if (matched != null) {
                                this.strategy.adInfos.add(0, matched);
                            }
                        }
                    }

                    // With an interval of 3000 and a last load 1000 ms ago, it returns false and a
                    // normal load follows. The reordering above has already happened by then.
                    if (System.currentTimeMillis() - this.strategy.lastLoadTime < this.getRetryInterval()) {
                        return false;
                    }

                    this.strategy.setResult(2);
                }

                // The ad is tagged as auto-refresh exactly when this was the first load.
                this.deliverCachedAd(isFirstLoad);
                return true;
            } else {
                return false;
            }
        } else {
            return false;
        }
    }

    /**
     * Skipped when cancelled, when there is no strategy, or once final reporting has begun. With
     * retry false, it can short-circuit to delivery when nothing is pending.
     */
    public final synchronized void loadAds(boolean retry) {
        if (!this.cancelled.get() && this.strategy != null && !this.loading.get()) {
            if (!retry && this.hasAvailableAds()) {
                this.deliverCachedAd(false);
                return;
            }

            boolean delivered = this.tryLoadCachedLayer(this.strategy.isAutoRefresh());
            if (!delivered) {
                List<AdInfo> infos = this.strategy.getNextLayer(retry);
                boolean hasLoadAd = false;
                // A one-entry layer that is already loaded and unexpired is served as is. Under
                // auto refresh it returns without loading anything.
                if (infos.size() == 1) {
                    AdInfo info = infos.get(0);
                    boolean isCachedLayer = info.isLoaded() && !info.isExpired();
                    if (isCachedLayer) {
                        if (!this.strategy.isAutoRefresh()) {
                            this.strategy.setResult(2);
                            this.getLogTag();
                            infos.get(0);
                            this.deliverCachedAd(false);
                        }

                        return;
                    }
                }

                // hasLoadAd becomes true if at least one entry was actually scheduled.
                for (AdInfo info : infos) {
                    info.loadPriority = this.loadPriority;
                    if (this.loadSingleAd(info)) {
                        hasLoadAd = true;
                    }
                }

                // When every entry was refused and nothing is pending, the listener still gets an
                // answer: an ad or NO_FILL.
                if (!hasLoadAd && this.hasAvailableAds()) {
                    this.deliverCachedAd(false);
                }

            }
        }
    }

    /**
     * Returns true only when a network loader was created and its load task submitted. Entries
     * that are not waiting are skipped. Refusals set status 7 for spot capping, 6 for spot pacing
     * and 3 for an unsupported type, and report onSpotFailed.
     */
    public final boolean loadSingleAd(AdInfo info) {
        if (this.strategy != null && info.isWaiting()) {
            if (ShowLimits.isSpotLimited(this.context, info.groupId, info.getSpotKey(), true)) {
                info.setStatus(7);
                AdError error = AdError.CAPPING_SPOT_ERROR;
                if (this.adLoadListener != null) {
                    this.adLoadListener.onSpotFailed(info, error);
                }

                return false;
            } else if (ShowLimits.isSpotIntervalLimited(this.context, this.placementId, info.getSpotKey())) {
                info.setStatus(6);
                AdError error = AdError.PACING_SPOT_ERROR;
                if (this.adLoadListener != null) {
                    this.adLoadListener.onSpotFailed(info, error);
                }

                return false;
            } else {
                AdFormat adFormat = this.strategy.adFormat;
                // The loader class name is resolved once and cached on the AdInfo. The lookup key
                // comes from the format and network name, lower-cased with Locale.US so the device
                // locale cannot change it. In debug builds with a non-empty registered list,
                // unlisted networks get null.
                if (TextUtils.isEmpty(info.loaderClass)) {
                    String network = info.networkName;
                    String loaderClass;
                    if (Logger.isDebug() && !AdClassRegistry.registeredNames.isEmpty() && !AdClassRegistry.registeredNames.contains(network)) {
                        loaderClass = null;
                    } else {
                        String key = androidx.activity.result.a_2.c(adFormat, android.support.v4.media.f_2.g(network))
                                .toLowerCase(Locale.US);
                        loaderClass = AdClassRegistry.adClassNames.get(key);
                    }
                    info.loaderClass = loaderClass;
                }

                info.adFormat = adFormat;
                String loaderClass = info.loaderClass;
                AdObject created;

                try {
                    // The reflective constructor takes the context and adId. Its first parameter
                    // type is a 23-byte class name built from encodedBytes, and its second is
                    // String.
                    Object[] args = {this.context, info.adId};
                    Class<?>[] types = new Class<?>[2];
                    int value = 97;
                    byte[] encoded = BaseAdLoader.encodedBytes;
                    int index = -1;
                    byte[] decoded = new byte[23];
                    int offset = 3;
                    while (true) {
                        index++;
                        decoded[index] = (byte) value;
                        offset++;
                        if (index == 22) {
                            types[0] = Class.forName(new String(decoded, 0));
                            types[1] = String.class;
                            created = (AdObject) AdRequestHelper.createInstance(loaderClass, args, types);
                            break;
                        }
                        value = value + -encoded[offset] - 8;
                    }
                } catch (Exception e) {
                    Logger.warn("BaseAdLoaderManager", "createMediationLoader " + e);
                    created = null;
                }

                final AdObject loader = created;
                // Unsupported entries get a sampled AD_NotSupport event unless the
                // "forbidden_stats_result" flag is set, then a spot failure.
                if (loader == null) {
                    info.getName();
                    info.setStatus(3);
                    Context context = this.context;
                    AdError error = AdError.UN_SUPPORT_TYPE_ERROR;
                    ConcurrentHashMap<String, HashMap<String, String>> funnelParams = AdFunnelStats.funnelParams;
                    if (context != null) {
                        Context appContext = AppContext.context;
                        if (!AdRequestHelper.getProvider().getBoolean(appContext, "forbidden_stats_result", false)) {
                            try {
                                LinkedHashMap<String, String> map = new LinkedHashMap<>();
                                map.put("group_id", info.groupId);
                                map.put("ad_id", new StringBuilder().append(info.getSpotKey()).append("_").append(info.adId).toString());
                                map.put("failed_msg",
                                        error != null ? new StringBuilder().append(error.getErrorCode()).toString() : null);
                                map.put("ad_type", info.getAdType());
                                map.put("is_from_gp", DeviceInfo.getFromGp());
                                MadsStats.sendSampledEvent(context, "AD_NotSupport", map, 100);
                            } catch (Exception e) {
                                Logger.error("Stats.AdFunnel", e);
                            }
                        }
                    }
                    if (this.adLoadListener != null) {
                        this.adLoadListener.onSpotFailed(info, error);
                    }

                    return false;
                } else {
                    // The network loader reports to the same listener this loader uses.
                    loader.setAdLoadListener(this.adLoadListener);
                    info.loadContext = this.loadContext;
                    info.setStatus(1);
                    info.extras = this.extras;
                    info.getName();
                    System.currentTimeMillis();
                    // The task runs on the executor at priority 4. It stamps "LS_TS_"+pid+spot and
                    // bumps both spot counters before load(), so every started attempt is counted.
                    TaskExecutor.getInstance().submit(new MainTask() {
                        @Override
                        public void execute() {
                            info.getName();
                            System.currentTimeMillis();
                            long stamp = BaseAdLoader.this.firstLoadTime;
                            AdConfigStore adConfig = AdConfigStore.getInstance(BaseAdLoader.this.context);
                            String pid = BaseAdLoader.this.placementId;
                            String spotKey = info.getSpotKey();
                            adConfig.timestamps.put(new StringBuilder("LS_TS_").append(pid).append(spotKey).toString(), System.currentTimeMillis());

                            // Increment total load count for this pid+spot
                            String totalKey = new StringBuilder().append(adConfig.spotLoadKeyPrefix).append(pid).append(spotKey).toString();
                            int totalCount = adConfig.store.getInt(totalKey, 0);
                            adConfig.store.putInt(totalKey, totalCount + 1);

                            // Increment daily load count for this pid+spot
                            String dateStr = new StringBuilder("DATA-")
                                    .append(adConfig.hourFormat.format(new Date(System.currentTimeMillis())))
                                    .toString();
                            String dailyKey = new StringBuilder().append(dateStr).append("-LS_C_").append(pid).append(spotKey).toString();
                            int dailyCount = adConfig.store.getInt(dailyKey, 0);
                            adConfig.store.putInt(dailyKey, dailyCount + 1);

                            ShowLimits.checkFlag();

                            loader.load(info);
                        }
                    }, 4);
                    return true;
                }
            }
        } else {
            return false;
        }
    }

    /**
     * Builds "pid#requestId", or for example "123#NilStrategy" when no strategy is set.
     */
    public final String getLogTag() {
        StringBuilder sb = new StringBuilder();
        sb.append(this.placementId);
        sb.append("#");
        sb.append(this.strategy == null ? "NilStrategy" : this.strategy.requestId);
        return sb.toString();
    }

    /**
     * Order matters: listener, strategy, validation, settings copy, stats event, placement caps,
     * counters, then loadAd().
     */
    public void start() {
        // The listener is created once. Creating it also clears loading and ready.
        if (this.adLoadListener == null) {
            this.loading.set(false);
            this.ready.set(false);
            this.adLoadListener = new LoaderListener(this);
        }

        if (this.strategy == null) {
            LoadRegistry registry = LoadRegistry.getInstance();
            String pid = this.placementId;
            AdFormat format = this.adFormat;
            LoadRequest request;
            // Loaders for the same pid share the registry's request.
            if (registry.requests.containsKey(pid)) {
                request = registry.requests.get(pid);
            } else {
                request = null;
                // The first array entry whose pos_id matches is parsed. It is kept only with a
                // non-empty placementId and at least one ad or bid entry. Parse errors leave
                // request null.
                String layerConfig = AdRequestHelper.getCommonParam(AppContext.context, "layer_config");
                try {
                    JSONArray array = new JSONArray(layerConfig);
                    int length = array.length();
                    for (int i = 0; i < length; i++) {
                        JSONObject jsonObject = array.getJSONObject(i);
                        if (!TextUtils.equals(pid, jsonObject.optString("pos_id"))) {
                            continue;
                        }
                        LoadRequest parsed = new LoadRequest(format, jsonObject);
                        if (!TextUtils.isEmpty(parsed.placementId)) {
                            int size = parsed.adInfos.size();
                            if (parsed.bidInfos.size() + size > 0) {
                                request = parsed;
                            }
                        }
                        break;
                    }
                } catch (Exception e) {}

                if (request == null) {
                    // Integer.valueOf throws for a non-numeric pid, which skips the default entry
                    // and leaves the request empty.
                    request = new LoadRequest(pid, format);
                    try {
                        // Only numeric placement ids get a default Mads entry
                        Integer.valueOf(pid);
                        AdInfo info = new AdInfo(pid, pid, request.requestId);
                        info.adFormat = format;
                        info.networkName = "Mads";
                        synchronized (request.adInfos) {
                            request.adInfos.add(info);
                        }
                    } catch (Exception e) {}
                }
                // Only valid requests are cached, so invalid ones are rebuilt on every start().
                if (!request.isInvalid()) {
                    registry.requests.put(pid, request);
                }
            }
            // The registry timestamp is shared, so at most one config sync happens per 60 s across
            // loaders. A call 30 s after the last one skips it.
            if (System.currentTimeMillis() - registry.lastStartLoadTime >= 60000L) {
                registry.lastStartLoadTime = System.currentTimeMillis();
                ConfigCache.getInstance().requestSync("start_load");
            }
            // Taking a new strategy clears destroyed and resets the flags for a fresh run.
            this.strategy = request;
            this.destroyed.set(false);
            this.reset();
        }

        // A missing or invalid request ends with result 3 and PARAMETER_ERROR.
        if (this.strategy == null || this.strategy.isInvalid()) {
            if (this.strategy != null) {
                this.strategy.setResult(3);
            }

            Log.i("SAN.Info", String.format("Please check if the placementId[%s] is correct, or contact with AM", this.placementId));
            AdError err = AdError.PARAMETER_ERROR;
            this.getLogTag();
            if (this.adLoadListener != null) {
                this.adLoadListener.onLoadFailed(err);
            }
        } else {
            // Copies the loader's settings onto the request before anything loads.
            this.strategy.setLoadTiming(this.loadTiming);
            this.strategy.adFormat = this.adFormat;
            this.strategy.loadContext = this.loadContext;
            this.strategy.extras = this.extras;
            this.initialized.set(true);
            LoadRequest request = this.strategy;
            String[] reportKeys = ReportKeys.keys;
            if (request != null) {
                // If filling the map throws, the error is logged and the partly filled map is
                // still sent at priority 8. "ast" is the milliseconds since DeviceInfo's start
                // time.
                LinkedHashMap<String, String> map = new LinkedHashMap<>();
                try {
                    HashMap<String, String> headers = HeaderUtil.headers;
                    map.put("sdk_version", "3.13.9.17");
                    map.put("is_from_gp", DeviceInfo.getFromGp());
                    long currentTimeMillis = System.currentTimeMillis();
                    map.put("st", String.valueOf(currentTimeMillis));
                    map.put("et", "-1");
                    map.put("duration", "0");
                    map.put("pid", request.placementId);
                    map.put("sid", request.sid);
                    map.put("rid", request.requestId);
                    map.put("load_strategy", request.loadStrategy.getName());
                    map.put("rld", request.reloadStrategy.getName());
                    map.put("load_mode", request.getLoadMode().getName());
                    map.put("ast", String.valueOf(currentTimeMillis - DeviceInfo.getStartTime()));
                    map.put("lfo", request.getLfo());
                    map.put("ad_type", request.getAdType());
                    map.put("sub_tab_name", request.subTabName);
                } catch (Exception e) {
                    android.support.v4.media.c_2.i(e, new StringBuilder("AD_RequestHandle_S error : "), "SANAutomator");
                }
                Context appContext = AppContext.context;
                TaskExecutor.getInstance().submit(new StatsEvent("stats", appContext, "AD_RequestHandle_S", "test", map), 8);
            }

            // Check placement limit and interval
            try {
                // When a cap or interval applies, the request is marked forbidden with reason
                // "cap_<code>" and result 3. start() returns before counters or loading, so capped
                // attempts are not counted.
                if (ShowLimits.isPlaceLimited(context, strategy.placementId, true)) {
                    throw AdError.CAPPING_PLACEMENT_ERROR;
                }
                if (ShowLimits.isPlaceIntervalLimited(context, strategy.placementId)) {
                    throw AdError.PACING_PLACEMENT_ERROR;
                }
            } catch (AdError error) {
                LoadRequest limited = strategy;
                limited.forbidden = true;
                limited.forbiddenReason = "cap_" + error.getErrorCode();
                strategy.setResult(3);
                this.getLogTag();
                if (adLoadListener != null) {
                    adLoadListener.onLoadFailed(error);
                }
                return;
            }

            // Store timing config
            AdConfigStore adConfig = AdConfigStore.getInstance(context);
            String pid = placementId;
            long ts = System.currentTimeMillis();
            adConfig.timestamps.put("LP_TS_" + String.valueOf(pid), ts);

            // Increment total load-placement count
            String totalKey = StringHelper.append(new StringBuilder(), adConfig.placeLoadKeyPrefix, pid);
            int totalCount = adConfig.store.getInt(totalKey, 0);
            adConfig.store.putInt(totalKey, totalCount + 1);

            // Increment daily load-placement count
            String dateStr = new StringBuilder("DATA-")
                    .append(adConfig.hourFormat.format(new Date(System.currentTimeMillis())))
                    .toString();
            String dailyKey = new StringBuilder().append(dateStr).append("-LP_C_").append(pid).toString();
            int dailyCount = adConfig.store.getInt(dailyKey, 0);
            adConfig.store.putInt(dailyKey, dailyCount + 1);

            ShowLimits.checkFlag();

            // Load errors thrown here go to the listener instead of the caller.
            try {
                this.loadAd();
            } catch (AdError err) {
                this.getLogTag();
                if (this.adLoadListener != null) {
                    this.adLoadListener.onLoadFailed(err);
                }
            }

        }
    }

    /**
     * Read by loadSingleAd to build the reflective constructor's first parameter type.
     */
    public static final byte[] encodedBytes = {
            120, 112, 48, 124, -21, 2, -22, -5, -2, -3, 46, -61, -20, -7, -14, 7, -17, -14, 62,
            -29, -52, -7, -14, 7, -27, -4
    };

}
