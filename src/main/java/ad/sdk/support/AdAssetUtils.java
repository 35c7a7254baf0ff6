/*
 * Checks whether an ad creative's downloadable assets (source image, video, VAST payload, landing
 * pages) are already in local cache, and queues downloads for the ones that are not. checkAdAssets
 * tests the asset kinds in a fixed order and returns false with the name of the first missing
 * kind, or true with an empty string. The "mads_config" common parameter can waive the video and
 * landing-page checks. preloadCreative and preload send one preferred URL through AdCacheHelper
 * with a CreativeLoadCallback, while preloadAssets and cacheVideoAssets queue several URLs with
 * the shared statisticsListener. buildReportJson writes the JSON carried by each cache request,
 * and parseReportMap reads it back into the event fields that statisticsListener sends.
 */
package ad.sdk.support;

import prefs.SettingsStore;

import android.text.TextUtils;
import android.util.Pair;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;

import logging.Logger;

import org.json.JSONException;
import org.json.JSONObject;

import ad.precache.AdCacheHelper;
import ad.precache.AdCacheManager;
import ad.stats.MadsStats;
import ad.tracking.DownloadTimer;
import app.ads.config.MadsConfig;
import ads.worker.AdUtils;
import model.AdAsset;
import model.AdInfo;
import model.AdItem;
import model.LandingInfo;
import san.model.AdData;
import san.model.CacheRequest;
import san.model.SourceType;
import task.AdLoadTask;

public final class AdAssetUtils {

    /**
     * Shared cache listener that sends a start event and a result event per URL when
     * MadsConfig.isUploadStatis() allows. onPrepared stores a start time in the static
     * DownloadTimer.startTimes keyed by URL, and onFinished reads it back to compute usetime.
     */
    public static final ad.precache.AdInfo statisticsListener = new ad.precache.AdInfo() {
        @Override
        public final String getKey() {
            return "ad_statistic";
        }

        @Override
        public final void onPrepared(AdData helper) {
            // The request extra holds the JSON from buildReportJson; if it cannot be parsed,
            // parseReportMap returns an empty map and only the fields put below are sent.
            HashMap<String, String> map = parseReportMap(helper.request.getExtra());
            map.put("iscache", String.valueOf("true"));
            map.put("retry", helper.retryCount + "");
            map.put("url", helper.url);
            map.put("source", "new");
            if (!map.isEmpty() && MadsConfig.isUploadStatis()) {
                String key = map.get("url");
                // A second start for the same URL overwrites the stored time, so usetime is
                // measured from the latest start.
                DownloadTimer.startTimes.put(key, System.currentTimeMillis());
                map.put("source_batch", AdCacheHelper.sessionId);
                MadsStats.sendSampledEvent(AppContext.context, "Mads_CreativeDownStart", map, 100);
            }
        }

        @Override
        public final void onFinished(boolean success, AdData helper, int errorCode, String errorMsg) {
            HashMap<String, String> map = new HashMap<>();
            map.put("iscache", String.valueOf("true"));
            if (success) {
                map.put("result", "success");
            } else {
                map.put("result", "false ");
                map.put("error", errorCode + "");
                map.put("msg", errorMsg);
            }
            map.put("source", "new");
            if (helper != null) {
                map.put("url", helper.url);
                // putAll runs after "source" is set, so a source value in the report JSON replaces
                // it.
                HashMap<String, String> reportMap = parseReportMap(helper.request.getExtra());
                map.putAll(reportMap);
                map.put("retry", helper.retryCount + "");
                helper.request.getExtra();
            }
            if (MadsConfig.isUploadStatis()) {
                String key = map.get("url");
                HashMap<String, Long> startTimes = DownloadTimer.startTimes;
                // usetime is -1 when no start time exists for this key, for example when helper
                // was null and no url was put. Otherwise it is the current time minus the stored
                // start, e.g. a start at 1000 and a finish at 1450 give 450.
                long totalTime = (!startTimes.containsKey(key) || startTimes.get(key) == null)
                        ? -1
                        : (System.currentTimeMillis() - startTimes.get(key));
                map.put("usetime", totalTime + "");
                map.put("source_batch", AdCacheHelper.sessionId);
                MadsStats.sendSampledEvent(AppContext.context, "Mads_CreativeDownResult", map, 100);
            }
        }
    };

    /**
     * Checks run in the order image, video, VAST, landing page, and the first unmet one returns.
     * For example, a video creative whose fallback URLs are not cached, with no "mads_config" set,
     * yields (false, "video") even if its image is cached.
     */
    public static Pair<Boolean, String> checkAdAssets(AdItem creative) {
        if (AdUtils.isCachePending(creative)) {
            AdInfo adInfo = creative.getAdInfo();
            if (!TextUtils.isEmpty(adInfo.getSourceUrl())) {
                String url = adInfo.getSourceUrl();
                boolean cached;
                // The SDK's own cache is tried first. Glide is then asked with
                // onlyRetrieveFromCache, so it reads its disk cache without fetching from the
                // network; submit().get() blocks the calling thread until Glide answers.
                if (AdCacheHelper.isLocallyCached(url)) {
                    cached = true;
                } else if (!TextUtils.isEmpty(url)) {
                    try {
                        File file = Glide.with(AppContext.context).downloadOnly().load(url)
                                .apply(new RequestOptions().onlyRetrieveFromCache(true)).submit().get();
                        // Only a file longer than one byte counts as cached, while isSourceReady
                        // accepts a one-byte file.
                        cached = file != null && file.exists() && file.length() > 1L;
                    } catch (Exception e) {
                        Logger.logError("SourceXzUtils", e);
                        cached = false;
                    }
                } else {
                    cached = false;
                }
                if (!cached) {
                    return new Pair<>(false, "image");
                }
            }
        }

        // Video creatives pass if either fallback URL is cached, or if the config waives the
        // check. Other creatives with video info of type 1 must have a cached fallback URL and
        // cannot be waived.
        if (AdUtils.hasVideoAsset(creative)) {
            if (creative.isVideo()) {
                if (!hasValidRemoteAssets(creative)) {
                    boolean shouldCheckVideo;
                    try {
                        String config = AdRequestHelper.getCommonParam(AppContext.context, "mads_config");
                        // An empty config keeps the check on, as does a config without
                        // "check_video". A config that fails to parse lands in the catch and turns
                        // the check off.
                        shouldCheckVideo = TextUtils.isEmpty(config)
                                || new JSONObject(config).optBoolean("check_video", true);
                    } catch (Exception e) {
                        Logger.logError("MadsConfig", e);
                        shouldCheckVideo = false;
                    }
                    if (shouldCheckVideo) {
                        return new Pair<>(false, "video");
                    }
                }
            } else if (creative.getVideoInfo() != null
                    && creative.getVideoInfo().type == 1
                    && !hasValidRemoteAssets(creative)) {
                return new Pair<>(false, "video");
            }
        }

        if (AdUtils.hasVastAsset(creative)) {
            // The key is the slot id followed directly by the creative id, with no separator. It
            // is looked up as "ol_cached_vast_ad" plus that key in the "ol_setting" store; when no
            // URL is stored there, this check passes.
            String vastKey = new StringBuilder().append(creative.getSlotId())
                    .append(creative.getCreativeId()).toString();
            SettingsStore spCache = new SettingsStore(AppContext.context, "ol_setting");
            String vastUrl = spCache.getString("ol_cached_vast_ad" + vastKey, "");
            if (!TextUtils.isEmpty(vastUrl)
                    && !AdCacheHelper.isLocallyCached(vastUrl)) {
                return new Pair<>(false, "vast");
            }
        }

        if (creative.getLandingInfo() != null) {
            boolean landingCached;
            if (creative.getLandingInfo() != null) {
                // allCached starts false, so an empty URL list counts as not cached. The loop
                // stops at the first uncached URL, and a null list throws into the catch.
                List<String> urls = creative.getLandingInfo().urls;
                boolean allCached;
                try {
                    Iterator<String> iterator = urls.iterator();
                    allCached = false;
                    while (iterator.hasNext()) {
                        allCached = AdCacheHelper.isLocallyCached(iterator.next());
                        if (!allCached) {
                            break;
                        }
                    }
                } catch (Exception e) {
                    allCached = false;
                }
                if (!allCached) {
                    // Checks again and keeps the outcome on the landing info
                    LandingInfo landingInfo = creative.getLandingInfo();
                    try {
                        // The second pass repeats the walk but writes each result into
                        // landingInfo.allCached, which ends holding the result for the last URL
                        // checked. With an empty list the field keeps its previous value.
                        Iterator<String> iterator = landingInfo.urls.iterator();
                        while (iterator.hasNext()
                                && (landingInfo.allCached = AdCacheHelper.isLocallyCached(iterator.next()))) {
                        }
                    } catch (Exception e) {
                        landingInfo.allCached = false;
                    }
                    landingCached = landingInfo.allCached;
                } else {
                    landingCached = true;
                }
            } else {
                landingCached = false;
            }
            if (!landingCached) {
                // As with video, an empty config or a missing "check_landingpage" key keeps the
                // check on, and a parse failure turns it off.
                boolean shouldCheckLanding = true;
                try {
                    String config = AdRequestHelper.getCommonParam(AppContext.context, "mads_config");
                    if (!TextUtils.isEmpty(config)) {
                        shouldCheckLanding = new JSONObject(config).optBoolean("check_landingpage", true);
                    }
                } catch (Exception e) {
                    Logger.logError("MadsConfig", e);
                    shouldCheckLanding = false;
                }
                if (shouldCheckLanding) {
                    return new Pair<>(false, "landingpage");
                }
            }
        }

        return new Pair<>(true, "");
    }

    /**
     * The preferred source comes from AdUtils, falling back to the ad info's fallbackUrl. onReady
     * is called at once when there is no URL or it is already cached. Otherwise the download is
     * queued and CreativeLoadCallback later calls onReady or reports a load failure. The time is
     * taken before these checks, so the reported elapsed time includes queue wait.
     */
    public static void preloadCreative(AdItem creative, AdLoadTask adCallback, long timeoutMillis) {
        String preferredSource = AdUtils.getPreferredSource(creative);
        if (TextUtils.isEmpty(preferredSource)) {
            preferredSource = creative.getAdInfo().fallbackUrl;
        }

        long currentTimeMs = System.currentTimeMillis();

        if (TextUtils.isEmpty(preferredSource)) {
            if (adCallback != null) {
                adCallback.onReady();
            }
            return;
        }
        if (AdCacheHelper.isLocallyCached(preferredSource)) {
            if (adCallback != null) {
                adCallback.onReady();
            }
            return;
        }

        AdCacheHelper.enqueueAd(preferredSource, creative.getStartTime(), 1,
                "", new CreativeLoadCallback(preferredSource, currentTimeMs, adCallback, creative), timeoutMillis);
    }

    /**
     * Collects up to three URLs in order: source, backup, then the asset URL. Empty ones are
     * skipped, as are a null adInfo or adAsset. The list is queued even if it is empty. The
     * creative's start time serves as the ad id here and in the other enqueue calls.
     */
    public static void preloadAssets(AdItem creative) {
        AdInfo adInfo = creative.getAdInfo();
        AdAsset adAsset = creative.getAdAsset();
        ArrayList<String> sourceUrls = new ArrayList<>();

        if (adInfo != null && !TextUtils.isEmpty(adInfo.getSourceUrl())) {
            sourceUrls.add(adInfo.getSourceUrl());
        }

        if (adInfo != null && !TextUtils.isEmpty(adInfo.backupUrl)) {
            sourceUrls.add(adInfo.backupUrl);
        }

        if (adAsset != null && !TextUtils.isEmpty(adAsset.getUrl())) {
            sourceUrls.add(adAsset.getUrl());
        }

        long adId = creative.getStartTime();
        String reportJson = buildReportJson(creative);

        AdCacheHelper.enqueueAds(sourceUrls, adId, reportJson, statisticsListener);
    }

    /**
     * Keys match those read by parseReportMap, and adnet is "0" when the creative has no ad
     * network. Any exception returns an empty string, which parseReportMap then cannot parse and
     * turns into an empty map.
     */
    public static String buildReportJson(AdItem creative) {
        try {
            JSONObject jsonObj = new JSONObject();
            jsonObj.put("source", "new");
            jsonObj.put("reid", creative.getReid());
            jsonObj.put("", creative.getSlotId());
            jsonObj.put("pid", "");
            jsonObj.put("placement_id", creative.getPlacementId());
            jsonObj.put("creative_id", creative.getCreativeId());
            jsonObj.put("adnet", creative.getAdNetwork() != null
                    ? creative.getAdNetwork().id + ""
                    : String.valueOf(0));
            jsonObj.put("adtype", "native");
            jsonObj.put("formatid", creative.getFormatId() + "");
            return jsonObj.toString();
        } catch (Exception e) {
            return "";
        }
    }

    /**
     * Returns at once when there is no landing info or its URL list is empty. Otherwise URLs are
     * split by a suffix test: the first group goes directly to the AdCacheManager singleton as
     * VIDEO cache requests, and the rest go through AdCacheHelper. Both groups use
     * statisticsListener.
     */
    public static void cacheVideoAssets(AdItem creative) {
        LandingInfo landingInfo = creative.getLandingInfo();
        if (landingInfo == null || landingInfo.urls.isEmpty()) {
            return;
        }

        ArrayList<String> videoUrls = new ArrayList<>();
        ArrayList<String> otherUrls = new ArrayList<>();

        for (String url : landingInfo.urls) {
            if (TextUtils.isEmpty(url)) continue;
            if (url.endsWith("")) {
                videoUrls.add(url);
            } else {
                otherUrls.add(url);
            }
        }

        if (!videoUrls.isEmpty()) {
            long adId = creative.getStartTime();
            String reportJson = buildReportJson(creative);
            ad.precache.AdInfo callBack = statisticsListener;
            ArrayList<CacheRequest> videoAdsList = new ArrayList<>();

            for (String url : videoUrls) {
                if (!TextUtils.isEmpty(url)) {
                    videoAdsList.add(new CacheRequest(url, adId, 1, SourceType.VIDEO.toString(), reportJson));
                }
            }
            AdCacheManager manager = AdCacheManager.Holder.INSTANCE;
            // enqueue is called while holding the manager's monitor.
            synchronized (manager) {
                manager.enqueue(videoAdsList, callBack, -1L);
            }
        }

        if (!otherUrls.isEmpty()) {
            long adId = creative.getStartTime();
            String reportJson = buildReportJson(creative);
            AdCacheHelper.enqueueAds(otherUrls, adId, reportJson, statisticsListener);
        }
    }

    /**
     * getString throws on the first missing or null key, and the catch keeps whatever fields were
     * read before it. Input that is not JSON gives an empty map.
     */
    public static HashMap<String, String> parseReportMap(String jsonStr) {
        HashMap<String, String> map = new HashMap<>();
        try {
            JSONObject jsonObj = new JSONObject(jsonStr);
            map.put("source", jsonObj.getString("source"));
            map.put("reid", jsonObj.getString("reid"));
            map.put("", jsonObj.getString(""));
            map.put("pid", jsonObj.getString("pid"));
            map.put("placement_id", jsonObj.getString("placement_id"));
            map.put("creative_id", jsonObj.getString("creative_id"));
            map.put("adnet", jsonObj.getString("adnet"));
            map.put("adtype", jsonObj.getString("adtype"));
            map.put("formatid", jsonObj.getString("formatid"));
        } catch (JSONException e) {
            // ignore
        }
        return map;
    }

    /**
     * Same image condition as the first step of checkAdAssets, but it looks only at
     * AdUtils.getCachedFile and never at Glide. It returns true when no cache is pending or the
     * source URL is empty.
     */
    public static boolean isSourceReady(AdItem creative) {
        if (AdUtils.isCachePending(creative)) {
            AdInfo itemBean = creative.getAdInfo();
            if (!TextUtils.isEmpty(itemBean.getSourceUrl())) {
                File srcFile = AdUtils.getCachedFile(itemBean.getSourceUrl(), true);
                return srcFile != null && srcFile.exists() && srcFile.length() >= 1;
            }
        }
        return true;
    }

    /**
     * Passes when either fallback URL is cached locally; creative.getAdInfo() must not be null.
     */
    public static boolean hasValidRemoteAssets(AdItem creative) {
        return AdCacheHelper.isLocallyCached(AdUtils.getFallbackUrl(creative))
                || AdCacheHelper.isLocallyCached(creative.getAdInfo().fallbackUrl);
    }

    /**
     * Preloads with no callback and a timeout value of -1.
     */
    public static void preload(AdItem creative) {
        preloadCreative(creative, null, -1);
    }
}
