/*
 * Picks a cached native ad for a scene and filters stored ads by targeting limits and asset
 * readiness, reading ads and play-queue positions through MadsAdDatabase. fetchAd loads the
 * scene's ads, stamps them with the caller's placement and unit ids, screens each one through
 * selectAd, and ranks the survivors with selectBestAd. When ranking fails, it walks the play queue
 * stored for the scene. listValidAds applies its own version of the same checks and returns every
 * passing ad in group order. Ads that fail a check go to removeNativeAd, which deletes them only
 * when they have expired.
 */
package ads.cache;

import android.content.Context;
import android.os.SystemClock;
import android.text.TextUtils;
import android.util.Pair;
import android.view.ViewConfiguration;

import check.CheckWorker;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;
import java.util.Objects;

import logging.Logger;

import model.AdAsset;
import ad.request.AdInfo2;
import model.AdItem;
import ad.request.AdTargeting;

import monitor.NetworkMonitor;

import org.json.JSONArray;
import org.json.JSONObject;

import ad.stats.MadsStats;

import ad.sdk.support.AdAssetUtils;
import ad.sdk.support.AdComparator;
import ad.sdk.support.AdRequestHelper;
import ad.sdk.support.AppContext;

import ads.worker.AdUtils;

/**
 * Every selection method is static; updateTrackStatusList is the only method that needs the
 * singleton.
 */
public class CacheStore {
    public static CacheStore instance;
    /**
     * Both counters are rewritten across the methods as (the other counter plus a constant) % 128,
     * so after any update they hold 0 to 127; none of the methods here reads them to decide a
     * result.
     */
    public static int sequenceA;
    public static int sequenceB = 1;

    /**
     * Creates the singleton on first use; the second null check inside the class lock stops two
     * threads that both saw null from each building an instance.
     */
    public static CacheStore getInstance() {
        if (instance == null) {
            synchronized (CacheStore.class) {
                if (instance == null) {
                    instance = new CacheStore();
                }
            }
        }
        return instance;
    }

    /**
     * Returns a pair of (code, ad). It gives (-1, ad) when ranking or the play queue yields an ad,
     * (9317, ad) when there is no play queue but ranking the second pass succeeds, (9300, null)
     * when the scene has no stored ads, and otherwise a null ad with the latest failure code
     * recorded. Each loaded ad is changed in place: it gets the ids, a noNetwork flag and a
     * persistData.state.
     */
    public static Pair<Integer/* 无广告填充的错误码*/, AdItem/* 广告数据*/> fetchAd(String scene, String logicPlacementId, String adUnitId) {
        int incrementA = sequenceA + 105;
        sequenceB = incrementA % 128;
        int parityA = incrementA % 2;
        // A null list and an empty list both fall through to the final (9300, null).
        List<AdItem> appAdLoaderList = MadsAdDatabase.getInstance().listAllNativeAds(scene);
        if (appAdLoaderList != null) {
            int incrementB = sequenceB + 81;
            sequenceA = incrementB % 128;
            int parityB = incrementB % 2;
            if (appAdLoaderList.size() > 0) {
                Iterator<AdItem> iterator = appAdLoaderList.iterator();
                while (iterator.hasNext()) {
                    int incrementC = sequenceA + 67;
                    sequenceB = incrementC % 128;
                    int parityC = incrementC % 2;
                    AdItem ad = iterator.next();
                    // Stamping happens before any screening, so whichever ad is returned already
                    // carries the caller's logicPlacementId and adUnitId.
                    ad.setLogicPlacementId(logicPlacementId);
                    ad.setAdUnitId(adUnitId);
                }
                List<AdItem> available = new ArrayList<>();
                Iterator<AdItem> it = appAdLoaderList.iterator();
                int adFillCode = -1;
                while (it.hasNext()) {
                    AdItem ad = it.next();
                    Context context = AppContext.context;
                    // Connectivity is checked again for each ad, and the state is set before the
                    // show-type test, so unsupported ads are marked as well: 3 without a
                    // connection, 2 with one.
                    if (!AdRequestHelper.hasNetworkConnection(context)) {
                        ad.noNetwork = true;
                        ad.persistData.state = 3;
                        int incrementD = AdItem.sequenceA + 91;
                        AdItem.sequenceB = incrementD % 128;
                        int parityD = incrementD % 2;
                    } else {
                        int incrementD = AdItem.sequenceB + 49;
                        AdItem.sequenceA = incrementD % 128;
                        int parityD = incrementD % 2;
                        ad.noNetwork = false;
                        ad.persistData.state = 2;
                    }
                    boolean supported = true;
                    // Only show types 1 and 5 reach selectAd in this first pass; any other type
                    // records 9301 and is left out of available without being removed.
                    if (ad.getShowType() != 1 && ad.getShowType() != 5) {
                        int incrementE = sequenceA + 11;
                        sequenceB = incrementE % 128;
                        int parityE = incrementE % 2;
                        supported = false;
                    }
                    if (supported) {
                        Pair<Integer, Boolean> selection = selectAd(ad);
                        if (!selection.second) {
                            adFillCode = selection.first;
                            // removeNativeAd deletes only expired ads, so an ad that fails, for
                            // example, its day limit stays stored.
                            removeNativeAd(ad);
                            continue;
                        }
                        available.add(ad);
                        continue;
                    }
                    int incrementF = sequenceB + 89;
                    sequenceA = incrementF % 128;
                    int parityF = incrementF % 2;
                    adFillCode = 9301;
                }
                available.size();
                // If ranking finds no ad that passes AdGroup.passesFilter under the current
                // network state, 9314 is recorded and control falls through to the second pass
                // instead of returning.
                if (available.size() > 0) {
                    AdItem best = selectBestAd(available);
                    if (best != null) {
                        return new Pair<>(-1, best);
                    }
                    adFillCode = 9314;
                }
                // The second pass runs selectAd on every loaded ad, whatever its show type, so an
                // ad that got 9301 above can become eligible here. Each failure is removed again
                // and overwrites adFillCode.
                List<AdItem> eligible = new ArrayList<>();
                for (AdItem ad2 : appAdLoaderList) {
                    Pair<Integer, Boolean> selection = selectAd(ad2);
                    if (selection.second) {
                        eligible.add(ad2);
                        continue;
                    }
                    adFillCode = selection.first;
                    removeNativeAd(ad2);
                }
                for (AdItem ad2 : eligible) {
                    ad2.getAdId();
                    ad2.getCid();
                }
                AdInfo2 playInfo;
                MadsAdDatabase database = MadsAdDatabase.getInstance();
                Objects.requireNonNull(database);
                // Any error while opening the database or loading the queue is logged and treated
                // the same as a scene with no play queue.
                try {
                    database.db = database.getReadableDatabase();
                    playInfo = PlayQueueTable.load(scene, database.db);
                } catch (Exception ex) {
                    Logger.error("DB.Mads.Database", "listAllNative Ad error", ex);
                    playInfo = null;
                }
                // Without a queue, the eligible list is ranked: no winner gives (9316, null), and
                // a winner gives (9317, ad).
                if (playInfo == null) {
                    AdItem best = selectBestAd(eligible);
                    if (best == null) {
                        return new Pair<>(9316, null);
                    }
                    return new Pair<>(9317, best);
                }
                // The walk remembers where it started and stops once advancing brings position
                // back there, so each queue entry is tried at most once. Example: with 3 entries
                // and a start at 1, entries 1, 2 and 0 are tried, and the loop ends when position
                // returns to 1.
                int startIndex = playInfo.position;
                do {
                    Iterator<AdItem> it2 = eligible.iterator();
                    while (it2.hasNext()) {
                        AdItem index = it2.next();
                        // An ad matches only when both its ad id and its cid equal the current
                        // queue entry. getAdId() is dereferenced here, so it must not be null.
                        if (index.getAdId().equals(playInfo.adId)) {
                            int incrementG = sequenceA + 51;
                            sequenceB = incrementG % 128;
                            int parityG = incrementG % 2;
                            if (index.getCid().equals(playInfo.cid)) {
                                // The matched queue position is handed to queryAd before the ad is
                                // returned.
                                MadsAdDatabase.getInstance().queryAd(scene, playInfo);
                                return new Pair<>(-1, index);
                            }
                        }
                        // Every eligible ad that does not match records 9318. So with a non-empty
                        // eligible list, a full cycle ends in 9318; with an empty list, the code
                        // from the earlier passes survives.
                        adFillCode = 9318;
                    }
                    // Move on to the next entry of the play queue, wrapping around at the end
                    try {
                        JSONArray array = new JSONArray(playInfo.playQueue);
                        JSONObject nextEntry;
                        // Reaching the last index wraps to entry 0; any other position moves
                        // forward by one.
                        if (playInfo.position == array.length() - 1) {
                            nextEntry = array.getJSONObject(0);
                            playInfo.position = 0;
                        } else {
                            int nextIndex = playInfo.position + 1;
                            nextEntry = array.getJSONObject(nextIndex);
                            playInfo.position = nextIndex;
                        }
                        playInfo.adId = nextEntry.optString("ad_id");
                        playInfo.cid = nextEntry.optString("cid");
                    } catch (Exception ex) {
                        playInfo = null;
                    }
                    if (playInfo == null) {
                        return new Pair<>(9319, null);
                    }
                } while (playInfo.position != startIndex);
                return new Pair<>(adFillCode, null);
            }
        }
        return new Pair<>(9300, null);
    }

    /**
     * Returns the stored ads for str that pass the checks below and AdGroup.passesFilter, in group
     * order and then ad order, stamped with str2 as logic placement id and str3 as ad unit id. It
     * returns null when grouping yields no groups, but an empty list when groups exist and none of
     * their ads passes the filter.
     */
    public static List<AdItem> listValidAds(String str, String str2, String str3) {
        List<AdItem> eligibleAds = new ArrayList<>();
        MadsAdDatabase mDatabase = MadsAdDatabase.getInstance();
        Objects.requireNonNull(mDatabase);
        List<AdItem> appAdLoaderList;
        try {
            mDatabase.db = mDatabase.getReadableDatabase();
            appAdLoaderList = MadsAdDao.listAll(str, mDatabase.db);
        } catch (Exception ex) {
            Logger.error("DB.Mads.Database", "listAllNative Ad error", ex);
            // A database failure yields an empty list, which leads to the null return below.
            appAdLoaderList = Collections.emptyList();
        }
        appAdLoaderList.size();
        List<AdItem> eligibleAds2 = new ArrayList<>();
        Iterator<AdItem> it = appAdLoaderList.iterator();
        while (it.hasNext()) {
            int incrementA = sequenceA + 113;
            sequenceB = incrementA % 128;
            AdItem ad = it.next();
            // Removed or blocked ads are skipped here without being passed to removeNativeAd.
            if (!ad.isRemoved() && !ad.isBlocked()) {
                AdTargeting targeting = ad.getTargeting();
                boolean valid;
                // A break from rejected, or falling off the end of the checks, lands on valid =
                // false; a break from checked keeps whatever valid already holds.
                checked:
                {
                    rejected:
                    {
                        if (targeting != null) {
                            ad.getPid();
                            ad.getAdId();
                            ad.getCid();
                            // Unlike selectAd, no show type is exempt: every ad here faces the
                            // interval and count limits.
                            if (!ad.isInvalid() && !ad.isExpired()) {
                                int dayLimit = targeting.dayLimit;
                                int weekLimit = targeting.weekLimit;
                                long minInterval = targeting.minInterval;
                                int groupDayLimit = targeting.groupDayLimit;
                                if (Math.abs(CheckWorker.getInstance().getCurrentTime() - ad.getLastShowTime()) >= minInterval) {
                                    // A limit of -1 disables that limit for the group day, day and
                                    // week counts. Example: with dayLimit 3, a dayShowCount of 3
                                    // rejects the ad, while dayLimit -1 lets any count pass.
                                    if (ad.getGroupDayShowCount() >= groupDayLimit && groupDayLimit != -1) {
                                        ad.getGroupDayShowCount();
                                    } else if (ad.getDayShowCount() < dayLimit || dayLimit == -1) {
                                        if (ad.getWeekShowCount() >= weekLimit) {
                                            int incrementB = sequenceB + 101;
                                            sequenceA = incrementB % 128;
                                            if (weekLimit != -1) {
                                                ad.getWeekShowCount();
                                                break rejected;
                                            }
                                        }
                                        AdAsset asset = ad.getAsset();
                                        // An offline ad whose action type is not 6 and whose asset
                                        // path AdUtils.isAvailable accepts is rejected; selectAd
                                        // applies the same rule and returns 9308 for it.
                                        if (ad.getActionType() != 6 && ad.isOffline()) {
                                            int incrementC = sequenceB + 71;
                                            sequenceA = incrementC % 128;
                                            if (asset != null && AdUtils.isAvailable(AppContext.context, asset.getPath())) {
                                                int incrementD = sequenceB + 81;
                                                sequenceA = incrementD % 128;
                                                int parityD = incrementD % 2;
                                                SystemClock.uptimeMillis();
                                                ViewConfiguration.getLongPressTimeout();
                                                TextUtils.lastIndexOf("", '0');
                                                asset.getPath();
                                                break rejected;
                                            }
                                        }
                                        // When the ad has landing page info and an asset, validity
                                        // depends only on NetworkMonitor.isConnected, and
                                        // checkAdAssets is skipped; selectAd instead goes on to
                                        // the asset check when connected.
                                        if (ad.getLandingPageInfo() != null) {
                                            int incrementE = sequenceB + 51;
                                            sequenceA = incrementE % 128;
                                            int parityE = incrementE % 2;
                                            if (asset != null) {
                                                asset.getPath();
                                                ad.getAdId();
                                                ad.getCid();
                                                valid = NetworkMonitor.isConnected();
                                                if (!valid) {
                                                    int incrementF = sequenceA + 25;
                                                    sequenceB = incrementF % 128;
                                                    int parityF = incrementF % 2;
                                                    ad.getAdId();
                                                }
                                                break checked;
                                            }
                                        }
                                        // Asset readiness is reported to MadsStats for each ad
                                        // that reaches this point.
                                        Pair<Boolean, String> value = AdAssetUtils.checkAdAssets(ad);
                                        MadsStats.reportResReadyStatus((Boolean) value.first, ad.getPid(), ad.getAdId(),
                                                ad.getCid(), ad.isOffline(), (String) value.second);
                                        valid = (Boolean) value.first;
                                        // Only an online ad whose asset check failed on "image",
                                        // in any letter case, gets a second try through
                                        // hasValidRemoteAssets; the retry outcome and its start
                                        // time are reported.
                                        if (!valid && "image".equalsIgnoreCase((String) value.second) && !ad.isOffline()) {
                                            long currentTimeMillis = System.currentTimeMillis();
                                            valid = AdAssetUtils.hasValidRemoteAssets(ad);
                                            MadsStats.reportResRetryResult(valid,
                                                    ad.getPid(), ad.getAdId(), ad.getCid(), currentTimeMillis);
                                        }
                                        if (!valid) {
                                            String str5 = (String) value.second;
                                        }
                                        break checked;
                                    } else {
                                        int incrementG = sequenceA + 17;
                                        sequenceB = incrementG % 128;
                                        int parityG = incrementG % 2;
                                        ad.getDayShowCount();
                                    }
                                }
                            }
                        }
                    }
                    valid = false;
                }
                if (!valid) {
                    int incrementH = sequenceB + 123;
                    sequenceA = incrementH % 128;
                    // Failing ads are deleted only if they have expired.
                    removeNativeAd(ad);
                    continue;
                }
                eligibleAds2.add(ad);
            }
        }
        // The cast below requires groupAds to return an ArrayList; groups are sorted by
        // GROUP_ORDER and then passed to sortGroups.
        List<AdGroup> adInfoList2 = AdGroup.groupAds(eligibleAds2);
        Collections.sort(adInfoList2, AdComparator.GROUP_ORDER);
        AdGroup.sortGroups(adInfoList2);
        ArrayList<AdGroup> groupList = (ArrayList<AdGroup>) adInfoList2;
        if (groupList.size() <= 0) {
            return null;
        }
        for (AdGroup adGroup : groupList) {
            Collections.sort(adGroup.ads, AdComparator.AD_ORDER);
            // The network state is read again for each group, so ads in later groups are filtered
            // against the state at that moment.
            Pair<Boolean, Boolean> networkState = AdRequestHelper.getNetworkState(AppContext.context);
            List<AdItem> adInfoList3 = new ArrayList<>();
            for (AdItem ad2 : adGroup.ads) {
                // Only ads that pass the filter are stamped with str2 and str3 and appended.
                if (AdGroup.passesFilter(ad2, networkState)) {
                    ad2.getAdId();
                    Objects.toString(networkState.first);
                    Objects.toString(networkState.second);
                    adInfoList3.add(ad2);
                }
            }
            if (adInfoList3.isEmpty()) {
                continue;
            }
            for (AdItem ad3 : adInfoList3) {
                ad3.setLogicPlacementId(str2);
                ad3.setAdUnitId(str3);
            }
            eligibleAds.addAll(adInfoList3);
        }
        int incrementI = sequenceB + 111;
        sequenceA = incrementI % 128;
        int parityI = incrementI % 2;
        return eligibleAds;
    }

    /**
     * Screens one ad and returns (code, ready). The checks run in order, and the first failure
     * returns at once: no targeting gives 9302, invalid gives 9303 and expired gives 9304. After
     * these come the interval and count limits, the offline-asset rule, the landing-page network
     * check, and finally the asset check. fetchAd uses the code only when ready is false.
     */
    public static Pair<Integer, Boolean> selectAd(AdItem adInfo) {
        AdTargeting targeting = adInfo.getTargeting();
        if (targeting == null) {
            return new Pair<>(9302, Boolean.FALSE);
        }
        adInfo.getPid();
        adInfo.getAdId();
        adInfo.getCid();
        if (adInfo.isInvalid()) {
            return new Pair<>(9303, Boolean.FALSE);
        }
        if (adInfo.isExpired()) {
            Pair<Integer, Boolean> expired = new Pair<>(9304, Boolean.FALSE);
            int incrementA = sequenceA + 39;
            sequenceB = incrementA % 128;
            int parityA = incrementA % 2;
            return expired;
        }
        boolean skipLimits;
        if (adInfo.getShowType() == 1 || adInfo.getShowType() == 5) {
            skipLimits = true;
        } else {
            int incrementB = sequenceB + 29;
            sequenceA = incrementB % 128;
            int parityB = incrementB % 2;
            skipLimits = false;
        }
        int finalResult = -1;
        checks:
        {
            // Show types 1 and 5 skip the frequency, limit and landing page checks
            if (!skipLimits) {
                int dayLimit = targeting.dayLimit;
                int weekLimit = targeting.weekLimit;
                long minInterval = targeting.minInterval;
                int groupDayLimit = targeting.groupDayLimit;
                // Being shown too recently also returns 9304, the same code as an expired ad, so
                // the code alone does not tell the two apart.
                if (Math.abs(CheckWorker.getInstance().getCurrentTime() - adInfo.getLastShowTime()) < minInterval) {
                    Pair<Integer, Boolean> tooSoon = new Pair<>(9304, Boolean.FALSE);
                    int incrementC = sequenceB + 101;
                    sequenceA = incrementC % 128;
                    int parityC = incrementC % 2;
                    return tooSoon;
                }
                // As with the day and week checks below, a limit of -1 turns this check off.
                if (adInfo.getGroupDayShowCount() >= groupDayLimit) {
                    int incrementD = sequenceB + 69;
                    sequenceA = incrementD % 128;
                    if (groupDayLimit != -1) {
                        return new Pair<>(9305, Boolean.FALSE);
                    }
                }
                if (adInfo.getDayShowCount() >= dayLimit && dayLimit != -1) {
                    return new Pair<>(9306, Boolean.FALSE);
                }
                if (adInfo.getWeekShowCount() >= weekLimit && weekLimit != -1) {
                    return new Pair<>(9307, Boolean.FALSE);
                }
                AdAsset campaignFile = adInfo.getAsset();
                // This is the same offline rule as in listValidAds; an ad whose action type is 6
                // is never rejected here.
                if (adInfo.getActionType() != 6 && adInfo.isOffline() && campaignFile != null
                        && AdUtils.isAvailable(AppContext.context, campaignFile.getPath())) {
                    TextUtils.indexOf("", "", 0);
                    ViewConfiguration.getScrollBarFadeDuration();
                    android.os.Process.myPid();
                    campaignFile.getPath();
                    return new Pair<>(9308, Boolean.FALSE);
                }
                // With landing page info and an asset, a missing connection returns 9309 and a
                // connection jumps to the asset check. Landing page info with a null asset also
                // goes on to the asset check.
                if (adInfo.getLandingPageInfo() != null) {
                    int current = sequenceB;
                    int incrementE = current + 103;
                    sequenceA = incrementE % 128;
                    int parityE = incrementE % 2;
                    if (campaignFile != null) {
                        current += 101;
                        sequenceA = current % 128;
                        int parityF = current % 2;
                        campaignFile.getPath();
                        adInfo.getAdId();
                        adInfo.getCid();
                        boolean connected = NetworkMonitor.isConnected();
                        if (connected) {
                            break checks;
                        }
                        return new Pair<>(9309, Boolean.FALSE);
                    }
                }
            }
        }
        Pair<Boolean, String> assetCheckResult = AdAssetUtils.checkAdAssets(adInfo);
        MadsStats.reportResReadyStatus((Boolean) assetCheckResult.first, adInfo.getPid(), adInfo.getAdId(), adInfo.getCid(),
                adInfo.isOffline(), (String) assetCheckResult.second);
        boolean ready = (Boolean) assetCheckResult.first;
        // The code comes from the failing kind and is kept even when ready is true, so a ready
        // image ad returns (9310, true). Kinds other than image, video and landingpage leave -1.
        if ("image".equals(assetCheckResult.second)) {
            finalResult = 9310;
        } else if ("video".equals(assetCheckResult.second)) {
            int incrementG = sequenceA + 123;
            sequenceB = incrementG % 128;
            int parityG = incrementG % 2;
            finalResult = 9311;
        } else if ("landingpage".equals(assetCheckResult.second)) {
            finalResult = 9312;
        }
        // The retry sets 9313 whether it succeeds or not. Example: for an online ad, checkAdAssets
        // returns (false, "IMAGE"); the exact equals above does not match, but equalsIgnoreCase
        // does, so the result is 9313 with ready taken from hasValidRemoteAssets.
        if (!ready && "image".equalsIgnoreCase((String) assetCheckResult.second) && !adInfo.isOffline()) {
            long retryStartTime = System.currentTimeMillis();
            ready = AdAssetUtils.hasValidRemoteAssets(adInfo);
            finalResult = 9313;
            MadsStats.reportResRetryResult(ready, adInfo.getPid(), adInfo.getAdId(), adInfo.getCid(), retryStartTime);
        }
        if (!ready) {
            String reason = (String) assetCheckResult.second;
        } else {
            int incrementH = sequenceB + 75;
            sequenceA = incrementH % 128;
            int parityH = incrementH % 2;
            adInfo.getAdId();
            adInfo.getCid();
        }
        return new Pair<>(finalResult, ready);
    }

    /**
     * Does nothing unless the ad has expired. The delete runs while holding the database object's
     * lock. setTransactionSuccessful is reached only when MadsAdDao.delete completes, so
     * endTransaction commits the delete or rolls it back. Errors are printed or logged, and none
     * reaches the caller.
     */
    public static void removeNativeAd(AdItem ad) {
        int incrementA = sequenceA + 49;
        sequenceB = incrementA % 128;
        int parityA = incrementA % 2;
        if (ad.isExpired()) {
            MadsAdDatabase mDatabase = MadsAdDatabase.getInstance();
            String str = ad.getAdId();
            synchronized (mDatabase) {
                try {
                    mDatabase.db = mDatabase.getWritableDatabase();
                    mDatabase.db.beginTransaction();
                    try {
                        MadsAdDao.delete(str, mDatabase.db);
                        mDatabase.db.setTransactionSuccessful();
                    } catch (Exception e) {
                        e.printStackTrace();
                    } finally {
                        mDatabase.db.endTransaction();
                    }
                } catch (Exception ex) {
                    Logger.error("DB.Mads.Database", "remove NativeAd error", ex);
                }
            }
            int incrementB = sequenceA + 101;
            sequenceB = incrementB % 128;
            int parityB = incrementB % 2;
        }
    }

    /**
     * Returns the first ad that passes AdGroup.passesFilter, taken from the earliest group in
     * sorted order that has one, or null when there are no groups or no ad passes.
     */
    public static AdItem selectBestAd(List<AdItem> ads) {
        List<AdGroup> grouped = AdGroup.groupAds(ads);
        Collections.sort(grouped, AdComparator.GROUP_ORDER);
        AdGroup.sortGroups(grouped);
        ArrayList<AdGroup> groupList = (ArrayList<AdGroup>) grouped;
        if (groupList.isEmpty()) {
            int incrementA = sequenceA + 103;
            sequenceB = incrementA % 128;
            int parityA = incrementA % 2;
            return null;
        }
        Iterator<AdGroup> iterator = groupList.iterator();
        while (iterator.hasNext()) {
            int incrementB = sequenceB + 47;
            sequenceA = incrementB % 128;
            int parityB = incrementB % 2;
            AdGroup adGroup = iterator.next();
            // Sorting happens in place, so each group's ads list is left reordered by AD_ORDER.
            Collections.sort(adGroup.ads, AdComparator.AD_ORDER);
            Pair<Boolean, Boolean> networkState = AdRequestHelper.getNetworkState(AppContext.context);
            AdItem found = null;
            for (AdItem ad : adGroup.ads) {
                if (AdGroup.passesFilter(ad, networkState)) {
                    ad.getAdId();
                    Objects.toString(networkState.first);
                    Objects.toString(networkState.second);
                    found = ad;
                    break;
                }
            }
            if (found != null) {
                int incrementC = sequenceB + 61;
                sequenceA = incrementC % 128;
                return found;
            }
        }
        return null;
    }

    /** Keeps the ad's track urls that could not be sent, for the offline retry. */
    public final void updateTrackStatusList(AdItem ad, List<String> urls) {
        // Hands the ad and its urls straight to the MadsAdDatabase singleton.
        MadsAdDatabase.getInstance().saveTrackUrls(ad, urls);
    }
}
