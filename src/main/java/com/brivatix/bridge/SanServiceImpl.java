/*
 * Connects the ad service interface to the app's ad workers. loadConfig applies saved show-limit
 * and sale settings, and handleAdClick reports a click through tracking URLs, a status update and
 * a click-info task. onSync queues tracking and sync work, then refreshes preloaded ads.
 * Background work goes to the shared TaskExecutor, and state is shared through singletons and
 * static fields such as ShowLimits.flag and Analytics.installedAppReporter.
 */
package com.brivatix.bridge;

import analytics.Analytics;

import android.content.Context;
import android.text.TextUtils;

import ads.cache.MadsAdDatabase;

import ads.worker.ActionTracker;
import ads.worker.AdUtils;
import ads.worker.ClickReportTask;
import ads.worker.UrlReporter;

import task.TaskExecutor;

import model.AdItem;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import ad.control.ShowLimits;

import app.ads3.AdvancePreloader;

import app.attribution.InstalledAppReporter;

import monitor.NetworkMonitor;
import service.SanService;

import adslot.AdSlotRotator;

import app.ad.action.UpdateStatusTask;

import ad.sdk.support.AdSettings;
import ad.sdk.support.AppContext;
import prefs.SettingsStore;

import app.cpi.TrackTask;

import view.DefaultViewProvider;
import web.WebViewHolder;

import work.WorkerBalancer;

public class SanServiceImpl implements SanService {
    @Override
    public final void loadConfig(Context context) {
        SettingsStore cPreferences = new SettingsStore(context, "puppy");
        int saleFlag = cPreferences.getInt("l", 0);
        String showLimitFlag = cPreferences.getString("ls", "");
        if (!TextUtils.isEmpty(showLimitFlag)) {
            ShowLimits.flag = showLimitFlag;
        }

        String sale = cPreferences.getString("sale", "");
        // The sale value is read as key_number: for example "slot_3" splits to ["slot","3"] and
        // becomes slot -> [3], and any parts after the second are ignored.
        if (!TextUtils.isEmpty(sale) && AdSettings.isSalesMode(context)) {
            try {
                String[] split = sale.split("_");
                // The map is built before the rotator is touched. A value with no underscore, or
                // with a non-numeric number, throws here, and the catch then leaves the existing
                // interceptors as they were.
                Map<String, ArrayList<Integer>> hashMap = new HashMap<>();
                ArrayList<Integer> arrayList = new ArrayList<>();
                arrayList.add(Integer.parseInt(split[1]));
                hashMap.put(split[0], arrayList);
                AdSlotRotator adSlotRotator = AdSlotRotator.getInstance();
                adSlotRotator.interceptors.clear();
                adSlotRotator.interceptors.putAll(hashMap);
            } catch (Exception e) {
                android.util.Log.i("SanServiceImpl", "sale error:" + e);
            }
        }

        // With the flag at 0, the saved sale is cleared after it has been applied, so it takes
        // effect for this load only.
        if (saleFlag == 0) {
            cPreferences.putString("sale", "");
        }
    }

    @Override
    public final void handleAdClick(AdItem adItem) {
        List<String> urls = adItem.getTrackUrls();

        UrlReporter trackUrlsClickReporter = UrlReporter.getInstance();
        androidx.core.view.inputmethod.a_2 trackUrlsClickReporterCallback = new androidx.core.view.inputmethod.a_2(adItem, 11);
        trackUrlsClickReporter.reportUrls(urls, adItem, trackUrlsClickReporterCallback);

        if (adItem.shouldUpdateStatus()) {
            UpdateStatusTask adStatusWorker = new UpdateStatusTask(adItem);
            TaskExecutor.getInstance().execute(adStatusWorker, 2);
        }
        if (AdUtils.isEnabled("ad")) {
            String str = "";
            // Click info stays empty unless it is enabled, and ad type 7 takes the alternate info
            // instead.
            if (adItem.clickInfoEnabled) {
                str = adItem.getAdType() == 7 ? adItem.getAlternateClickInfo() : adItem.getClickInfo();
            }

            // An already reported click skips only the click-info task, because the tracking URLs
            // and the status update above have already been sent.
            if (ActionTracker.isClickReported(adItem)) {
                return;
            }
            ClickReportTask adItemClickTask = new ClickReportTask("CPIProxy.updateClickInfo", adItem, str, "ad");
            TaskExecutor.getInstance().execute(adItemClickTask, 2);
        }

    }

    @Override
    public final void onSync(boolean tryLazySync, String workName) {
        TaskExecutor.getInstance().execute(new TrackTask("Track.Url"), 2);

        // A null or empty name, or one like "worker-1", schedules nothing, and any other name asks
        // for a high-priority sync.
        if (!TextUtils.isEmpty(workName) && !workName.startsWith("worker-")) {
            WorkerBalancer.InstanceHolder.INSTANCE.scheduleHighPriority(AppContext.context, "SyncWork");
        }
        NetworkMonitor.start();
        // Created on the first sync only and kept in a static field for later calls.
        if (Analytics.installedAppReporter == null) {
            Analytics.installedAppReporter = new InstalledAppReporter((byte) 0);
        }

        AdvancePreloader.refreshMadsAds(tryLazySync);

    }

    @Override
    public final WebViewHolder createViewProvider(Context context) {
        return new DefaultViewProvider(context);
    }

    @Override
    public final void handleAdItems(AdItem adItem, List<String> urls) {
        MadsAdDatabase adDatabaseManager = MadsAdDatabase.getInstance();
        adDatabaseManager.saveTrackUrls(adItem, urls);
    }
}
