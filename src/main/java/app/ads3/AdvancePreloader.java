package app.ads3;

import android.text.TextUtils;

import com.brivatix.utils.OrderedMap;

import org.json.JSONException;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.UUID;
import java.util.concurrent.atomic.AtomicBoolean;

import ad.request.AdLoaderAdapter;
import ad.sdk.support.AppContext;
import adslot.CacheWriter;
import prefs.SettingsStore;
import san.bp.LoadType;
import san.bp.getMinIntervalToStart;

import ads.cache.MadsAdDatabase;
import logging.Logger;
import preload.PreloadTask;
import task.MainTask;
import task.TaskExecutor;

/**
 * Preloads the Mads ads ahead of display: after a cloud config update, a worker run or a service sync the
 * creatives of the precache ads in the local ad DB are cached (PreloadTask). counter/nextCounter are the
 * obfuscation counters that callers step and test.
 */
public class AdvancePreloader {
    public static int counter;
    public static int nextCounter;
    public static final AtomicBoolean inFlight = new AtomicBoolean(false);

    /** A forced preload (new config) always runs; another one is dropped while a preload is in flight. */
    public static void preloadAds(final String scene, boolean force) {
        if (!inFlight.compareAndSet(false, true) && !force) {
            Logger.debug("Mads.Preload", scene + ": a preload is running");
            return;
        }
        TaskExecutor.getInstance().submit(new PreloadTask() {
            @Override
            public void execute() throws Exception {
                requestAdvanceAds();
                super.execute();
            }

            @Override
            public void callBack(Exception e) {
                inFlight.set(false);
                if (e != null) {
                    Logger.warn("Mads.Preload", scene + ": " + e);
                }
            }
        }, 2);
    }

    /**
     * The ADVANCE request: the placements of the cloud's offline_config ({pos_id: "offline,cache"}) are asked
     * for their offline and cache ads, which go into the local ad DB for PreloadTask to cache.
     */
    public static int requestAdvanceAds() throws JSONException {
        String offlineConfig = new SettingsStore(AppContext.context, "ad_settings").getString("mads_offline_config", "");
        if (TextUtils.isEmpty(offlineConfig)) {
            return 0;
        }
        JSONObject strategies = new JSONObject(offlineConfig);
        OrderedMap<String> strategyMap = new OrderedMap<>();
        List<String> placementIds = new ArrayList<>();
        for (Iterator<String> keys = strategies.keys(); keys.hasNext(); ) {
            String placementId = keys.next();
            placementIds.add(placementId);
            strategyMap.put(placementId, strategies.optString(placementId));
        }
        if (placementIds.isEmpty()) {
            return 0;
        }
        AdLoaderAdapter.AdRequestBuilder builder = new AdLoaderAdapter.AdRequestBuilder(AppContext.context, placementIds, strategyMap);
        builder.loadType = LoadType.ADVANCE.getValue();
        builder.requestId = UUID.randomUUID().toString();
        String answer = new AdLoaderAdapter(builder).loadAd(null);
        return answer == null ? 0 : CacheWriter.write(AppContext.context, new JSONObject(answer), getMinIntervalToStart.ADVANCE, placementIds.get(0), false, null);
    }

    /** Drops the completed Mads ads from the local DB; unless lazy, preloads the rest now. */
    public static void refreshMadsAds(final boolean lazy) {
        TaskExecutor.getInstance().submit(new MainTask("Mads.Refresh") {
            @Override
            public void execute() {
                MadsAdDatabase.getInstance().clearMatchingAds(true);
                if (!lazy) {
                    preloadAds("sync", false);
                }
            }
        }, 2);
    }
}
