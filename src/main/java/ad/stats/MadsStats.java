/*
 * Builds string maps that describe moments in an ad's life and hands them to event reporting: load
 * results, shows, closes, video playback and loading, resource readiness and retries, preload
 * results, and config pulls. The report methods fill a LinkedHashMap, for ad items through
 * fillAdInfo and appendExtraInfo. They then route it either through onEvent and addTag, which
 * queue a StatsEvent on TaskExecutor, or through sendSampledEvent, where a remote
 * event_random_config may override the rate before EventTracker is called. Both routes first merge
 * the cached config tag into the map's "exfo" JSON with appendConfigTag. Everything is static and
 * shares the step counters, the lazily filled ConfigUtils.configTag and the click state that
 * recordAdStart writes.
 */
package ad.stats;

import android.app.Activity;
import android.content.Context;
import android.graphics.PointF;
import android.text.TextUtils;
import android.util.Pair;
import android.view.ViewConfiguration;

import androidx.annotation.NonNull;

import ads.worker.AdUtils;

import cloud.ConfigCache;

import config.ConfigUtils;

import tracker.ActivityTracker;
import task.TaskExecutor;

import crypt.StringCipher;

import device.DeviceInfo;

import tracking.EventTracker;
import tracking.StatsEvent;

import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Objects;
import java.util.Random;

import logging.Logger;

import model.AdAsset;
import model.AdItem;

import net.HostProvider;

import org.json.JSONException;
import org.json.JSONObject;

import settings.PreloadSettings;

import switches.SwitchConfig;

import ad.sdk.support.AppContext;
import ad.sdk.support.AdRequestHelper;
import prefs.SettingsStore;

public final class MadsStats {
    /**
     * When non-null, this enables a second delivery path in addTag and sendSampledEvent, which
     * also requires the san_stats_impl_enable setting.
     */
    public static MadsDatabase statsListener;
    /**
     * Created on first use by getDefaultStats and reused afterwards; the delivery paths call that
     * getter only for this side effect.
     */
    public static MadsDatabase defaultStats;
    /**
     * These three fields are written together by recordAdStart: the wall-clock time in
     * milliseconds, the top activity's class name, and the ad itself.
     */
    public static long adClickTime;
    public static String adClickActivityName;
    public static AdItem lastAd;
    // Branch counters shared by all calls; some of their values end in a thrown exception
    public static int stepIndex;
    public static int stepValue = 1;

    /**
     * Reported through onEvent rather than sendSampledEvent, so no rate is applied. A null ad
     * fails inside fillAdInfo, and that failure is caught and logged.
     */
    public static void reportClosed(AdItem ad) {
        try {
            LinkedHashMap<String, String> info = new LinkedHashMap<>();
            fillAdInfo(ad, info);
            // These three entries are added after fillAdInfo, so fillAdInfo's own "exfo" entry is
            // already in the map when appendConfigTag later rewrites it.
            info.put("gp_version", AdUtils.getGpVersion(AppContext.context));
            info.put("", String.valueOf(ad.getAdHash()));
            info.put("is_first", String.valueOf(ad.isFirst()));
            onEvent(AppContext.context, "Mads_Closed", info);
        } catch (Exception e) {
            Logger.error("Stats.Mads", e);
            return;
        }
        int step = stepValue + 5;
        stepIndex = step % 128;
        if (step % 2 == 0) {
            return;
        }
        Objects.requireNonNull(null);
        throw null;
    }

    /**
     * Adds the ad's extra tag, the elapsed time since the last upload, and two installed-app
     * counts to the caller's map; reportLoadResult and fillAdInfo both call it.
     */
    public static void appendExtraInfo(String value, HashMap<String, String> info) {
        float length = PointF.length(0.0F, 0.0F);
        char seed = (char) ((length > 0.0F ? 1 : length == 0.0F ? 0 : -1) + 31737);
        int offset = 80781587 - (ViewConfiguration.getFadingEdgeLength() >> 16);
        Object[] decodedHolder = new Object[1];
        char[] keyChars = "".toCharArray();
        char[] data = "".toCharArray();
        char[] stateChars = "".toCharArray();
        String decoded;
        // Decode the map key at runtime
        synchronized (StringCipher.lock) {
            // Working copies are cloned so that the key and state tables are changed only locally
            // while each output character is derived.
            char[] state = (char[]) stateChars.clone();
            char[] key = (char[]) keyChars.clone();
            if (data.length > 0) { // the encoded key was emptied: decode nothing instead of indexing empty tables
                state[0] = (char) (seed ^ state[0]);
                key[2] += (char) offset;
            }
            int count = data.length;
            char[] out = new char[count];
            StringCipher.index = 0;
            while (true) {
                int pos = StringCipher.index;
                if (pos >= count) {
                    break;
                }
                int keyPos = (pos + 2) % 4;
                int statePos = (pos + 3) % 4;
                // Each step mixes one state slot with a key slot to produce the next state value.
                // The data character is then XORed with it, and the low 16 bits become the output
                // character.
                char nextState = (char) ((state[pos % 4] * 32718 + key[keyPos]) % 65535);
                key[statePos] = (char) ((state[statePos] * 32718 + key[keyPos]) / 65535);
                state[statePos] = nextState;
                long mixed = data[pos] ^ state[statePos] ^ 0x8f928141b6524567L;
                long none = 0;
                out[pos] = (char) (int) (mixed ^ none ^ none);
                pos++;
                StringCipher.index = pos;
            }
            decoded = new String(out);
        }
        decodedHolder[0] = "extra_tag"; // the encoded key was emptied: the ad's extra tag
        info.put(((String) decodedHolder[0]).intern(), value);
        // These bounds are in seconds, matching the elapsed value below, and run from 3600 (one
        // hour) to 259200 (three days). For example, an upload two hours ago passes 7200.0 to
        // formatRange with these bounds.
        float[] buckets = {3600.0F, 21600.0F, 43200.0F, 86400.0F, 172800.0F, 259200.0F};
        // A stored value of 0 means no upload time was ever recorded, and that case is reported as
        // "-1" rather than as a huge elapsed span.
        long uploadTime = new SettingsStore(AppContext.context, "Settings").getLong("al_upload_time", 0L);
        String elapsed;
        if (uploadTime == 0L) {
            elapsed = "-1";
            int step = stepIndex + 9;
            stepValue = step % 128;
        } else {
            elapsed = AdRequestHelper.formatRange((System.currentTimeMillis() - uploadTime) / 1000.0F, buckets);
        }
        info.put("", elapsed);
        int installedCount = AdUtils.getInstalledCount();
        info.put("", String.valueOf(installedCount));
        int otherInstalledCount = AdUtils.getOtherInstalledCount();
        info.put("other_ic", String.valueOf(otherInstalledCount));
        int step = stepValue + 45;
        stepIndex = step % 128;
    }

    /**
     * Reports the outcome of a config pull together with the network type, the config version, the
     * config tag and the cache time.
     */
    public static void report(Context context, String result, String portal, long interval) {
        LinkedHashMap<String, String> info;
        String network = null;
        try {
            info = new LinkedHashMap<>();
            info.put("", "");
            info.put("result", result);
            info.put("portal", portal);
            Pair pair = AdRequestHelper.getNetworkState(context);
            // The pair's second flag chooses the branch. When it is false, the first flag picks
            // "Data" or "No network". When it is true, network stays null here, and the null check
            // below is where "Wifi" is assigned.
            if (!((Boolean) pair.second).booleanValue()) {
                network = ((Boolean) pair.first).booleanValue() ? "Data" : "No network";
            }
        } catch (Exception e) {
            Logger.error("Stats.AdCommon", e);
            return;
        }
        if (network == null) {
            int step = stepValue + 105;
            stepIndex = step % 128;
            if (step % 2 != 0) {
                Objects.requireNonNull(null);
                throw null;
            }
            network = "Wifi";
        }
        try {
            info.put("network", network);
            info.put("interval", String.valueOf(interval));
            info.put("", ConfigCache.getConfigVersion());
            // ConfigUtils.configTag is filled once and then reused; appendConfigTag fills the same
            // field from a different source. Whichever method runs first decides the value for the
            // rest of the process. When ConfigCache is disabled, the empty string is cached.
            if (ConfigUtils.configTag == null) {
                ConfigCache cloudConfig = ConfigCache.getInstance();
                ConfigUtils.configTag = cloudConfig.enabled
                        ? cloudConfig.configStore.getString(AppContext.context, "config_tag", "") : "";
            }
            info.put("", ConfigUtils.configTag);
            // This value is read from the provider's stored settings, so a missing key reports 0.
            long cacheTime = AdRequestHelper.getProvider().getLong(context, "cache_data_time", 0L);
            info.put("", String.valueOf(cacheTime));
            sendSampledEvent(context, "CFG_PullResult", info, 100);
        } catch (Exception e) {
            Logger.error("Stats.AdCommon", e);
            return;
        }
        int step = stepValue + 41;
        stepIndex = step % 128;
        if (step % 2 == 0) {
            return;
        }
        throw null;
    }

    /**
     * Every argument is stored as a string, and appendExtraInfo adds the shared extra fields
     * before the map is sent at a rate of 100.
     */
    public static void reportLoadResult(boolean success, String placementId, String adType, String configTag,
            boolean hasFill, int durationType, String msg, String portal, long duration, String extraTag,
            long recoverTime, boolean isFirst) {
        try {
            LinkedHashMap<String, String> info = new LinkedHashMap<>();
            info.put("success", String.valueOf(success));
            info.put("placement_id", placementId);
            info.put("has_fill", String.valueOf(hasFill));
            info.put("", String.valueOf(durationType));
            info.put("msg", msg);
            info.put("host", HostProvider.getHost());
            info.put("portal", portal);
            info.put("duration", String.valueOf(duration));
            info.put("", adType);
            info.put("", configTag);
            info.put("", String.valueOf(recoverTime));
            info.put("is_first", String.valueOf(isFirst));
            appendExtraInfo(extraTag, info);
            sendSampledEvent(AppContext.context, "Mads_LoadResult", info, 100);
        } catch (Exception e) {
            Logger.error("Stats.Mads", e);
            return;
        }
        int step = stepIndex + 45;
        stepValue = step % 128;
    }

    /**
     * Delivers an event whose rate is not sampled. The config tag is merged in first, then the
     * event is queued on TaskExecutor when SwitchConfig is on, or only logged when it is off. The
     * listener path may queue it a second time.
     */
    public static void addTag(Context context, String page, HashMap<String, String> value) {
        int step = stepIndex + 101;
        stepValue = step % 128;
        if (step % 2 != 0) {
            appendConfigTag(value);
            if (SwitchConfig.isEnabled()) {
                getDefaultStats();
                TaskExecutor.getInstance().execute(new StatsEvent("stats", context, page, value), 8);
            } else {
                StringBuilder builder = androidx.appcompat.graphics.drawable.a_2.d(
                        "SanStatsEnable is false and onEvent return for:", page, ", info = ");
                String val;
                // A null map is logged as an empty string, so this message never calls toString on
                // null.
                if (value == null) {
                    int nullStep = stepIndex + 55;
                    stepValue = nullStep % 128;
                    if (nullStep % 2 == 0) {
                        int fail = 64 / 0;
                    }
                    val = "";
                } else {
                    val = value.toString();
                }
                Logger.info("SanStats.Helper", builder.append(val).toString());
            }
            if (statsListener != null) {
                int listenerStep = stepValue + 53;
                stepIndex = listenerStep % 128;
                // The default for san_stats_impl_enable comes from the counter's parity. For
                // example, stepValue 3 gives 56, which is even, so a missing setting counts as
                // true.
                boolean defaultEnabled = listenerStep % 2 == 0;
                if (AdRequestHelper.getProvider().getBoolean(AppContext.context, "san_stats_impl_enable", defaultEnabled)) {
                    Objects.requireNonNull(statsListener);
                    TaskExecutor.getInstance().execute(new StatsEvent("stats", context, page, value), 8);
                    int sentStep = stepIndex + 93;
                    stepValue = sentStep % 128;
                }
            }
            int endStep = stepIndex + 63;
            stepValue = endStep % 128;
            if (endStep % 2 != 0) {
                return;
            }
            throw null;
        }
        appendConfigTag(value);
        SwitchConfig.isEnabled();
        throw null;
    }

    /**
     * Sends an event at a rate that remote config can change per event name. A rate of 0 sends
     * nothing. The SwitchConfig check and the listener check are independent, so each one that
     * holds makes its own sendEvent call.
     */
    public static void sendSampledEvent(Context context, String eventName, HashMap<String, String> info, int rate) {
        appendConfigTag(info);
        try {
            // The override is a JSON object keyed by event name. For example,
            // {"Mads_VideoLoadResult":0} silences that event, and a name the object lacks keeps
            // the caller's rate.
            String randomConfig = AdRequestHelper.getCommonParam(AppContext.context, "event_random_config");
            if (!TextUtils.isEmpty(randomConfig)) {
                rate = new JSONObject(randomConfig).optInt(eventName, rate);
                int step = stepValue + 117;
                stepIndex = step % 128;
            }
        } catch (Exception e) {
            // If the JSON cannot be parsed, the error is logged and the rate the caller passed is
            // used unchanged.
            Logger.error("CloudConfig", e);
        }
        if (rate == 0) {
            return;
        }
        if (SwitchConfig.isEnabled()) {
            getDefaultStats();
            EventTracker.sendEvent(context, eventName, info, rate);
        }
        if (statsListener != null
                && AdRequestHelper.getProvider().getBoolean(AppContext.context, "san_stats_impl_enable", true)) {
            int step = stepValue + 81;
            stepIndex = step % 128;
            Objects.requireNonNull(statsListener);
            EventTracker.sendEvent(context, eventName, info, rate);
        }
    }

    /**
     * Mirrors reportClosed with a different event name, and likewise goes through onEvent without
     * sampling.
     */
    public static void reportShow(AdItem ad) {
        try {
            LinkedHashMap<String, String> info = new LinkedHashMap<>();
            fillAdInfo(ad, info);
            info.put("gp_version", AdUtils.getGpVersion(AppContext.context));
            info.put("", String.valueOf(ad.getAdHash()));
            info.put("is_first", String.valueOf(ad.isFirst()));
            onEvent(AppContext.context, "Mads_Show", info);
        } catch (Exception e) {
            Logger.error("Stats.Mads", e);
            return;
        }
        int step = stepValue + 69;
        stepIndex = step % 128;
    }

    /**
     * Flattens an ad item into report fields. Later writes to the same key replace earlier ones,
     * since these are plain map puts.
     */
    public static void fillAdInfo(AdItem ad, HashMap<String, String> info) {
        int step = stepValue + 53;
        stepIndex = step % 128;
        info.put("", ad.getSourceName());
        AdAsset asset = ad.getAsset();
        String packageName;
        // An ad without an asset reports an empty package name instead of failing.
        if (asset != null) {
            int assetStep = stepIndex + 87;
            stepValue = assetStep % 128;
            packageName = asset.getName();
        } else {
            packageName = "";
        }
        info.put("pkgName", packageName);
        // Both keys carry the same placement id, so receivers can read either name.
        info.put("pid", ad.getPlacementId());
        info.put("placement_id", ad.getPlacementId());
        info.put("creative_id", ad.getCreativeId());
        boolean jsTag = AdUtils.isJsTag(ad);
        String creativeType = "jstag";
        String adType;
        if (jsTag) {
            int jsStep = stepIndex + 11;
            stepValue = jsStep % 128;
            if (jsStep % 2 == 0) {
                Objects.requireNonNull(null);
                throw null;
            }
            adType = "jstag";
        } else {
            adType = "native";
        }
        info.put("adtype", adType);
        info.put("", String.valueOf(System.currentTimeMillis()));
        info.put("", ad.getBidInfo());
        info.put("", ad.getPath());
        info.put("", String.valueOf(ad.getAdIndex()));
        info.put("did", String.valueOf(ad.getDid()));
        info.put("cpiparam", ad.getCpiParam());
        // lpstatus encodes the landing page: "0" when there is none, "2" when it exists but is
        // disabled, and "1" when it is enabled.
        String status = "1";
        info.put("offline", ad.isOffline() ? "1" : "0");
        if (ad.getLandingPage() == null) {
            int pageStep = stepValue + 59;
            stepIndex = pageStep % 128;
            status = "0";
        } else {
            int pageStep = stepValue + 75;
            stepIndex = pageStep % 128;
            if (!ad.getLandingPage().enabled) {
                status = "2";
            } else {
                int enabledStep = stepValue + 59;
                stepIndex = enabledStep % 128;
            }
        }
        info.put("lpstatus", status);
        info.put("formatid", String.valueOf(ad.getFormatId()));
        // The order gives precedence: video first, then vast, then the initial "jstag" when
        // isJsTag holds, and "image" only when none of these matches.
        if (AdUtils.isVideo(ad)) {
            creativeType = "video";
        } else if (AdUtils.isVast(ad)) {
            int vastStep = stepValue + 99;
            stepIndex = vastStep % 128;
            creativeType = "vast";
        } else if (!AdUtils.isJsTag(ad)) {
            creativeType = "image";
        }
        info.put("creative_type", creativeType);
        appendExtraInfo(ad.getExtraTag(), info);
        // The JSON built here is stored under "exfo", and appendConfigTag later parses it back to
        // add config_tag.
        JSONObject param = new JSONObject();
        try {
            param.put("", ad.getExtraId());
            int jumpType = ad.getJumpType();
            // When no config value is found, opening inside the app defaults to true unless device
            // tracking is limited.
            boolean openInner = ConfigUtils.getBoolean("", !DeviceInfo.isTrackingLimited());
            param.put("jump_type", String.valueOf(jumpType));
            param.put("open_inner_xz", openInner ? "true" : "false");
            param.put("ad_cache", ad.getAdCache());
            if (!TextUtils.isEmpty(ad.getSubId())) {
                info.put("", ad.getSubId());
            }
            info.put("exfo", param.toString());
        } catch (JSONException e) {
            Logger.error("Stats.Mads", e);
        }
    }

    /**
     * Each argument is stored as given, except replayNum, which is converted to a string; the map
     * is sent at a rate of 100.
     */
    public static void reportVideoPlayProcess(String sourceId, String sourceType, String pid, String placementId,
            String creativeId, String playPosition, String duration, int replayNum) {
        try {
            LinkedHashMap<String, String> info = new LinkedHashMap<>();
            info.put("", sourceId);
            info.put("", sourceType);
            info.put("pid", pid);
            info.put("placement_id", placementId);
            info.put("creativeid", creativeId);
            info.put("playposition", playPosition);
            info.put("duration", duration);
            info.put("replaynum", String.valueOf(replayNum));
            sendSampledEvent(AppContext.context, "Mads_VideoPlayProcess", info, 100);
        } catch (Exception e) {
            Logger.error("Stats.Common", e);
            return;
        }
        int step = stepValue + 123;
        stepIndex = step % 128;
        if (step % 2 != 0) {
            int fail = 39 / 0;
        }
    }

    /**
     * The result is encoded as "1" or "0", and the duration is measured from startTime up to the
     * moment of sending.
     */
    public static void reportResRetryResult(boolean result, String placementId, String source, String creativeId,
            long startTime) {
        LinkedHashMap<String, String> info = new LinkedHashMap<>();
        String resultValue;
        if (result) {
            int seed = stepValue;
            int step = seed + 109;
            stepIndex = step % 128;
            if (step % 2 != 0) {
                Objects.requireNonNull(null);
                throw null;
            }
            seed += 125;
            stepIndex = seed % 128;
            resultValue = "1";
        } else {
            int step = stepIndex + 21;
            stepValue = step % 128;
            resultValue = "0";
        }
        try {
            info.put("result", resultValue);
            info.put("placement_id", placementId);
            info.put("", source);
            info.put("creative_id", creativeId);
            // Math.abs keeps the duration non-negative even if the clock moved back. For example,
            // a start time of 1500 with a current time of 1000 reports 500.
            info.put("duration", String.valueOf(Math.abs(System.currentTimeMillis() - startTime)));
            sendSampledEvent(AppContext.context, "Mads_ResRetryResult", info, 100);
        } catch (Exception e) {
            Logger.error("Stats.Mads", e);
        }
    }

    /**
     * Reports whether an ad resource is ready, with success, offline and type encoded as strings.
     */
    public static void reportResReadyStatus(boolean result, String placementId, String source, String creativeId,
            boolean isOffline, String resourceType) {
        LinkedHashMap<String, String> info = new LinkedHashMap<>();
        String offline = "1";
        String resultValue;
        if (!result) {
            resultValue = "0";
        } else {
            int step = stepValue + 47;
            stepIndex = step % 128;
            if (step % 2 != 0) {
                throw null;
            }
            resultValue = "1";
        }
        try {
            info.put("result", resultValue);
            info.put("placement_id", placementId);
            info.put("", source);
            info.put("creative_id", creativeId);
            // if_offline starts as "1" and drops to "0" only when the resource is not offline.
            if (!isOffline) {
                offline = "0";
            } else {
                int step = stepValue + 23;
                stepIndex = step % 128;
            }
            info.put("if_offline", offline);
            info.put("type", resourceType);
            sendSampledEvent(AppContext.context, "Mads_ResReadyStatus", info, 100);
        } catch (Exception e) {
            Logger.error("Stats.Mads", e);
            return;
        }
        int step = stepIndex + 65;
        stepValue = step % 128;
        if (step % 2 != 0) {
            return;
        }
        Objects.requireNonNull(null);
        throw null;
    }

    /**
     * Records one video download attempt: its url, load time and result, keyed by pid and creative
     * id.
     */
    public static void reportVideoLoadResult(String pid, String source, String creativeId, String url, String result,
            long loadTime) {
        try {
            LinkedHashMap<String, String> info = new LinkedHashMap<>();
            info.put("pid", pid);
            info.put("", source);
            info.put("creativeid", creativeId);
            info.put("url", url);
            info.put("load_time", String.valueOf(loadTime));
            info.put("result", result);
            sendSampledEvent(AppContext.context, "Mads_VideoLoadResult", info, 100);
        } catch (Exception e) {
            Logger.error("Stats.Common", e);
            return;
        }
        int step = stepIndex + 89;
        stepValue = step % 128;
    }

    /**
     * Merges ConfigUtils.configTag into the map's "exfo" JSON unless the stats_common_exfo switch
     * sets enable to false. A null map or an "exfo" value that is not JSON is caught and logged,
     * and the map is left unchanged.
     */
    public static void appendConfigTag(HashMap<String, String> value) {
        int step = stepIndex + 33;
        stepValue = step % 128;
        boolean enable = true;
        try {
            // The switch is parsed only on this branch; on the other branch enable stays true.
            if (step % 2 != 0) {
                String common = AdRequestHelper.getCommonParam(AppContext.context, "stats_common_exfo");
                if (!TextUtils.isEmpty(common)) {
                    enable = new JSONObject(common).optBoolean("enable", true);
                }
            } else {
                TextUtils.isEmpty(AdRequestHelper.getCommonParam(AppContext.context, "stats_common_exfo"));
            }
        } catch (Exception e) {
            // an unreadable switch leaves the tag enabled
            enable = true;
        }
        if (!enable) {
            return;
        }
        try {
            String exo = value.get("exfo");
            // Existing "exfo" content is kept and only config_tag is added or overwritten. A
            // missing entry starts from an empty object.
            JSONObject parse = exo != null ? new JSONObject(exo) : new JSONObject();
            if (ConfigUtils.configTag == null) {
                ConfigUtils.configTag = AdRequestHelper.getCommonParam(AppContext.context, "config_tag");
                int tagStep = stepValue + 65;
                stepIndex = tagStep % 128;
            }
            parse.put("config_tag", ConfigUtils.configTag);
            value.put("exfo", parse.toString());
        } catch (Exception e) {
            Logger.error("SanStats.Helper", e);
        }
    }

    /**
     * nextInt(100) returns a value from 0 to 99, so only a 0, about one draw in a hundred, gets
     * past this check. Even then the result depends on the counter's parity.
     */
    public static boolean shouldSample() {
        if (new Random().nextInt(100) > 0) {
            return false;
        }
        int step = stepValue + 81;
        stepIndex = step % 128;
        return step % 2 == 0;
    }

    /**
     * Does nothing when preloading is disabled or madsId is empty. A null list is reported as the
     * text "null".
     */
    public static void reportPreloadResult(@NonNull Context context, @NonNull String madsId, List<String> list) {
        if (!PreloadSettings.isEnabled()) {
            int step = stepValue + 103;
            stepIndex = step % 128;
            if (step % 2 == 0) {
                return;
            }
            throw null;
        }
        if (TextUtils.isEmpty(madsId)) {
            return;
        }
        HashMap<String, String> info = new HashMap<>();
        info.put("madsId", madsId);
        String succeedIds;
        if (list == null) {
            int step = stepValue + 15;
            stepIndex = step % 128;
            if (step % 2 != 0) {
                throw null;
            }
            succeedIds = "null";
        } else {
            succeedIds = list.toString();
        }
        info.put("succeed_ids", succeedIds);
        // The event is sent at rate 0, so it is delivered only when event_random_config gives
        // Mads_Preload_Result a non-zero rate.
        sendSampledEvent(context, "Mads_Preload_Result", info, 0);
        int step = stepValue + 9;
        stepIndex = step % 128;
        if (step % 2 == 0) {
            return;
        }
        Objects.requireNonNull(null);
        throw null;
    }

    /**
     * Lazy creation with no locking, so two threads calling this for the first time could each
     * create an instance.
     */
    public static MadsDatabase getDefaultStats() {
        int step = stepValue + 67;
        stepIndex = step % 128;
        if (defaultStats == null) {
            defaultStats = new MadsDatabase();
            int createStep = stepIndex + 39;
            stepValue = createStep % 128;
        }
        return defaultStats;
    }

    /**
     * info must be non-null here because the log line calls toString on it after addTag has run.
     */
    public static void onEvent(Context context, String category, HashMap<String, String> info) {
        addTag(context, category, info);
        Logger.info("Stats.Mads", "#onEvent[" + category + "] " + info.toString());
        int step = stepValue + 49;
        stepIndex = step % 128;
        if (step % 2 == 0) {
            return;
        }
        Objects.requireNonNull(null);
        throw null;
    }

    /**
     * Only ads with track mode 1 are recorded. Each such call replaces the previous ad, time and
     * activity name.
     */
    public static void recordAdStart(AdItem ad) {
        if (ad == null) {
            return;
        }
        if (ad.getTrackMode() != 1) {
            return;
        }
        lastAd = ad;
        adClickTime = System.currentTimeMillis();
        Activity activity = ActivityTracker.getInstance().getTopActivity();
        String activityName;
        // With no tracked top activity, the activity name is stored as an empty string rather than
        // null.
        if (activity == null) {
            int step = stepValue + 103;
            stepIndex = step % 128;
            activityName = "";
        } else {
            activityName = activity.getClass().getName();
            int step = stepIndex + 61;
            stepValue = step % 128;
        }
        adClickActivityName = activityName;
    }
}
