package ads.worker;

import android.net.Uri;
import android.text.TextUtils;

import com.brivatix.utils.UserAgentUtil;

import org.json.JSONArray;
import org.json.JSONObject;

import java.net.HttpURLConnection;
import java.net.URL;
import java.util.ArrayList;
import java.util.List;

import ad.sdk.support.AppContext;
import app.report2.AdRecordStore;
import logging.Logger;
import model.AdItem;
import records.AdRecord;
import san.action.ActionType;
import san.event.EventType;
import task.MainTask;
import task.TaskExecutor;

/** Sends ad tracking urls (show/click/effect pings) and creates the CPI ad records kept in AdRecordStore. */
public final class ActionTracker {
    private static final String TAG = "AD.ActionTracker";
    public static int sIndex = 1;
    public static int sCounter;

    /** One GET of a tracking url; true when the server answered 2xx/3xx. */
    public static boolean sendPing(String url, String userAgent, EventType type, int attempt, int maxAttempts, String adId) {
        if (TextUtils.isEmpty(url)) {
            return false;
        }
        HttpURLConnection conn = null;
        try {
            conn = (HttpURLConnection) new URL(url).openConnection();
            conn.setConnectTimeout(10000);
            conn.setReadTimeout(10000);
            conn.setInstanceFollowRedirects(true);
            if (!TextUtils.isEmpty(userAgent)) {
                conn.setRequestProperty("User-Agent", userAgent);
            }
            int code = conn.getResponseCode();
            Logger.d(TAG, type + " ping " + adId + " (" + (attempt + 1) + "/" + maxAttempts + ") " + code + " " + url);
            return code >= 200 && code < 400;
        } catch (Exception e) {
            Logger.d(TAG, type + " ping failed " + url + ": " + e);
            return false;
        } finally {
            if (conn != null) {
                conn.disconnect();
            }
        }
    }

    public static boolean reportUrl(String url, String userAgent, EventType type, String source) {
        return sendPing(url, userAgent, type, 0, 1, source);
    }

    public static void report(String url, String adInfo, ActionType type, String appKey) {
        sendPing(url, UserAgentUtil.getUserAgent(), type == ActionType.VIDEO ? EventType.VIDEO : EventType.CLICK, 0, 1, appKey);
    }

    /** Sends the record's action-track urls (a JSON array or one url) with {EFFECT_TYPE} set to the effect code. */
    public static void report(String actionTrack, String adId, String pkg, int effectType) {
        if (TextUtils.isEmpty(actionTrack)) {
            return;
        }
        final List<String> urls = new ArrayList<>();
        try {
            JSONArray array = new JSONArray(actionTrack);
            for (int i = 0; i < array.length(); i++) {
                urls.add(array.optString(i).replace("{EFFECT_TYPE}", String.valueOf(effectType)));
            }
        } catch (Exception e) {
            urls.add(actionTrack.replace("{EFFECT_TYPE}", String.valueOf(effectType)));
        }
        sendAll(urls, EventType.CPI_EFFECT, adId);
    }

    private static void sendAll(final List<String> urls, final EventType type, final String source) {
        final String userAgent = UserAgentUtil.getUserAgent();
        TaskExecutor.getInstance().submit(new MainTask("Report.Urls") {
            @Override
            public final void execute() {
                for (String url : urls) {
                    reportUrl(url, userAgent, type, source);
                }
            }
        }, 2);
    }

    /** Records the click result url (market url: the CPI record with its referrer). */
    public static void track(AdItem ad, String resultUrl) {
        if (ad == null || TextUtils.isEmpty(resultUrl)) {
            return;
        }
        TaskExecutor.getInstance().submit(new ClickReportTask("ActionTracker.track", ad, resultUrl, "ad"), 2);
    }

    public static void reportClick(AdItem ad, List<String> urls) {
        if (urls == null || urls.isEmpty()) {
            return;
        }
        sendAll(urls, EventType.CLICK, ad.getAdId());
    }

    public static List<String> getSubItems(AdItem ad) {
        List<String> ids = new ArrayList<>();
        JSONArray items = ad.json.optJSONArray("sub_items");
        for (int i = 0; items != null && i < items.length(); i++) {
            JSONObject item = items.optJSONObject(i);
            ids.add(item != null ? item.optString("id") : items.optString(i));
        }
        return ids;
    }

    private static String packageOf(AdItem ad) {
        return ad.getAppInfo() == null ? "" : ad.getAppInfo().getPackageName();
    }

    /** True when the CPI record of this ad is already stored. */
    public static boolean isCached(AdItem ad) {
        return AdRecordStore.getInstance(AppContext.context).findRecord(ad.getAdId(), packageOf(ad)) != null;
    }

    /** True when a click of this ad's asset is already in the click table. */
    public static boolean isClickReported(AdItem ad) {
        if (ad.getAsset() == null) {
            return false;
        }
        return AdRecordStore.getInstance(AppContext.context).hasClick(ad.getAdId(), ad.getAsset().getId());
    }

    /** Host of a tracking url, for the stats. */
    public static String lookup(String url) {
        try {
            String host = Uri.parse(url).getHost();
            return host == null ? "" : host;
        } catch (Exception e) {
            return "";
        }
    }

    public static AdRecord createRecord(AdItem ad, String pkg, String referrer, String portal) {
        AdRecord record = new AdRecord();
        record.placementId = ad.getPlacementId();
        record.adId = ad.getAdId();
        record.did = ad.getDid();
        record.pid = ad.getPid();
        record.creativeId = ad.getCreativeId();
        record.adnet = ad.getAdNetwork() == null ? "" : String.valueOf(ad.getAdNetwork().id);
        record.sourceType = ad.getSourceName();
        record.cpiParam = ad.getCpiParam();
        record.formatId = String.valueOf(ad.getFormatId());
        record.packageName = TextUtils.isEmpty(pkg) ? packageOf(ad) : pkg;
        if (ad.getCpi() != null) {
            record.urls.addAll(ad.getCpi().getClickUrls());
        }
        JSONObject extras = new JSONObject();
        try {
            extras.put("referrer", referrer == null ? "" : referrer);
            extras.put("portal_key", portal == null ? "" : portal);
            extras.put("ad_cache", ad.getAdCache());
            extras.put("sourcetype", ad.getSourceName());
            extras.put("deepLinkUrl", ad.getDeepLink() == null ? "" : ad.getDeepLink());
        } catch (Exception ignored) {
        }
        record.extras = extras.toString();
        return record;
    }

    /** Reports that an ad unit was read (loaded) by the app; false when offline, so the caller keeps it to count. */
    public static boolean track(String adUnitId, String id, san.bp.getMinIntervalToStart loadType, String tag) {
        if (!monitor.NetworkMonitor.isConnected()) {
            return false;
        }
        java.util.HashMap<String, String> info = new java.util.HashMap<>();
        info.put("ad_unit", adUnitId);
        info.put("id", id);
        info.put("load_type", String.valueOf(loadType));
        info.put("tag", tag);
        ad.stats.MadsStats.onEvent(AppContext.context, "AD_ActiveRead", info);
        return true;
    }
}
