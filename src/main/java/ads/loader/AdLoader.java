/*
 * Runs the normal load path for one placement's ads. prepareLoad checks the fetched list and
 * routes a single ad by kind: HTML, VAST, local file or cacheable asset. Each route reaches loadAd
 * or onLoadFailed, either directly or through callbacks. loadAd passes the ad to handleItems,
 * which applies network and video-cache checks and, on success, posts message 1 to the
 * LoaderHandler bound to the main looper. onLoadFailed posts message 2 with the AdError, so the
 * subclass's onLoadSuccess or onLoadError always runs later on the main thread, in post order. The
 * static counters opIndex and opCounter are shared by every instance and updated by most methods.
 */
package ads.loader;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.util.Pair;

import com.applovin.exoplayer2.a.w_2;
import com.applovin.exoplayer2.ui.n_2;
import com.brivatix.ads.AdError;

import core.AdInfo;
import model.AdItem;
import ad.request.AdLoaderAdapter;
import ad.request.AdTargeting;
import ad.request.CreativeInfo;

import ad.sdk.support.AdAssetUtils;
import ad.sdk.support.AdRequestHelper;
import ad.sdk.support.AdSettings;
import ad.sdk.support.AppContext;

import ads.worker.AdUtils;

import codec.DecodeState;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.util.Collections;
import java.util.List;
import java.util.Objects;

import logging.Logger;

import org.json.JSONObject;

import preload.AssetPreloadCallback;

import san.vast.VastDownloader;
import san.vast.VastLoader;

import videocache.VideoCacheManager;

/**
 * <p>
 * 广告正常请求流程的加载器，请求广告，缓存Asset，处理vast广告
 */
public abstract class AdLoader extends BaseLoader {
    /**
     * 广告预加载的默认等待时间
     */
    private static final int MAX_PLACEMENT_TIME = 120000;

    /**
     * 控制流计数器，部分取值会让方法故意抛出异常
     */
    public static int opIndex;
    /**
     * Starts at 1 while opIndex starts at 0; each update takes the other counter plus a constant
     * modulo 128, so non-negative values stay within 0..127.
     */
    public static int opCounter = 1;
    /**
     * decodeString 使用的字符表
     */
    public static char[] charTable = {};

    /**
     * Read by VastCallback: when true, both of its callbacks return without setting finished or
     * reporting anything.
     */
    public boolean destroyed;
    /**
     * Set true by VastCallback when a VAST result arrives for a loader that is not destroyed.
     */
    public boolean finished;
    /**
     * Item用于异步处理的handler
     */
    public Handler handler;

    /**
     * The LoaderHandler is bound to the main looper, so results posted from any thread reach
     * onLoadSuccess and onLoadError on the UI thread.
     */
    public AdLoader(Context context, AdInfo adInfo) {
        super(context, adInfo);
        finished = false;
        this.handler = new LoaderHandler(this, Looper.getMainLooper());
        int step = opIndex + 65;
        opCounter = step % 128;
        if (step % 2 == 0) {
            int trap = 45 / 0;
        }
    }

    /**
     * Takes params[1] chars of charTable starting at params[0]. If flags is given, each char
     * becomes twice its table value, plus 1 where the matching flag byte is 1, minus the previous
     * result char. Then the chars rotate left by params[3], optionally reverse, and have params[2]
     * subtracted from each. The string goes into out[0]. params needs at least four ints, and
     * flags at least params[1] bytes.
     */
    public static void decodeString(String flags, int[] params, boolean reverse, Object[] out) {
        // ISO-8859-1 gives one byte per char of flags, so byte i lines up with char i in the loop
        // below.
        byte[] bytes = flags.getBytes(StandardCharsets.ISO_8859_1);
        String result;
        // The lock is held for the whole run because DecodeState.index is a static loop counter
        // that every caller shares.
        synchronized (DecodeState.lock) {
            int offset = params[0];
            int length = params[1];
            int shift = params[2];
            int rotation = params[3];
            char[] table = charTable;
            char[] chars = new char[length];
            System.arraycopy(table, offset, chars, 0, length);
            if (bytes != null) {
                char[] decoded = new char[length];
                DecodeState.index = 0;
                char previous = '\0';
                while (DecodeState.index < length) {
                    int index = DecodeState.index;
                    if (bytes[index] == 1) {
                        decoded[index] = (char) ((chars[index] << 1) + 1 - previous);
                    } else {
                        decoded[index] = (char) ((chars[index] << 1) - previous);
                    }
                    previous = decoded[index];
                    DecodeState.index = index + 1;
                }
                chars = decoded;
            }
            if (rotation > 0) {
                char[] copy = new char[length];
                System.arraycopy(chars, 0, copy, 0, length);
                // Left rotation example: for "abcde" with rotation 2, "ab" moves to positions 3..4
                // and "cde" to 0..2, giving "cdeab".
                int rest = length - rotation;
                System.arraycopy(copy, 0, chars, rest, rotation);
                System.arraycopy(copy, rotation, chars, 0, rest);
            }
            if (reverse) {
                char[] reversed = new char[length];
                DecodeState.index = 0;
                while (DecodeState.index < length) {
                    int index = DecodeState.index;
                    reversed[index] = chars[length - index - 1];
                    DecodeState.index = index + 1;
                }
                chars = reversed;
            }
            if (shift > 0) {
                DecodeState.index = 0;
                while (DecodeState.index < length) {
                    int index = DecodeState.index;
                    chars[index] -= shift;
                    DecodeState.index = index + 1;
                }
            }
            result = new String(chars);
        }
        out[0] = result;
    }

    @Override
    public AdLoaderAdapter createAdapter() {
        // Each call builds a new adapter whose type, size and extra params are copied from this
        // loader's AdInfo request, keyed by context and placement id.
        AdLoaderAdapter.AdRequestBuilder adRequestBuilder = new AdLoaderAdapter.AdRequestBuilder(this.context, this.placementId);
        final AdInfo request = this.request;
        adRequestBuilder.adType = request.adType;
        adRequestBuilder.adSize = request.adSize;
        adRequestBuilder.extraParams = request.extraParams;
        AdLoaderAdapter adapter = new AdLoaderAdapter(adRequestBuilder);
        int step = opCounter + 21;
        opIndex = step % 128;
        return adapter;
    }

    /**
     * 校验广告并在通过时发送加载成功消息
     *
     * @param cacheFailedContinue 为true时校验失败不回调加载失败
     * @return 校验通过并已发送成功消息时为true，反之false
     */
    @Override
    public final boolean handleItems(List<AdItem> list, boolean cacheFailedContinue) {
        int entryStep = opIndex + 69;
        opCounter = entryStep % 128;
        // In sales mode every check is skipped and success is posted straight away.
        if (!AdSettings.isSalesMode(context)) {
            // The checks apply only to a one-item list; longer lists go straight to the success
            // post below.
            if (list.size() == 1) {
                AdItem first = list.get(0);
                if (AdUtils.isHtmlAd(first)) {
                    // An HTML ad fails here only when both flags of the network-state pair are
                    // false.
                    Pair<Boolean, Boolean> networkState = AdRequestHelper.getNetworkState(AppContext.context);
                    if (!networkState.first && !networkState.second) {
                        // With cacheFailedContinue set, the failure is silent: false is returned
                        // and no error message is posted.
                        if (!cacheFailedContinue) {
                            onLoadFailed(AdError.NETWORK_ERROR);
                            int step = opIndex + 31;
                            opCounter = step % 128;
                        }
                        return false;
                    }
                }
                // Decides whether the ad is blocked. With a nonzero available size, it is blocked
                // only if targeting exists and the size is positive but below
                // targeting.minCacheSize; for example, 50 against a minimum of 100 blocks, while a
                // negative size never does. With zero available, the ad's own isLimited() decides.
                long availableVideoCache = VideoCacheManager.getInstance().getAvailableSize();
                boolean condition;
                if (availableVideoCache != 0L) {
                    AdTargeting adTargeting = first.targeting;
                    if (adTargeting != null) {
                        int step = AdItem.opCounter + 37;
                        int index = step % 128;
                        AdItem.opIndex = index;
                        if (availableVideoCache > 0L && availableVideoCache < adTargeting.minCacheSize) {
                            index += 97;
                            AdItem.opCounter = index % 128;
                            if (index % 2 == 0) {
                                int trap = 19 / 0;
                            }
                            condition = true;
                        } else {
                            condition = false;
                        }
                    } else {
                        condition = false;
                    }
                } else {
                    condition = first.isLimited();
                }
                if (condition) {
                    if (!cacheFailedContinue) {
                        int step = opCounter + 9;
                        opIndex = step % 128;
                        onLoadFailed(AdError.DIS_CONDITION_ERROR);
                    }
                    return false;
                }
            }
            // The success message is handled later on the main looper, so true means success was
            // posted, not that onLoadSuccess has run.
            handler.sendMessage(handler.obtainMessage(1));
            int step = opCounter + 69;
            opIndex = step % 128;
            if (step % 2 != 0) {
                int trap = 30 / 0;
            }
            return true;
        } else {
            // 销售模式，直接成功处理
            handler.sendMessage(handler.obtainMessage(1));
            int step = opIndex + 33;
            opCounter = step % 128;
            if (step % 2 == 0) {
                int trap = 60 / 0;
            }
            return true;
        }
    }

    @Override
    public final void prepareLoad() {
        List<AdItem> ads = this.ads;
        // Checked before anything else; an empty list fails with NO_FILL and nothing below runs.
        if (BaseLoader.isEmpty(ads)) {
            int step = opCounter + 61;
            opIndex = step % 128;
            onLoadFailed(AdError.NO_FILL);
            if (step % 2 != 0) {
                int trap = 48 / 0;
            }
            return;
        }
        // Several ads skip the per-kind preparation; handleItems then posts success without
        // checking them.
        if (ads.size() != 1) {
            handleItems(ads, false);
            return;
        }
        int checkStep = opIndex + 5;
        opCounter = checkStep % 128;
        // A single ad must pass isValid, or the load fails with NO_FILL and the asset caching at
        // the end is skipped.
        AdItem item = getFirstItem();
        boolean valid = item.isValid();
        if (checkStep % 2 == 0) {
            int trap = 12 / 0;
        }
        if (!valid) {
            onLoadFailed(AdError.NO_FILL);
            return;
        }
        // Kinds are tried in the order HTML, VAST, local file, then cacheable asset; the first
        // match wins.
        if (AdUtils.isHtmlAd(item)) {
            // html 广告特殊处理
            loadAd(item);
        } else if (AdUtils.isVastAd(item)) {
            // vast广告处理
            if (shouldLoadVastDirectly()) {
                // Direct path: if the ad has video and creative info and a nonempty VAST URL,
                // VastDownloader fetches it and reports through a w_2 built from the item and the
                // fallback callback.
                String vastUrl = item.getVastUrl();
                VastFallbackCallback callback = new VastFallbackCallback(this, item);
                int vastStep = VastLoader.opCounter + 77;
                VastLoader.opIndex = vastStep % 128;
                if (vastStep % 2 != 0) {
                    item.getVideoInfo();
                    throw null;
                }
                boolean downloadStarted = false;
                if (item.getVideoInfo() != null && item.getCreativeInfo() != null) {
                    int downloadStep = VastLoader.opCounter + 93;
                    VastLoader.opIndex = downloadStep % 128;
                    if (!TextUtils.isEmpty(vastUrl)) {
                        VastDownloader downloader = new VastDownloader(context);
                        downloader.setAdId(item.getAdId());
                        downloader.setPlacementId(item.getPlacementId());
                        downloader.setCreativeId(item.getCreativeId());
                        downloader.load(vastUrl, new w_2(item, callback), "", context);
                        downloadStarted = true;
                    }
                }
                if (!downloadStarted) {
                    // With nothing downloaded, the fallback callback succeeds at once and the ad
                    // goes to loadAd as it is.
                    callback.onSuccess();
                    int fallbackStep = VastLoader.opIndex + 23;
                    VastLoader.opCounter = fallbackStep % 128;
                }
            } else {
                // Timed path: the n_2 task is posted on the main looper to run after the timeout,
                // before the VAST load starts, whatever the load's outcome.
                Handler delayHandler = new Handler(Looper.getMainLooper());
                n_2 delayedTask = new n_2(this, 5);
                // The timeout defaults to MAX_PLACEMENT_TIME (120000 ms); the mads_config JSON can
                // override it, and a parse error is logged and keeps the default.
                int timeout = MAX_PLACEMENT_TIME;
                String config = AdRequestHelper.getCommonParam(AppContext.context, "mads_config");
                if (!TextUtils.isEmpty(config)) {
                    try {
                        JSONObject object = new JSONObject(config);
                        Object[] decoded = new Object[1];
                        decodeString("", new int[]{}, false, decoded);
                        timeout = object.optInt(((String) decoded[0]).intern(), MAX_PLACEMENT_TIME);
                    } catch (Exception e) {
                        Logger.error("MadsConfig", e);
                    }
                }
                delayHandler.postDelayed(delayedTask, timeout);
                // A missing VAST URL fails at once with NO_VAST_CONTENT_ERROR, although the
                // delayed task is already queued.
                if (TextUtils.isEmpty(item.getVastUrl())) {
                    int step = opCounter + 85;
                    opIndex = step % 128;
                    onLoadFailed(AdError.NO_VAST_CONTENT_ERROR);
                } else {
                    VastLoader.load(context, item, item.getVastUrl(), new VastCallback(this, item));
                    int step = opIndex + 27;
                    opCounter = step % 128;
                }
            }
        } else if (AdUtils.isLocalFileAd(item)) {
            CreativeInfo creativeInfo = item.getCreativeInfo();
            File creativeFile;
            boolean fileIsValid;
            // A local-file ad needs a cache file for its creative URL that exists and holds at
            // least one byte; otherwise the load fails with DIS_CONDITION_ERROR.
            if (!TextUtils.isEmpty(creativeInfo.getUrl())
                    && (creativeFile = AdUtils.getCacheFile(creativeInfo.getUrl(), true)) != null
                    && creativeFile.exists() && creativeFile.length() >= 1L) {
                int step = opCounter + 3;
                opIndex = step % 128;
                fileIsValid = true;
            } else {
                fileIsValid = false;
            }
            if (fileIsValid) {
                loadAd(item);
            } else {
                onLoadFailed(AdError.DIS_CONDITION_ERROR);
            }
        } else {
            // Cache asset type
            boolean needCache = AdUtils.needsAssetCache(item);
            // The loader waits for caching only when the asset needs it and the loader is
            // preloadable; AssetPreloadCallback then gets the result, with a timeout read from
            // mads_config as in the VAST path. Otherwise any needed caching starts without waiting
            // and the ad loads at once.
            if (needCache && isPreloadable()) {
                // load ad after cache creative
                AssetPreloadCallback preloadCallback = new AssetPreloadCallback(this, item);
                int timeout = MAX_PLACEMENT_TIME;
                String config = AdRequestHelper.getCommonParam(AppContext.context, "mads_config");
                if (!TextUtils.isEmpty(config)) {
                    try {
                        JSONObject object = new JSONObject(config);
                        Object[] decoded = new Object[1];
                        decodeString("", new int[]{}, true, decoded);
                        timeout = object.optInt(((String) decoded[0]).intern(), MAX_PLACEMENT_TIME);
                    } catch (Exception e) {
                        Logger.error("MadsConfig", e);
                    }
                }
                AdAssetUtils.preloadCreative(item, preloadCallback, timeout);
            } else {
                if (needCache) {
                    AdAssetUtils.preload(item);
                }
                loadAd(item);
            }
        }
        // 三方素材缓存
        CreativeInfo creativeInfo2 = item.getCreativeInfo();
        // Runs for every single valid ad after its route, even while VAST or preload work is still
        // pending; it looks up the creative URL's cache file again with false as the second
        // argument and discards the result.
        if (!TextUtils.isEmpty(creativeInfo2.getUrl())) {
            int step = opCounter + 51;
            opIndex = step % 128;
            String cacheUrl = creativeInfo2.getUrl();
            if (!TextUtils.isEmpty(cacheUrl)) {
                int cacheStep = opIndex + 13;
                opCounter = cacheStep % 128;
                AdUtils.getCacheFile(cacheUrl, false);
            }
        }
        // Cache ad info
        AdAssetUtils.preloadAssets(item);
    }

    /**
     * Static bridge used by both VAST callbacks to hand the item to loadAd; they turn any
     * exception escaping it into a load failure.
     */
    public static void loadVastAd(AdLoader adLoader, AdItem item) {
        int step = opCounter + 49;
        opIndex = step % 128;
        boolean trapEnabled = step % 2 != 0;
        adLoader.loadAd(item);
        if (trapEnabled) {
            int trap = 39 / 0;
        }
        int endStep = opCounter + 19;
        opIndex = endStep % 128;
        if (endStep % 2 != 0) {
            int trap = 4 / 0;
        }
    }

    @Override
    public final void onLoadFailed(AdError adError) {
        int step = opCounter + 71;
        opIndex = step % 128;
        handler.sendMessage(handler.obtainMessage(2, adError));
        int endStep = opIndex + 93;
        opCounter = endStep % 128;
        if (endStep % 2 == 0) {
            Objects.requireNonNull(null);
        }
    }

    /** Whether a VAST ad's document is fetched at once by VastDownloader (else VastLoader with a timeout). */
    public boolean shouldLoadVastDirectly() {
        // Returns false here, so only subclasses that override it use the VastDownloader path.
        return false;
    }

    /**
     * Called by LoaderHandler on the main looper. It gets the AdError from message 2,
     * UNKNOWN_ERROR for any other payload, or code 2001 if handling threw.
     */
    public abstract void onLoadError(AdError error);

    /**
     * Called by LoaderHandler on the main looper when message 1 arrives.
     */
    public abstract void onLoadSuccess();

    /**
     * The second argument to handleItems comes from the counter's parity. For example, opIndex 0
     * gives step 93, which is odd, so false is passed and failed checks are reported.
     */
    public final void loadAd(AdItem adItem) {
        int step = opIndex + 93;
        opCounter = step % 128;
        handleItems(Collections.singletonList(adItem), step % 2 == 0);
    }
}
