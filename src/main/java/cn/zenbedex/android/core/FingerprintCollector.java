/*
 * Gathers device data, uploads it, and turns the server's reply into a token string for callers.
 * init validates the option, applies configuration, runs an IntegrityChecker and starts an
 * InitTask thread. runCollection, reached through startCollection, registers sensors, reads USB
 * state, gets a payload from fetchPayload and sends it through handleBytes and processPayload,
 * which posts it and caches the returned token in preferences with a timestamp. getDeviceInfo
 * waits briefly on the init latches, then builds a token either from the cached token through the
 * native helper or from a plain JSON fallback. The methods share state through the singleton's
 * fields and a few static fields, and the status string serves as a step marker that later methods
 * compare against.
 */
package cn.zenbedex.android.core;

import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.hardware.Sensor;
import android.hardware.SensorManager;
import android.os.Build;
import android.os.Handler;
import android.os.HandlerThread;
import android.os.Looper;
import android.text.TextUtils;
import android.util.Base64;

import cn.zenbedex.android.base.CacheKeys;
import cn.zenbedex.android.base.TaskRunner;
import cn.zenbedex.android.sdk.config.Config;
import cn.zenbedex.android.util.ContextHolder;
import cn.zenbedex.android.base.util.DebugLog;
import cn.zenbedex.android.util.PrefsHelper;
import cn.zenbedex.android.collect.CollectorManager;
import cn.zenbedex.android.core.collect.DeviceTokenCollector;
import cn.zenbedex.android.core.collect.LifecycleTracker;
import cn.zenbedex.android.device.info2.SensorDataCollector;
import cn.zenbedex.android.core.crypto.DigestUtil;
import cn.zenbedex.android.core.probe.OptionInitializer;
import cn.zenbedex.android.core.probe.NetworkTypes;
import cn.zenbedex.android.core.probe.SampleRateCache;
import cn.zenbedex.android.core.probe.StringUtils;
import cn.zenbedex.android.core.config.ConfigLoader;
import cn.zenbedex.android.core.loader.NativeLoader;
import cn.zenbedex.android.sdk.device.ClassWrapper;
import cn.zenbedex.android.sdk.device.ClassAdapter;
import cn.zenbedex.android.sdk.device.handlers.HandlerRegistry;
import cn.zenbedex.android.core.network.SystemCollector;
import cn.zenbedex.android.shell.FMAgent;
import cn.zenbedex.android.shell.TDOption;
import cn.zenbedex.android.shell.common.HelperJNI;
import cn.zenbedex.android.shell.common.IntegrityChecker;
import cn.zenbedex.android.shell.common.Logger;
import cn.zenbedex.android.shell.common.TokenReader;
import cn.zenbedex.android.shell.inter.FMCallback;
import cn.zenbedex.android.shell.common.JsonSanitizer;

import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.TimeUnit;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Main fingerprint collection class.
 */
public class FingerprintCollector {

    /**
     * Holder class for the singleton: INSTANCE is created only when this class is first
     * initialized, for example by the first getInstance call. The JVM makes that creation happen
     * once without explicit locking.
     */
    public static class InstanceHolder {
        public static final FingerprintCollector INSTANCE = new FingerprintCollector();
    }

    /**
     * Pending FMCallback listeners, drained by notifyCallbacks. A CopyOnWriteArrayList lets
     * notifyCallbacks remove entries while it iterates over a snapshot, and lets addCallback run
     * from other threads at the same time.
     */
    private static List callbacks = new CopyOnWriteArrayList<>();
    /**
     * Static context set by runCollection and read by processPayload and handleBytes. Those
     * methods need runCollection to have run first.
     */
    private static Context appContext;

    /**
     * Server token kept in memory. processPayload sets it from the response, and buildCachedToken
     * may replace it with the reversed stored part of the preference entry.
     */
    private String cachedToken;
    private DeviceTokenCollector deviceTokenCollector;
    /**
     * Time of the last prefetch started from runCollection's pending-fetch branch. It is written
     * there and not read in this class.
     */
    private long lastRetryMillis = 0L;
    /**
     * When true, buildCachedToken passes cachedToken straight to the native helper and skips the
     * preference lookup. processPayload sets it on a successful reply, and runCollection and init
     * clear it.
     */
    private boolean useCachedToken = false;
    private boolean lifecycleRegistered = false;
    /**
     * Volatile because getDeviceInfo reads it from caller threads while init sets it. It becomes
     * true before the partner-code, native and integrity checks, so it stays true even when those
     * checks fail.
     */
    private volatile boolean initialized = false;
    /**
     * Time of the last init. buildCachedToken re-runs init when at least one whole day has passed
     * since then.
     */
    public long lastCheckMillis = 0L;
    /**
     * Created by init with a count of 2. init releases both counts on native or integrity failure,
     * and getDeviceInfo waits on it for up to waitTime or three times waitTime.
     */
    private CountDownLatch initLatch = null;
    /**
     * Created by getDeviceInfo on a worker thread before its 200 ms wait. Every exit path of init
     * counts it down, so the waiting caller wakes early once init has finished.
     */
    private CountDownLatch waitLatch = null;
    /**
     * Guards only the duplicate check and the lastPayload update at the start of processPayload.
     * The network upload happens outside this lock.
     */
    private final Object lock = new Object();
    /**
     * Last payload handed to processPayload. An identical array is then rejected with an empty
     * result, and scheduleDelayed clears the field so a retry is not dropped.
     */
    private volatile byte[] lastPayload;
    /**
     * Set after a request is prepared while overrideInit is on. The next non-override
     * processPayload call then resets it and returns null without uploading.
     */
    private boolean overrideUploaded = false;
    /**
     * Set by fetchPayload when overrideInit is on. On the next runCollection, once overrideInit is
     * off, this makes it prefetch instead of uploading a new payload.
     */
    private boolean fetchPending = false;
    /**
     * Copy of option.getOverrideInit() taken in init. It decides the early null returns in
     * processPayload and whether fetchPayload marks a pending fetch.
     */
    private boolean overrideInit = false;
    /**
     * Static flag that is true when the last processPayload call stopped at the sampling check.
     * handleBytes reads it to avoid scheduling a retry in that case.
     */
    private static boolean payloadDone = false;

    /**
     * Reflects only the second library load in the static block. init returns early and
     * getDeviceInfo uses buildToken when it is false.
     */
    public static boolean nativeLoaded;
    /**
     * Ensures handleBytes registers the network listener once per process, since the flag is
     * static.
     */
    public static boolean checkedOnce;
    /**
     * Start time of the latest fetchPayload call, written before the 10 second wait.
     */
    public static long waitStart;
    public TDOption option;

    /**
     * Listener added to SystemCollector when handleBytes finds no connection. It is built with
     * this instance so that it can act on the collector later.
     */
    private final SystemCollector.CollectorCallback networkReceiver = new ResetCallback(this);

    /**
     * Step marker that the methods below overwrite and compare with decoded constants. It starts
     * at one decoded value.
     */
    public String status = decodeString("5a3a2626263c", 75);

    // Load native library
    static {
        // Each load sits in its own try block, so a failure of the first library cannot stop the
        // second attempt. Errors from the first load are dropped silently.
        try {
            NativeLoader.load(ContextHolder.getContext(),
                    decodeString("5b1f1d14", 101),
                    decodeString("1b131616141414", 99));
        } catch (Throwable ignored) {}
        // Only this load sets nativeLoaded. A failure is logged with its message, and the class
        // stays usable in fallback mode.
        try {
            NativeLoader.load(ContextHolder.getContext(),
                    decodeString("5b554f474d5f55", 36),
                    decodeString("1b747171737373", 4));
            nativeLoaded = true;
        } catch (Throwable e) {
            nativeLoaded = false;
            Logger.logEvent(Logger.LogTag.LOAD_ERROR, e.getMessage());
        }
    }

    /**
     * Returning the holder's field defers creating the instance until first use.
     */
    public static FingerprintCollector getInstance() {
        return InstanceHolder.INSTANCE;
    }

    /**
     * Static bridge so that code outside the class, such as the task classes, can reach the
     * private processPayload.
     */
    public static String uploadPayload(FingerprintCollector collector, byte[] payload) throws Exception {
        return collector.processPayload(payload);
    }

    // Decodes an obfuscated hex string with the given key
    private static String decodeString(String encoded, int key) {
        // Reads hex digit pairs into bytes. The first byte is XORed with 0x2f, and each later byte
        // is XORed with the previous decoded byte and with (key XOR 0x6a), so decoding must run
        // front to back. For a one-byte input only the first step runs and the key has no effect.
        // An odd trailing digit is ignored. An empty input fails on bytes[0] and the method
        // returns an empty string.
        try {
            int length = encoded.length() / 2;
            char[] chars = encoded.toCharArray();
            byte[] bytes = new byte[length];
            for (int index = 0; index < length; index++) {
                int charIndex = index * 2;
                int high = "0123456789abcdef".indexOf(chars[charIndex]) << 4;
                bytes[index] = (byte) ("0123456789abcdef".indexOf(chars[charIndex + 1]) | high);
            }
            // The mask keeps only the low 8 bits of key XOR 0x6a, so keys that differ by a
            // multiple of 256 decode the same way.
            byte mask = (byte) (key ^ 0x6a);
            bytes[0] ^= 0x2f;
            byte previous = bytes[0];
            for (int index = 1; index < length; index++) {
                bytes[index] = (byte) (previous ^ bytes[index] ^ mask);
                previous = bytes[index];
            }
            return new String(bytes, "UTF-8");
        } catch (Exception e) {
            e.printStackTrace();
            return "";
        }
    }

    /**
     * Gate, upload and reply handling for one payload. It returns an empty string for a null
     * payload, for one status marker, for a repeated payload or for a sampling skip. It returns
     * null on the two override paths, and otherwise returns the raw response text. An empty
     * response throws.
     */
    private String processPayload(byte[] payload) throws Exception {
        // The check and the assignment of lastPayload happen together under the lock, so two
        // threads with the same bytes cannot both pass the duplicate test.
        synchronized (lock) {
            if (payload == null) {
                return "";
            }
            if (decodeString("5f0e11050309090b05", 102).equals(status)) {
                return "";
            }
            if (lastPayload != null && Arrays.equals(lastPayload, payload)) {
                return "";
            }
            lastPayload = payload;
        }
        // hasCachedToken uses appContext, so runCollection must have set it before this call.
        boolean hasCache = hasCachedToken(appContext);
        boolean override = overrideInit;
        // With override on and a fresh cached entry, no upload happens and the caller gets null.
        if (override && hasCache) {
            Logger.markStage(Logger.LogTag.UPLOAD);
            return null;
        }
        // This is the call that follows an override upload. The flag is consumed so that only one
        // call is skipped.
        if (!override && overrideUploaded) {
            Logger.markStage(Logger.LogTag.UPLOAD);
            overrideUploaded = false;
            return null;
        }
        // Sampling check by partner code. A skip sets payloadDone so that handleBytes does not
        // schedule a retry.
        if (SampleRateCache.shouldSkip(appContext.getApplicationContext(), Config.partnerCode)) {
            payloadDone = true;
            status = decodeString("494748454941", 42);
            return "";
        }
        payloadDone = false;
        status = decodeString("5f0b1400060c0c0e00", 99);
        String environment = Config.environment;
        HashMap params = new HashMap<>();
        params.put(decodeString("5f3735203c2d31", 76), Config.partnerCode);
        params.put(decodeString("594642544f5354", 63), decodeString("1b383d3d3f3f3f", 72));
        // Default endpoint. It is replaced when Config.domain is empty and the environment matches
        // one of two decoded names, or when Config.domain is set, in which case a fixed path is
        // appended to it.
        String url = decodeString("475a4642450f53460f50181c5d474f45575d06064d571d08494c505b404b112a215119445b4f49434f0d025f5a47",
                44);
        if (TextUtils.isEmpty(Config.domain)) {
            String encodedUrl;
            int urlKey;
            if (decodeString("5c514c49454e54", 41).equals(environment)) {
                encodedUrl = "472f3337307a26337a2537222534696928323a30222873733822687d3c39252e353e645f54246c312e3a3c363a78772a2f32";
                urlKey = 89;
                url = decodeString(encodedUrl, urlKey);
            } else if (decodeString("5f07180e141312180304", 111).equals(environment)) {
                encodedUrl = "47223e3a3d772b3e77286064253f373d2f257e7e352f657031342823383369525929613c2337313b37757a27223f";
                urlKey = 84;
                url = decodeString(encodedUrl, urlKey);
            }
        } else {
            url = Config.domain + decodeString("006627223e352e257f444f3f772a3521272d21636c313429", 66);
        }
        // Marks the override upload before sending, so the next non-override call returns null
        // even if this request throws.
        if (overrideInit) {
            overrideUploaded = true;
        }
        String response;
        // An enterprise URL takes precedence. The last argument to ConfigLoader.load is 1 when
        // uploadFlag is false, 0 when it is true, and 2 for the default or domain URL.
        if (!TextUtils.isEmpty(Config.enterpriseUrl)) {
            if (!Config.uploadFlag) {
                response = ConfigLoader.load(Config.enterpriseUrl, params, lastPayload, 1);
            } else {
                response = ConfigLoader.load(Config.enterpriseUrl, params, lastPayload, 0);
            }
        } else {
            response = ConfigLoader.load(url, params, lastPayload, 2);
        }
        if (TextUtils.isEmpty(response)) {
            throw new Exception(decodeString("5d3b3a2f332d313a6965367f6237352c", 70));
        }
        JSONObject responseJson = new JSONObject(response);
        // Only a reply whose code field matches the decoded success value is treated as success.
        // Any other reply sets an error marker and is logged, and its text is still returned.
        if (decodeString("1f7171", 27).equals(responseJson.optString(decodeString("4c080f05", 110)))) {
            useCachedToken = true;
            status = decodeString("5c3b2b3d3b2b3d282e24", 87);
            JSONObject result = responseJson.optJSONObject(decodeString("5d6263736c6d", 31));
            if (result != null) {
                cachedToken = result.optString(decodeString("5b302f25200c06", 65));
                JSONObject settings = result.optJSONObject(decodeString("4c", 61));
                // sampleRate defaults to 0 when the settings object or its field is missing. It is
                // passed to SampleRateCache with the time of this reply.
                int sampleRate = settings != null ? settings.optInt(decodeString("490603161a1c", 107), 0) : 0;
                if (!Config.cacheDisabled) {
                    String decodedToken = StringUtils.reverse(cachedToken);
                    long now = System.currentTimeMillis();
                    // The stored value is the hex of now minus 10000 ms, followed by the reversed
                    // token according to the decoded format. For now = 1000000 the time part is
                    // f1b30. Backdating by 10 s makes the entry count as expired 10 s before the
                    // three-day limit checked on read.
                    String cacheValue = String.format(Locale.US, decodeString("0a0d0c5b5a0d", 49),
                            Long.toHexString(now - 10000L), decodedToken);
                    // For the one-byte middle segment the key has no effect, so this key matches
                    // the one built in hasCachedToken and buildCachedToken. The preference name
                    // then adds a hash of it to a decoded prefix.
                    String cacheKey = CacheKeys.PREFIX
                            + decodeString("02", 17)
                            + CacheKeys.SUFFIX;
                    String prefKey = decodeString("5b0158480c1c58", 123)
                            + DigestUtil.hash(cacheKey);
                    PrefsHelper.save(appContext, prefKey, cacheValue);
                    SampleRateCache.save(appContext, Config.partnerCode, now, sampleRate);
                }
            }
            // Collectors start only after a successful reply, whether or not a result object was
            // present.
            CollectorManager.getInstance().start(ContextHolder.getContext());
        } else {
            status = decodeString("49353a373b33", 88);
            Logger.logEvent(Logger.LogTag.ERROR, response);
        }
        Logger.markStage(Logger.LogTag.UPLOAD);
        return response;
    }

    public static CountDownLatch getInitLatch(FingerprintCollector collector) {
        return collector.initLatch;
    }

    /**
     * Runs one collection pass. In the finally block it always releases the caller's latch,
     * unregisters the sensor listener and notifies callbacks, so waiters in getDeviceInfo and
     * registered callbacks are served even when collection throws.
     */
    private void runCollection(Context context, CountDownLatch latch) {
        useCachedToken = false;
        Logger.markStage(Logger.LogTag.COLLECT_START);
        Context applicationContext = context.getApplicationContext();
        // The cast assumes getApplicationContext returns an Application. The flag keeps the
        // lifecycle tracker from being registered twice.
        if (applicationContext != null && !lifecycleRegistered) {
            ((Application) applicationContext)
                    .registerActivityLifecycleCallbacks(new LifecycleTracker());
            lifecycleRegistered = true;
        }
        appContext = context;
        status = decodeString("4c747b78717e6f657f71", 18);
        if (appContext != null) {
            try {
                // Passes the context to native code. If that throws, a decoded library is loaded
                // directly and the call is tried once more, and a second failure is ignored.
                HelperJNI.E££₤E₤EE£££EE£££(21, new Object[]{appContext});
            } catch (Throwable e1) {
                try {
                    System.loadLibrary(decodeString("5b160c040e1c16", 103));
                    HelperJNI.E££₤E₤EE£££EE£££(21, new Object[]{appContext});
                } catch (Throwable ignored) {}
            }
        }
        DebugLog.logInfo(decodeString("7b3a000802101a4f52160e4a4d020f044552071701071701", 107));
        try {
            // Read USB connected state
            IntentFilter f = new IntentFilter();
            // registerReceiver with a null receiver returns the current sticky broadcast for the
            // filter without registering anything. A null intent leaves FMAgent.usbConnected
            // unchanged.
            f.addAction(decodeString("4e17120e051e15525e110b0e0b0e0b0f53431e0954571a0f051e1958631e0905141f0d0d09", 114));
            Intent intent = context.registerReceiver(null, f,
                    decodeString("4c454b0a175c5e564d5349534f4809055954474c4e4b5b4e131359", 35), null);
            if (intent != null) {
                FMAgent.usbConnected = intent.getBooleanExtra(
                        decodeString("4c5855545f52434555", 62), false);
            }
        } catch (Throwable ignored) {}
        SensorManager sensorManager = null;
        SensorDataCollector sensorCollector = null;
        try {
            if (Config.sensorEnabled) {
                // Clears earlier sensor samples, then registers listeners. They stay active for
                // the whole pass and are removed in the finally block.
                SensorDataCollector.clear();
                sensorManager = (SensorManager) context.getSystemService(
                        decodeString("5c1b06101110", 103));
                sensorCollector = new SensorDataCollector();
                registerSensors(sensorManager, sensorCollector);
            }
            // A payload fetched earlier under override is not uploaded here. Instead a LoaderTask
            // prefetch starts, and the pending flag is cleared first so it runs only once.
            if (!overrideInit && fetchPending) {
                fetchPending = false;
                if (!Config.uploadDisabled) {
                    Logger.logEvent(Logger.LogTag.UPLOAD,
                            decodeString("7f320d191f1519555411191d08", 122));
                    lastRetryMillis = System.currentTimeMillis();
                    prefetch();
                } else {
                    Logger.logEvent(Logger.LogTag.COLLECT_SKIPPED,
                            decodeString("6e4a7c717f6d3423666f657c7a6166", 13));
                }
            } else {
                // fetchPayload may block for up to 10 s. The payload is sent through handleBytes
                // unless uploads are disabled by configuration.
                byte[] payload = fetchPayload(latch);
                if (!Config.uploadDisabled) {
                    Logger.logEvent(Logger.LogTag.UPLOAD,
                            decodeString("7f053a2e28222e6263262e2a3f", 77));
                    handleBytes(payload);
                } else {
                    Logger.logEvent(Logger.LogTag.COLLECT_SKIPPED,
                            decodeString("6e487e737d6f3621646d677e786364", 15));
                }
            }
        } catch (JSONException e) {
            status = decodeString("49656a676b63", 8);
            Logger.logEvent(Logger.LogTag.JSON_ERROR, "");
        } catch (Throwable e) {
            status = decodeString("4949464b474f", 36);
            JSONObject errorJson = Logger.toJson(e);
            Logger.logJson(Logger.LogTag.ERROR, errorJson);
        } finally {
            System.currentTimeMillis();
            if (latch != null) {
                latch.countDown();
            }
            if (Config.sensorEnabled && sensorManager != null) {
                sensorManager.unregisterListener(sensorCollector);
            }
            notifyCallbacks();
        }
    }

    /**
     * Registers one listener on up to six default sensors: accelerometer (1), magnetic field (2),
     * orientation (3), gyroscope (4), light (5) and gravity (9). Sensors the device lacks are
     * skipped, and any exception stops the remaining registrations.
     */
    private void registerSensors(SensorManager sensorManager, SensorDataCollector listener) {
        if (sensorManager != null && listener != null) {
            // Above API 30 the rate is SENSOR_DELAY_NORMAL (3), and below that
            // SENSOR_DELAY_FASTEST (0). From API 31 the platform caps fast sampling unless an
            // extra permission is held.
            int delay = Build.VERSION.SDK_INT > 30 ? 3 : 0;
            try {
                Sensor accelerometer = sensorManager.getDefaultSensor(1);
                if (accelerometer != null) {
                    sensorManager.registerListener(listener, accelerometer, delay);
                }
                Sensor gravity = sensorManager.getDefaultSensor(9);
                if (gravity != null) {
                    sensorManager.registerListener(listener, gravity, delay);
                }
                Sensor light = sensorManager.getDefaultSensor(5);
                if (light != null) {
                    sensorManager.registerListener(listener, light, delay);
                }
                Sensor magnetic = sensorManager.getDefaultSensor(2);
                if (magnetic != null) {
                    sensorManager.registerListener(listener, magnetic, delay);
                }
                Sensor gyroscope = sensorManager.getDefaultSensor(4);
                if (gyroscope != null) {
                    sensorManager.registerListener(listener, gyroscope, delay);
                }
                Sensor orientation = sensorManager.getDefaultSensor(3);
                if (orientation != null) {
                    sensorManager.registerListener(listener, orientation, delay);
                }
            } catch (Exception ignored) {}
        }
    }

    /**
     * Null callbacks are ignored. Each added callback is called once by the next notifyCallbacks
     * and then removed.
     */
    public static void addCallback(FMCallback callback) {
        List list = callbacks;
        if (list != null && callback != null) {
            list.add(callback);
        }
    }

    public static void startCollection(FingerprintCollector collector, Context context, CountDownLatch latch) {
        collector.runCollection(context, latch);
    }

    /**
     * Each call starts its own HandlerThread and posts a PayloadTask for the given payload after
     * the delay, such as 3000 ms from handleBytes.
     */
    private void scheduleDelayed(byte[] payload, long delay) {
        lastPayload = null; // the retry sends the payload that failed again
        HandlerThread ht = new HandlerThread(decodeString("5b79636b617379", 8));
        ht.start();
        new Handler(ht.getLooper()).postDelayed(new PayloadTask(this, payload), delay);
    }

    /**
     * Looks up a registered ClassWrapper by a decoded name. It returns false when none is
     * registered, and otherwise returns whatever check reports.
     */
    private boolean invokeChecker(Context context, String key, String action) {
        ClassWrapper checker = (ClassWrapper) HandlerRegistry.get(
                decodeString("4c78352f6e747c76646e353a7a7f636873783f36777472686e68291d7e75577472686e68", 31));
        return checker != null ? checker.check(context, key, action) : false;
    }

    /**
     * Sends only when NetworkTypes reports a connection. Without one it registers a connectivity
     * listener once and returns an empty string.
     */
    private String handleBytes(byte[] payload) {
        if (NetworkTypes.isConnected(appContext)) {
            try {
                String result = processPayload(payload);
                // This marker uses the same literal and key as the status set by runCollection's
                // catch-all. A retry is scheduled 3 s later unless sampling stopped the upload or
                // no collector exists.
                if (decodeString("4949464b474f", 36).equals(status) && !payloadDone
                        && deviceTokenCollector != null) {
                    scheduleDelayed(deviceTokenCollector.getPayload(), 3000L);
                }
                return result;
            } catch (Exception e) {
                status = decodeString("496d626f636b", 0);
                if (deviceTokenCollector != null) {
                    scheduleDelayed(deviceTokenCollector.getPayload(), 3000L);
                }
                return "";
            }
        } else {
            if (!checkedOnce) {
                checkedOnce = true;
                SystemCollector.register(appContext);
                SystemCollector.addListener(networkReceiver);
            }
            return "";
        }
    }

    /**
     * Runs a LatchTask on a single-thread executor and waits up to 10000 ms for it to count down
     * fetchLatch. A timeout does not fail the call. The collector is then reset and read, and a
     * null payload throws.
     */
    private byte[] fetchPayload(CountDownLatch latch) throws Exception {
        waitStart = System.currentTimeMillis();
        CountDownLatch fetchLatch = new CountDownLatch(1);
        ExecutorService executorService = Executors.newSingleThreadExecutor();
        executorService.execute(new LatchTask(this, latch, fetchLatch));
        // shutdown lets the submitted task finish and then ends the executor's thread, so no
        // thread is left behind for each call.
        executorService.shutdown();
        try {
            fetchLatch.await(10000L, TimeUnit.MILLISECONDS);
        } catch (Throwable ignored) {}
        deviceTokenCollector.reset();
        byte[] payload = deviceTokenCollector.getPayload();
        if (payload == null) {
            throw new Exception(
                    decodeString("4b3a2a2a7e7a34322e34363b22393e717938373a363e7b3e3f3f", 85));
        } else {
            if (overrideInit) {
                fetchPending = true;
            }
            return payload;
        }
    }

    // Cache entry: hex timestamp, a two-character separator, then the token
    public boolean hasCachedToken(Context context) {
        String cacheKey = CacheKeys.PREFIX
                + decodeString("02", 126)
                + CacheKeys.SUFFIX;
        String cachedContent = PrefsHelper.getString(context,
                decodeString("5b4e1707435317", 52)
                + DigestUtil.hash(cacheKey), "");
        boolean empty = TextUtils.isEmpty(cachedContent);
        boolean hasContent = false;
        if (!empty && cachedContent.contains(decodeString("0b45", 47))) {
            int separatorIndex = cachedContent.indexOf(decodeString("0b08", 98));
            StringUtils.reverse(cachedContent.substring(separatorIndex + 2));
            // A time part that is not valid hex throws NumberFormatException to the caller.
            long savedTime = Long.parseLong(cachedContent.substring(0, separatorIndex), 16);
            if (System.currentTimeMillis() - savedTime <= 259200000L) {
                hasContent = true;
            }
        }
        return hasContent;
    }

    /**
     * Fallback token used when native code is missing or init has not finished. It builds a JSON
     * object with ids, a timestamp and a TokenReader token, trims it to blackBoxMaxSize, and
     * prefixes a Base64 encoding of it. On failure it returns the error JSON text instead.
     */
    private String buildToken(Context context) {
        try {
            JSONObject request = new JSONObject();
            String deviceId = Logger.getDeviceId();
            String sessionId = Logger.getSessionId();
            request.put(decodeString("4a", 46), deviceId);
            request.put(decodeString("422822", 92), sessionId);
            long timestamp = System.currentTimeMillis();
            request.put(decodeString("4c35", 72), timestamp);
            request.put(decodeString("4b", 77), TokenReader.readToken(context, timestamp));
            request.put(decodeString("404c", 58), 1);
            request.put(decodeString("59", 111),
                    decodeString("1b474242404040", 55));
            String encoded = JsonSanitizer.sanitize(request, Config.blackBoxMaxSize);
            // Base64 flag 11 combines URL_SAFE (8), NO_WRAP (2) and NO_PADDING (1), so the token
            // is a single line without padding characters.
            return decodeString("5b524054", 40)
                    + Base64.encodeToString(
                            encoded.getBytes(decodeString("5a5f4c154b", 52)), 11);
        } catch (Throwable e) {
            JSONObject errorJson = Logger.toJson(e);
            DebugLog.logWarn(
                    decodeString("40153f27071f0e5a0e", 126) + errorJson);
            return errorJson.toString();
        }
    }

    /**
     * Wraps innerData in a JSON request with constant fields and a timestamp, trimmed by
     * JsonSanitizer. deviceId is left out when it is empty or equals one decoded placeholder, and
     * sessionId is left out when it is empty.
     */
    private String buildRequest(String innerData) throws JSONException {
        JSONObject request = new JSONObject();
        request.put(decodeString("4037", 65), 1);
        request.put(decodeString("59", 34),
                decodeString("1b484d4d4f4f4f", 56));
        String deviceId = Logger.getDeviceId();
        String sessionId = Logger.getSessionId();
        if (!TextUtils.isEmpty(deviceId)
                && !decodeString("745f", 51).equals(deviceId)) {
            request.put(decodeString("4a", 123), deviceId);
        }
        if (!TextUtils.isEmpty(sessionId)) {
            request.put(decodeString("423a30", 78), sessionId);
        }
        request.put(decodeString("4b", 8), innerData);
        long timestamp = System.currentTimeMillis();
        request.put(decodeString("5c21", 76), timestamp);
        return JsonSanitizer.sanitize(request, Config.blackBoxMaxSize);
    }

    /**
     * Returns the current token string. On a worker thread it first waits up to 200 ms for init,
     * which can release it early through waitLatch. The main thread never waits here.
     */
    public String getDeviceInfo(Context context, boolean waitForInit) {
        if (!initialized) {
            if (Looper.getMainLooper() != Looper.myLooper()) {
                CountDownLatch latch = waitLatch = new CountDownLatch(1);
                try {
                    latch.await(200L, TimeUnit.MILLISECONDS);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
            if (!initialized) {
                Logger.logEvent(Logger.LogTag.INIT,
                        decodeString("6b15357c7639236c713f20213c367d713f3f25", 82));
                DebugLog.logWarn(
                        decodeString("621e2021726f213e3f22286366002d2a00242d3c7c6121213b326660293d2721732626", 76));
            }
        }
        CountDownLatch latch = initLatch;
        if (latch != null) {
            try {
                // With waitForInit, as used by notifyCallbacks, the wait is waitTime times 3. For
                // waitTime 1000 that is 3000 ms. Otherwise it waits only while no count has been
                // released yet (count still 2), and then for only waitTime.
                if (waitForInit) {
                    latch.await(Config.waitTime * 3L, TimeUnit.MILLISECONDS);
                } else {
                    if (latch.getCount() == 2L) {
                        initLatch.await(Config.waitTime, TimeUnit.MILLISECONDS);
                    }
                    initLatch.getCount();
                }
            } catch (Exception ignored) {}
        }
        // The native path is used only when both the library loaded and init ran. Otherwise the
        // plain JSON fallback is built.
        return (nativeLoaded && initialized)
                ? buildCachedToken(context)
                : buildToken(context);
    }

    /**
     * Re-runs init when at least a day has passed since the last check. For now minus
     * lastCheckMillis = 90000000, the integer division gives 1. After that the order is: in-memory
     * token, fresh cached entry, then a new synchronous upload.
     */
    private String buildCachedToken(Context context) {
        long now = System.currentTimeMillis();
        int daysSinceCheck = (int) ((now - lastCheckMillis) / 86400000L);
        if (daysSinceCheck >= 1 && context != null) {
            init(option);
        }
        if (useCachedToken) {
            String result = callNative(cachedToken);
            if (!TextUtils.isEmpty(result)) {
                return result;
            }
            return result;
        }
        try {
            String encoded;
            if (!Config.cacheDisabled) {
                String cacheKey = CacheKeys.PREFIX
                        + decodeString("02", 51)
                        + CacheKeys.SUFFIX;
                String cachedContent = PrefsHelper.getString(context,
                        decodeString("5b6d3424607034", 23)
                        + DigestUtil.hash(cacheKey), "");
                // A fresh entry (at most three days old) goes straight to the native helper. A
                // stale or missing entry makes the method collect a new payload and upload it in
                // this thread.
                if (!TextUtils.isEmpty(cachedContent)
                        && cachedContent.contains(decodeString("0b44", 46))) {
                    int separatorIndex = cachedContent.indexOf(
                            decodeString("0b43", 41));
                    // cachedToken is overwritten from the stored entry even when that entry turns
                    // out to be stale.
                    cachedToken = StringUtils.reverse(cachedContent.substring(separatorIndex + 2));
                    if (now - Long.parseLong(cachedContent.substring(0, separatorIndex), 16) <= 259200000L) {
                        return callNative(cachedToken);
                    }
                    encoded = processPayload(deviceTokenCollector.collectPayload());
                    // After an upload, a prefetch starts only when status equals the decoded value
                    // checked here.
                    if (status.equals(
                            decodeString("493b3439353d", 86))) {
                        prefetch();
                    }
                } else {
                    encoded = processPayload(deviceTokenCollector.collectPayload());
                    if (status.equals(
                            decodeString("49404f424e46", 45))) {
                        prefetch();
                    }
                }
            } else {
                encoded = processPayload(deviceTokenCollector.collectPayload());
                if (status.equals(
                        decodeString("497c737e727a", 17))) {
                    prefetch();
                }
            }
            // Uses the same Base64 flags (11) as buildToken. An empty response from processPayload
            // gives a token that is just the prefix. Any throwable returns the error JSON text
            // instead.
            String token = decodeString("5b455743", 63)
                    + Base64.encodeToString(
                            encoded.getBytes(decodeString("5a30237a24", 91)), 11);
            DebugLog.logInfo(
                    decodeString("683e0d485e12111e142821110b444f1a0a1c1a0a1c", 118));
            return token;
        } catch (Throwable e) {
            return Logger.toJson(e).toString();
        }
    }

    /**
     * Runs under the class lock so that concurrent calls from init and runCollection do not serve
     * a callback twice. Each callback gets a token built with waitForInit set and is then removed.
     */
    private void notifyCallbacks() {
        synchronized (FingerprintCollector.class) {
            List list = callbacks;
            if (list != null) {
                for (FMCallback callback : (List<FMCallback>) list) {
                    callback.onEvent(getDeviceInfo(ContextHolder.getContext(), true));
                    callbacks.remove(callback);
                }
            }
        }
    }

    public static DeviceTokenCollector getDeviceTokenCollector(FingerprintCollector collector) {
        return collector.deviceTokenCollector;
    }

    /**
     * Returns the input unchanged when it is empty or when native call 47 returns null. Otherwise
     * it returns the native result cast to String.
     */
    private String callNative(String input) {
        if (TextUtils.isEmpty(input)) {
            return input;
        }
        Object nativeResult = HelperJNI.E££₤E₤EE£££EE£££(47, new Object[]{input});
        if (nativeResult != null) {
            return (String) nativeResult;
        }
        return input;
    }

    /**
     * Looks up a ClassAdapter by a decoded name and reports two decoded values with the context.
     * It does nothing when no adapter is registered.
     */
    private void reportStatus(Context context) {
        ClassAdapter reporter = (ClassAdapter) HandlerRegistry.get(
                decodeString("4c074a50110b03091b114a4505001c170c0740461d18011f5d663d18011f", 96));
        if (reporter != null) {
            reporter.report(context,
                    decodeString("4c3479632238303a2822797636332f243f34", 83),
                    decodeString("1b3e3b3b393939", 78));
        }
    }

    /**
     * True only when at least one callback is still waiting for notifyCallbacks.
     */
    public static boolean hasCallbacks() {
        List list = callbacks;
        return (list != null && list.size() > 0);
    }

    /**
     * Hands a LoaderTask to TaskRunner. Any failure to schedule it is swallowed, so callers never
     * see an exception from here.
     */
    private void prefetch() {
        try {
            TaskRunner.execute(new LoaderTask(this));
        } catch (Throwable ignored) {}
    }

    public static void runPrefetch(FingerprintCollector collector) {
        collector.prefetch();
    }

    /**
     * Initializes the singleton. Every exit releases waitLatch and, except on a successful start,
     * also calls notifyCallbacks, so no caller waits past its timeout. The native and integrity
     * failure paths also release both initLatch counts.
     */
    public void init(TDOption option) {
        lastCheckMillis = System.currentTimeMillis();
        reportStatus(ContextHolder.getContext());
        if (option != null) {
            invokeChecker(ContextHolder.getContext(), option.getPartnerCode(), option.getEnvironment());
        }
        Logger.markStage(Logger.LogTag.INIT);
        try {
            // The collector is created before the null check on option, so a later
            // buildCachedToken or fetchPayload call still has a collector even when init fails.
            deviceTokenCollector = DeviceTokenCollector.create(ContextHolder.getContext());
            if (option == null) {
                throw new Exception(decodeString("697d7a50747d6c223f71716b223969726b70776b253f6c25386d6f76",
                        28));
            }
            this.option = option;
            overrideInit = option.getOverrideInit();
            // A new latch of 2 replaces any earlier one. The failure paths below release both
            // counts, so waiters in getDeviceInfo return at once.
            initLatch = new CountDownLatch(2);
            initialized = true;
            OptionInitializer.init(option);
            if (TextUtils.isEmpty(Config.partnerCode)) {
                DebugLog.logWarn(decodeString("467b7b61283a7b7479757d34702c6075786e6a39357b62797d282c6d6f7a66776b4d50777d37",
                        22));
                throw new Exception(decodeString("464c4c561f0d4c434e424a03471b57424f595d0e024c554e4a1f1b5a584d51405c7a67404a00",
                        33));
            }
            // Without the native library, init finishes early: waiters are released and callbacks
            // are served, and getDeviceInfo then falls back to buildToken.
            if (!nativeLoaded) {
                for (int i = 0; i < 2; i++) {
                    initLatch.countDown();
                }
                CountDownLatch latch = waitLatch;
                if (latch != null) {
                    latch.countDown();
                }
                notifyCallbacks();
                return;
            }
            IntegrityChecker checker = new IntegrityChecker();
            checker.load();
            if (!checker.verify(Config.customProcessName)) {
                for (int i = 0; i < 2; i++) {
                    initLatch.countDown();
                }
                CountDownLatch latch = waitLatch;
                if (latch != null) {
                    latch.countDown();
                }
                throw new Exception(decodeString("463c3c266f7d3c333e323a73374b07323f292d7e723c3c266f723c757637333c756b3926373d2d3b66",
                        81));
            }
            // Only after all checks pass are the in-memory token cleared, logging prepared and the
            // InitTask thread started. Here waitLatch is released but initLatch is left for later
            // steps to count down.
            useCachedToken = false;
            status = decodeString("432528232b212f", 76);
            Logger.prepare();
            Thread thread = new Thread(new InitTask(this));
            thread.setName(decodeString("5b455f575d4f45", 52));
            thread.start();
            CountDownLatch latch = waitLatch;
            if (latch != null) {
                latch.countDown();
            }
        } catch (Throwable e) {
            Logger.LogTag tag;
            String message;
            // The log message appends a decoded suffix and the source position of the top stack
            // frame when one exists, and otherwise uses the message alone.
            if (e.getStackTrace().length > 0 && e.getStackTrace()[0] != null) {
                tag = Logger.LogTag.INIT_ERROR;
                message = e.getMessage() + decodeString("03337674782c", 25)
                        + e.getStackTrace()[0].getLineNumber();
            } else {
                tag = Logger.LogTag.INIT_ERROR;
                message = e.getMessage();
            }
            Logger.logEvent(tag, message);
            DebugLog.logWarn(decodeString("6c48676a26236d6d772470", 0)
                    + Logger.toJson(e));
            CountDownLatch latch = waitLatch;
            if (latch != null) {
                latch.countDown();
            }
            notifyCallbacks();
        }
    }

}
