/*
 * Builds and sends one ad request for one or more placement ids and returns the raw server reply.
 * The nested builder gathers the context, placements, strategies, counts and timeouts, and the
 * constructor copies them into the adapter's fields. loadAd checks connectivity, assembles headers
 * and a JSON body from buildPlacements, locally cached ads and device data, and encodes the body
 * unless test servers are in use. It then posts through postWithRetry and checks the status and
 * content before calling the listener. Each failure path reports through the listener when one is
 * given and returns null.
 */
package ad.request;

import android.content.Context;
import android.text.TextUtils;
import android.util.Pair;

import com.brivatix.utils.OrderedMap;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Random;
import java.util.Set;

import logging.Logger;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import san.constant.CacheType;
import san.bp.LoadType;
import san.constant.StrategyType;

import ad.sdk.support.AdRequestHelper;
import ad.sdk.support.AdSettings;
import ad.sdk.support.AppContext;
import prefs.SettingsStore;

import adslot.AdSlotRotator;
import app.attribution.InstalledAppReporter;
import ads.cache.MadsAdDatabase;
import config.AdConfig;
import config.VersionParser;
import codec.ByteEncoder;
import crypto.HashEncoder;
import net.HostProvider;
import app.ads.net.DnsFallbackManager;
import net.HttpResult;
import report.PackageReporter;
import reserve.NetworkMonitor;
import reserve.ReservedAppProvider;
import model.AdItem;

/**
 * 广告请求内设模块
 */

public final class AdLoaderAdapter {
    public final Context context;
    public final List<String> posIds;
    /**
     * Maps a placement id to a strategy string; buildPlacements reads it only for advance and
     * cache-ad loads, matching entries by the string form of each key.
     */
    public final OrderedMap<String> strategyMap;
    public final String requestId;
    public final int connectTimeout;
    public final int readTimeout;
    /**
     * Numeric LoadType value that chooses the placement layout and decides which cached ads are
     * reported as already held.
     */
    public final int loadType;
    public final int adCount;
    public final String bidders;
    /**
     * The only non-final field; the request helper merges it into the body as the last step of
     * body building.
     */
    public Map<String, String> extras;

    /**
     * Plain assignments, so the placement list, strategy map and extras map are shared with the
     * builder rather than copied.
     */
    public AdLoaderAdapter(AdRequestBuilder builder) {
        this.context = builder.context;
        this.posIds = builder.posIds;
        this.strategyMap = builder.strategyMap;
        this.adCount = builder.adCount;
        this.loadType = builder.loadType;
        this.requestId = builder.requestId;
        this.connectTimeout = builder.connectTimeout;
        this.readTimeout = builder.readTimeout;
        this.bidders = builder.bidders;
        this.extras = builder.extras;
    }

    /**
     * Runs the whole request synchronously on the calling thread and returns the response body, or
     * null after reporting an error; with a null listener, failures show only as the null return.
     */
    public final String loadAd(AdListener adListener) {
        // Fails fast with error type Network before anything is built when there is no connection.
        if (!AdRequestHelper.hasNetworkConnection(AppContext.context)) {
            if (null != adListener) {
                adListener.onError("Network", "Network not connected...");
            }
            return null;
        }
        // Request headers; load_type is sent here and again inside each placement object.
        Map<String, String> map = new HashMap<>();
        String userAgent = com.brivatix.utils.UserAgentHelper.getUserAgent();
        if (!TextUtils.isEmpty(userAgent)) {
            map.put("User-Agent", userAgent);
        }
        map.put("Content-Type", "application/json");
        map.put("Accept-Charset", "UTF-8");
        map.put("load_type", String.valueOf(this.loadType));
        JSONObject params = new JSONObject();
        // A JSON or other exception below is only logged and the request goes on with whatever
        // params already holds, so a partly built body can still be sent.
        try {
            ReservedAppProvider provider = NetworkMonitor.getReservedAppProvider();
            JSONArray values = provider != null ? provider.values() : null;
            if (values != null && values.length() > 0) {
                params.put("reserved_app", values);
            }
            params.put("placements", buildPlacements());
            // Gathers every cached native ad of every requested placement so the server can learn
            // which ads the device already holds.
            JSONArray existedAds = new JSONArray();
            List<AdItem> cachedAds = new ArrayList<>();
            for (String place : posIds) {
                List<AdItem> real = MadsAdDatabase.getInstance().listAllNativeAds(place);
                if (!real.isEmpty()) {
                    cachedAds.addAll(real);
                }
            }
            // Keys of the form adId/creativeId make an ad listed under several placements reported
            // once; ad 12 with creative 7 gives 12/7, and a second copy with that key is skipped.
            Set<String> reportedKeys = new HashSet<>();
            for (AdItem item : cachedAds) {
                // Except for advance loads, bottom and precache ads are left out; the duplicate
                // check applies to every load type.
                if ((this.loadType == LoadType.ADVANCE.getValue() || !item.isBottom()) && (this.loadType == LoadType.ADVANCE.getValue() || !item.isPrecache()) && !reportedKeys.contains(new StringBuilder().append(item.getAdId()).append("/").append(item.getCreativeId()).toString())) {
                    // In new cache mode a normal load reports only ads whose cache flag is 1;
                    // other modes and load types report every ad that passed the test above.
                    if (!AdConfig.isNewCacheMode(this.context) || this.loadType != LoadType.NORMAL.getValue() || item.getCacheFlag() == 1) {
                        JSONObject adInfo = new JSONObject();
                        adInfo.put("ad_id", Integer.valueOf(item.getAdId()));
                        adInfo.put("modify_time", item.getModifyTime());
                        // A missing creative id just omits the field; a non-numeric one makes
                        // Integer.valueOf throw, which the generic catch logs, ending body
                        // building at this point.
                        if (!TextUtils.isEmpty(item.getCreativeId())) {
                            adInfo.put("creative_id", Integer.valueOf(item.getCreativeId()));
                        }
                        // In new cache mode only NEW_CACHE or CPD can result; otherwise the first
                        // match among offline, bottom and precache wins, defaulting to CPD, so an
                        // ad that is both offline and bottom is tagged OFFLINE.
                        CacheType adType = AdConfig.isNewCacheMode(this.context) ? item.isNewCache() ? CacheType.NEW_CACHE : CacheType.CPD : item.isOffline() ? CacheType.OFFLINE : item.isBottom() ? CacheType.BOTTOM : item.isPrecache() ? CacheType.PRECACHE : CacheType.CPD;
                        adInfo.put("cache_type", adType.getValue());
                        existedAds.put(adInfo);
                        reportedKeys.add(new StringBuilder().append(item.getAdId()).append("/").append(item.getCreativeId()).toString());
                    }
                }
            }
            params.put("existed_ad", existedAds);
            if (AdSettings.isSalesMode(this.context)) {
                // The forced slot is keyed by the first placement id only, so an empty placement
                // list would throw here.
                params.put("force_ad", AdSlotRotator.getInstance().nextSlotJson(posIds.get(0)));
            }
            if (AdConfig.isNewCacheMode(this.context)) {
                params.put("new_cache_request", 1);
            } //版本号
            // Sends the stored layer config version, or an empty string when none has been saved.
            params.put("layer_config_version", new SettingsStore(AppContext.context, "ad_settings").getString("layer_config_version", ""));
            params.put("request_id", this.requestId);
            // Collection is enabled only when the collect_pre common parameter is non-empty,
            // parses as JSON and has a true params flag; anything else keeps it off.
            boolean collectPackages = false;
            try {
                String commonParam = AdRequestHelper.getCommonParam(AppContext.context, "collect_pre");
                if (!TextUtils.isEmpty(commonParam)) {
                    collectPackages = new JSONObject(commonParam).optBoolean("params", false);
                }
            } catch (Exception e) {
                // an unreadable setting leaves collection disabled
            }
            if (collectPackages) {
                JSONArray loadCachedPackages = InstalledAppReporter.loadCachedPackages();
                params.put("", loadCachedPackages);
                // The packages are also passed to PackageReporter, but only when the array is
                // non-empty and VersionParser.isEnabled returns true.
                if (loadCachedPackages != null && loadCachedPackages.length() > 0) {
                    if (VersionParser.isEnabled()) {
                        PackageReporter.report(loadCachedPackages);
                    }
                }
            }
            // Bidders must be a JSON array string; a malformed value throws JSONException, which
            // the catch below logs, so device info and extras are then left out.
            if (!TextUtils.isEmpty(this.bidders)) {
                params.put("bidder", new JSONArray(this.bidders));
            }
            // Device info and extras are added last, so any earlier exception skips both.
            AdRequestHelper.putDeviceInfo(this.context, params);
            AdRequestHelper.putExtras(params, this.extras);
        } catch (JSONException e) {
            Logger.warn("Mads.AdRequest", "#createParams jsonException :" + e.getMessage());
        } catch (Exception e) {
            Logger.error("Mads.AdRequest", e);
        }
        // Serialized even when building stopped part way.
        String postData = params.toString();
        String url = HostProvider.getAdUrl();
        // The URL is split into the address that is posted to and an optional host name, which is
        // sent as an explicit Host header when non-empty.
        Pair<String, String> host = AdSettings.parseUrlHost(url);
        if (!TextUtils.isEmpty((CharSequence) host.second)) {
            map.put("Host", (String) host.second);
        }
        String requestUrl = (String) host.first;
        Logger.debug("Mads.AdRequest", "#LoadAdData postData:" + postData);
        if (!AdSettings.useTestServers(this.context)) {
            // outside test servers the payload is sent encoded
            JSONObject encoded = new JSONObject();
            try {
                // The config chooses between byte-encoding the hashed bytes and string-encoding
                // directly; a failure is logged and leaves the wrapper empty, so the text of an
                // empty JSON object is sent.
                encoded.put("", AdConfig.useByteEncoding() ? ByteEncoder.encode(HashEncoder.encodeToBytes(postData)) : HashEncoder.encodeToString(postData));
            } catch (Exception e) {
                android.support.v4.media.c_2.i(e, new StringBuilder("#syncLoadAd jsonObject error:"), "Mads.AdRequest");
            }
            postData = encoded.toString();
        }
        if (TextUtils.isEmpty(postData)) {
            if (null != adListener) {
                adListener.onError("BUILD", "post data is null");
            }
            return null;
        }
        HttpResult httpResponse;
        try {
            // Posts to the address taken from the parsed pair, not to the original URL.
            httpResponse = postWithRetry((String) host.first, map, postData);
        } catch (IOException e) {
            Logger.warn("Mads.AdRequest", "#LoadAdData error : " + e.getMessage());
            if (null != adListener) {
                adListener.onError("Network", e.getMessage());
            }
            return null;
        }
        // Any status other than 200 is reported as a Server error that includes the code.
        if (httpResponse.statusCode != 200) {
            if (null == adListener) {
                return null;
            }
            adListener.onError("Server", "error status code, code =" + httpResponse.statusCode);
            return null;
        }
        String body = httpResponse.content;
        if (TextUtils.isEmpty(body)) {
            if (null != adListener) {
                adListener.onError("Server", "response content is null");
            }
            // An empty body, like a reply without ads, removes the host kept for the original URL
            // from the DNS fallback manager before returning null.
            DnsFallbackManager.removeUrlHost(url);
            return null;
        }
        try {
            // Only the presence of the ads key is checked; a body that fails to parse as JSON is
            // logged and still falls through to success.
            if (!new JSONObject(body).has("ads")) {
                Logger.debug("Mads.AdRequest", "#LoadAdData bad response.");
                if (null != adListener) {
                    adListener.onError("Server", "bad response");
                }
                DnsFallbackManager.removeUrlHost(url);
                return null;
            }
        } catch (JSONException e) {
            Logger.error("Mads.AdRequest", e);
        }
        Logger.debug("Mads.AdRequest", "#LoadAdData success.  " + body);
        if (null != adListener) {
            // The listener receives the raw body, the same string this method returns.
            adListener.onSuccess(body);
        }
        return body;
    }

    /**
     * Tries the post up to retry_count times, read from the mads_config common parameter and
     * defaulting to 2; the limit is re-read before every attempt. With the default, a first
     * IOException leads to a pause and a second try, and a second failure pauses and then throws
     * that exception. A limit of 0 or less throws an empty IOException before any attempt.
     */
    public final HttpResult postWithRetry(String url, Map<String, String> map, String postData) throws IOException {
        int retryCount = 0;
        IOException lastException = new IOException();
        while (true) {
            String commonParam = AdRequestHelper.getCommonParam(AppContext.context, "mads_config");
            int maxRetries = 2;
            if (!TextUtils.isEmpty(commonParam)) {
                try {
                    maxRetries = new JSONObject(commonParam).optInt("retry_count", 2);
                } catch (Exception e) {
                    Logger.error("MadsConfig", e);
                }
            }
            if (retryCount >= maxRetries) {
                throw lastException;
            }
            try {
                // Returns on the first response of any status; only IOException leads to a retry,
                // and other exceptions propagate to loadAd's caller.
                return AdRequestHelper.postRequest("get_ad", url, map, postData.getBytes(), this.connectTimeout, this.readTimeout);
            } catch (IOException exception) {
                retryCount++;
                Logger.warn("Mads.AdRequest", "#doRetryPost(): URL: " + url + ", Retry count:" + retryCount + " and exception:" + exception);
                lastException = exception;
                try {
                    // Waits a random time from zero up to, but not including, the retry interval;
                    // nextInt throws for an interval that is not positive, and the catch swallows
                    // that so the loop goes on without a pause.
                    Thread.sleep(new Random(System.currentTimeMillis()).nextInt(AdConfig.getRetryInterval()));
                } catch (Exception e) {
                    Logger.warn("Mads.AdRequest", "#doRetryPost(): URL: " + url + ", Retry count:" + retryCount + " and exception:" + lastException);
                }
            }
        }
    }

    /**
     * Produces one placement object per id, in list order. Loads other than advance and cache-ad
     * ask for adCount ads each; those two load types instead ask for offline and cache counts
     * chosen by each placement's strategy string.
     */
    public final JSONArray buildPlacements() throws JSONException {
        JSONArray placements = new JSONArray();
        if (loadType != LoadType.ADVANCE.getValue() && loadType != LoadType.CACHEAD.getValue()) {
            for (String place : posIds) {
                JSONObject placement = new JSONObject();
                try {
                    // A non-numeric id throws NumberFormatException, which this JSONException
                    // catch does not handle, so it leaves buildPlacements and ends body building
                    // in loadAd.
                    placement.put("pos_id", Integer.valueOf(place));
                    placement.put("ad_count", adCount);
                    // The offline count is added only for normal loads outside new cache mode.
                    if (loadType == LoadType.NORMAL.getValue() && !AdConfig.isNewCacheMode(context)) {
                        placement.put("ad_offline_count", AdConfig.getOfflineCount(loadType));
                    }
                    placement.put("support_video", true);
                    placement.put("load_type", loadType);
                } catch (JSONException e) {
                    Logger.warn("Mads.AdRequest", "#createPlacementInfo error :" + e.getMessage());
                }
                placements.put(placement);
            }
        } else {
            for (String place : posIds) {
                JSONObject placement = new JSONObject();
                placement.put("pos_id", Integer.valueOf(place));
                // With a strategy map the placement gets strategy-based counts and no ad_count
                // unless the block throws; with a null map it asks for adCount.
                if (strategyMap != null) {
                    String strategyStr = "";
                    try {
                        // A linear scan takes the value of the first entry whose key's string form
                        // equals the id; with no match the strategy stays empty and neither count
                        // is added.
                        Iterator<? extends Map.Entry<?, ?>> it = strategyMap.entrySet().iterator();
                        while (true) {
                            if (it.hasNext()) {
                                Map.Entry<?, ?> next = it.next();
                                if (place.equals(next.getKey().toString())) {
                                    strategyStr = next.getValue().toString();
                                    break;
                                }
                            } else {
                                break;
                            }
                        }
                        // A strategy may contain both markers and then gets both counts. The
                        // offline count defaults to 5 and is replaced by ad_advance_info only when
                        // that parses and has the key.
                        if (strategyStr.contains(StrategyType.OFFLINE.getValue())) {
                            String commonParam = AdRequestHelper.getCommonParam(AppContext.context, "ad_advance_info");
                            int offlineCount = 5;
                            if (!TextUtils.isEmpty(commonParam)) {
                                try {
                                    JSONObject advanceInfo = new JSONObject(commonParam);
                                    if (advanceInfo.has("ad_offline_count")) {
                                        offlineCount = advanceInfo.getInt("ad_offline_count");
                                    }
                                } catch (Exception e) {
                                    Logger.error("MadsConfig", e);
                                }
                            }
                            placement.put("ad_offline_count", offlineCount);
                        }
                        if (strategyStr.contains(StrategyType.CACHE.getValue())) {
                            // The cache count defaults to 6 under the same override rule.
                            int cacheCount = 6;
                            String commonParam2 = AdRequestHelper.getCommonParam(AppContext.context, "ad_advance_info");
                            if (!TextUtils.isEmpty(commonParam2)) {
                                try {
                                    JSONObject advanceInfo = new JSONObject(commonParam2);
                                    if (advanceInfo.has("ad_cache_count")) {
                                        cacheCount = advanceInfo.getInt("ad_cache_count");
                                    }
                                } catch (Exception e) {
                                    Logger.error("MadsConfig", e);
                                }
                            }
                            placement.put("ad_cache_count", cacheCount);
                        }
                    } catch (Exception e) {
                        // Any failure while reading strategies falls back to asking for adCount;
                        // counts already put into the placement stay.
                        placement.put("ad_count", adCount);
                    }
                } else {
                    placement.put("ad_count", adCount);
                }
                placement.put("support_video", true);
                placement.put("load_type", loadType);
                placements.put(placement);
            }
        }
        return placements;
    }

    /**
     * Collects request settings through public fields that callers set directly before passing the
     * builder to the adapter; the timeouts come from the config when the builder is created, and
     * requestId stays null unless set.
     */
    public static final class AdRequestBuilder {
        public final Context context;
        public final List<String> posIds;
        public OrderedMap<String> strategyMap = new OrderedMap<>();
        public int loadType = LoadType.NORMAL.getValue();
        public int adCount = 1;
        public int connectTimeout = AdConfig.getConnectTimeout();
        public int readTimeout = AdConfig.getReadTimeout();
        public String requestId;
        public String bidders;
        public Map<String, String> extras;
        public int adType;
        public String adSize;
        public Map<String, String> extraParams;

        /**
         * Single-placement form with an immutable list and the default empty strategy map, so
         * advance loads get neither strategy counts nor ad_count.
         */
        public AdRequestBuilder(Context context, String posId) {
            this.context = context;
            this.posIds = Collections.singletonList(posId);
        }

        /**
         * Multi-placement form; the given map replaces the default and may be null, which makes
         * advance loads ask for adCount instead.
         */
        public AdRequestBuilder(Context context, List<String> list, OrderedMap<String> arrayMap) {
            this.context = context;
            this.posIds = list;
            this.strategyMap = arrayMap;
        }

    }
}
