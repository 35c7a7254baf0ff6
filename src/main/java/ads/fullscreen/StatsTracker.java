/*
 * Combines three roles: a ConfigProvider whose getters echo the caller's default and whose writes
 * are ignored, a ServiceProvider that hands out a new single-thread executor, and a DataDecoder
 * that turns 6-bit units into characters. Static helpers check a stored timestamp against an
 * interval and time WebView loads. The WebView timings live in static fields, so all callers share
 * one create, load_url, page_start, page_finished sequence, and activity_create has to open it
 * before a report can be sent.
 */
package ads.fullscreen;

import android.content.Context;
import android.os.SystemClock;
import android.text.TextUtils;
import android.util.Log;

import ad.sdk.support.AppContext;

import codec.DataDecoder;
import codec.DecodeReader;

import com.melrora.base.core.stats.StatsManager;

import config.ConfigProvider;

import inject.ServiceProvider;

import java.util.LinkedHashMap;
import java.util.Objects;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import logging.Logger;

import prefs.SettingsStore;

import threads.ThreadFactories;

import v2.AppInfoUtils;

public class StatsTracker implements ConfigProvider, DataDecoder, ServiceProvider {
    public static StatsTracker instance;
    public static long loadStartTime = 0;
    public static long urlLoadTime = 0;
    public static long pageStartTime = 0;
    public static long pageFinishTime = 0;
    public static String loadUrl = "";
    public static final String[] COLUMNS = {"_id", "sdk_ver", "time_zone", "commit_id", "pid", "app_token", "app_id", "device_id", "release_channel", "app_ver_name", "app_ver_code", "os_name", "os_ver", "language", "country", "manufacturer", "device_model", "resolution", "net_type", "account", "app_device_id", "mac_address", "android_id", "imei", "cid_sn", "build_num", "mobile_data_type", "promotion_channel", "carrier"};

    public StatsTracker() {
    }

    public StatsTracker(byte b) {
    }

    // Packs up to four 6-bit units starting at offset into up to three characters.
    public static String decodeChunk(CharSequence sb, int offset) {
        // Only units from offset onward count; units past the fourth are ignored and missing ones
        // read as zero.
        int length = sb.length() - offset;
        if (length == 0) {
            throw new IllegalStateException("StringBuilder must not be empty");
        }
        char firstUnit = sb.charAt(offset);
        char secondUnit = length >= 2 ? sb.charAt(offset + 1) : (char) 0;
        char thirdUnit = length >= 3 ? sb.charAt(offset + 2) : (char) 0;
        char fourthUnit = length >= 4 ? sb.charAt(offset + 3) : (char) 0;
        // Each unit sits six bits further left: units 1, 2, 3, 4 give 262144 + 8192 + 192 + 4 =
        // 270532, which splits into the bytes 4, 32 and 196.
        int packed = (firstUnit << 18) + (secondUnit << 12) + (thirdUnit << 6) + fourthUnit;
        char high = (char) ((packed >> 16) & 255);
        char middle = (char) ((packed >> 8) & 255);
        char low = (char) (packed & 255);
        StringBuilder result = new StringBuilder(3);
        // One unit yields one char, two yield two, and three or four yield three.
        result.append(high);
        if (length >= 2) {
            result.append(middle);
        }
        if (length >= 3) {
            result.append(low);
        }
        return result.toString();
    }

    @Override // config.ConfigProvider
    public long getLong(Context context, String key, long defaultValue) {
        // Every ConfigProvider getter returns the caller's default and hasKey is always false, so
        // no value is ever found.
        return defaultValue;
    }

    @Override // config.ConfigProvider
    public boolean hasKey(Context context, String key) {
        return false;
    }

    /**
     * Reads the last time stored under key in the background_worker settings store and returns
     * true when none exists or it lies more than interval ms from now; with interval 60000 and a
     * time stored 90000 ms ago the result is true. A missing context or key, or a store that fails
     * to open, gives false.
     */
    public static boolean isExpired(Context context, String key, long interval) {
        SettingsStore backgroundCache;
        if (context == null) {
            context = AppContext.context;
        }
        if (context == null || TextUtils.isEmpty(key)) {
            return false;
        }
        long currentTimeMillis = System.currentTimeMillis();
        try {
            backgroundCache = new SettingsStore(context, "background_worker");
        } catch (Exception ignored) {
            backgroundCache = null;
        }
        if (backgroundCache == null) {
            return false;
        }
        long lastTime = backgroundCache.getLong(key, -1L);
        // Math.abs means a stored time more than interval in the future also counts as expired.
        if (lastTime == -1 || Math.abs(currentTimeMillis - lastTime) > interval) {
            return true;
        }
        return false;
    }

    @Override // inject.ServiceProvider
    public Object createExecutor() {
        // Each call creates a new executor rather than returning a shared one.
        ExecutorService newSingleThreadExecutor = Executors.newSingleThreadExecutor(ThreadFactories.DEFAULT);
        Objects.requireNonNull(newSingleThreadExecutor, "Cannot return null from a non-@Nullable @Provides method");
        return newSingleThreadExecutor;
    }

    @Override // config.ConfigProvider
    public void putString(Context context, String key, String value) {
    }

    public static void reset() {
        loadStartTime = 0L;
        urlLoadTime = 0L;
        pageStartTime = 0L;
        pageFinishTime = 0L;
        loadUrl = "";
    }

    // Records WebView load timings and reports them once the page has finished.
    public static void onWebTrace(String event, String url) {
        int type;
        // A null event throws NullPointerException from the string switch; unknown names map to -1
        // and change nothing.
        switch (event) {
            case "activity_destroy":
                type = 0;
                break;
            case "activity_create":
                type = 1;
                break;
            case "page_start":
                type = 2;
                break;
            case "page_finished":
                type = 3;
                break;
            case "load_url":
                type = 4;
                break;
            default:
                type = -1;
                break;
        }
        // The nested checks dispatch on type: 0 resets, 1 resets and stamps the start, 2 stamps
        // page start, 3 reports and resets, 4 stamps the load and keeps the URL.
        if (type != 0) {
            if (type != 1) {
                if (type != 2) {
                    if (type != 3) {
                        if (type != 4) {
                            return;
                        }
                        urlLoadTime = SystemClock.elapsedRealtime();
                        loadUrl = url;
                        Logger.debug("WebTraceInfo", " \n loadUrl: cost = " + (urlLoadTime - loadStartTime));
                        return;
                    }
                    pageFinishTime = SystemClock.elapsedRealtime();
                    Logger.debug("WebTraceInfo", " \n onPageFinished: cost = " + (pageFinishTime - pageStartTime));
                    // With create at 1000, load_url at 1200, page_start at 1500 and finish at 2300
                    // elapsed ms, the report holds 200, 300 and 800.
                    long createToLoad = urlLoadTime - loadStartTime;
                    long loadToStart = pageStartTime - urlLoadTime;
                    long startToFinish = pageFinishTime - pageStartTime;
                    // Reports only when all three gaps are positive, activity_create opened the
                    // sequence and load_url stored a non-empty URL; out-of-order or missing events
                    // drop the report.
                    if (loadStartTime > 0 && createToLoad > 0 && loadToStart > 0 && startToFinish > 0 && !TextUtils.isEmpty(loadUrl)) {
                        LinkedHashMap linkedHashMap = new LinkedHashMap();
                        linkedHashMap.put("create_load", "" + createToLoad);
                        linkedHashMap.put("load_pagestart", loadToStart + "");
                        linkedHashMap.put("pagestart_pagefinish", "" + startToFinish);
                        linkedHashMap.put("url", loadUrl);
                        Log.d("WebTraceInfo", " \n realStats()  " + linkedHashMap);
                        StatsManager.track(AppContext.context, "WebView_Load_Duration", linkedHashMap);
                    }
                    // Resets whether or not a report went out, so a second page_finished without a
                    // new sequence reports nothing.
                    reset();
                    return;
                }
                pageStartTime = SystemClock.elapsedRealtime();
                Logger.debug("WebTraceInfo", " \n onPageStarted: cost = " + (pageStartTime - urlLoadTime));
                return;
            }
            reset();
            loadStartTime = SystemClock.elapsedRealtime();
            Logger.debug("WebTraceInfo", "onCreate: time = " + loadStartTime);
            return;
        }
        reset();
    }

    // Reads units in groups of four; leftover units are either written out or rolled back.
    @Override // codec.DataDecoder
    public void decode(DecodeReader decoderState) {
        // Units are buffered and each group of four is written as three chars; the loop stops
        // early once fewer than four bytes remain after a group.
        StringBuilder sb = new StringBuilder();
        while (decoderState.hasRemaining()) {
            int unit = decoderState.readUnit();
            // Units 32–63 are kept as they are and 64–94 are shifted down by 64; any other unit is
            // reported and decoding ends with a NullPointerException.
            if (unit >= 32 && unit <= 63) {
                sb.append((char) unit);
            } else if (unit >= 64 && unit <= 94) {
                sb.append((char) (unit - 64));
            } else {
                AppInfoUtils.reportInvalid((char) unit);
                throw null;
            }
            decoderState.position++;
            if (sb.length() >= 4) {
                String decodeChunk = decodeChunk(sb, 0);
                decoderState.output.append(decodeChunk);
                sb.delete(0, 4);
                // Unless availableBytes reports four more from position, state is cleared and the
                // loop ends.
                if (AppInfoUtils.availableBytes(decoderState.buffer, decoderState.position, 4) != 4) {
                    decoderState.state = 0;
                    break;
                }
            }
        }
        // This 31 is counted in length, so length 1 means no leftover units and rest = length - 1
        // is the leftover count; it is also packed into the final chunk.
        sb.append((char) 31);
        try {
            int length = sb.length();
            if (length != 0) {
                // With no leftovers the reader is marked, position steps one further if
                // peekAvailable exceeds the window room left, and the method returns when what
                // remains fits and is at most 2; otherwise it falls through with rest 0.
                if (length == 1) {
                    decoderState.mark();
                    int limit = decoderState.window.limit - decoderState.getPosition();
                    int peekAvailable = decoderState.peekAvailable();
                    if (peekAvailable > limit) {
                        decoderState.setPosition(decoderState.getPosition() + 1);
                        limit = decoderState.window.limit - decoderState.getPosition();
                    }
                    if (peekAvailable <= limit && limit <= 2) {
                        return;
                    }
                }
                // The loop flushes every fourth unit, so at most three leftovers plus the 31 keep
                // length within 4.
                if (length <= 4) {
                    int rest = length - 1;
                    String decodeChunk2 = decodeChunk(sb, 0);
                    boolean rollback = true;
                    // Rollback stays true only when the reader is exhausted and at most two units
                    // are left over.
                    if (decoderState.hasRemaining() || rest > 2) {
                        rollback = false;
                    }
                    if (rest <= 2) {
                        decoderState.setPosition(decoderState.getPosition() + rest);
                        // With at least three positions of window room after skipping the
                        // leftovers, position also moves past the chunk's chars and the chunk is
                        // written.
                        if (decoderState.window.limit - decoderState.getPosition() >= 3) {
                            decoderState.setPosition(decoderState.getPosition() + decodeChunk2.length());
                            rollback = false;
                        }
                    }
                    // Rolling back drops the window and moves position back over the leftover
                    // units without writing them.
                    if (rollback) {
                        decoderState.window = null;
                        decoderState.position -= rest;
                    } else {
                        decoderState.output.append(decodeChunk2);
                    }
                } else {
                    throw new IllegalStateException("Count must not exceed 4");
                }
            }
        } finally {
            // Runs on every exit, including the early return and thrown exceptions.
            decoderState.state = 0;
        }
    }

    @Override // config.ConfigProvider
    public int getInt(Context context, String key, int defaultValue) {
        return defaultValue;
    }

    @Override // config.ConfigProvider
    public String getString(Context context, String key, String defaultValue) {
        return defaultValue;
    }

    @Override // config.ConfigProvider
    public boolean getBoolean(Context context, String key, boolean defaultValue) {
        return defaultValue;
    }
}
