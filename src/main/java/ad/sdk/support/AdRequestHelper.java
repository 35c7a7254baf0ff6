/*
 * Builds the JSON that describes the app, user and device for ad requests, and sends the SDK's
 * HTTP calls. The request methods tag each call with a hyphen-free UUID trace id sent as a header;
 * the GET and POST variants also put it in the query string. Each gets a client from AdHttpClients
 * keyed by portal and host, runs the call synchronously and, except for the HEAD request, passes
 * timing and outcome to reportRequestStatus, which emits a sampled AD_HttpRequestStatus event.
 * putAppInfo and putDeviceInfo fill a caller's root object from buildUserInfo, getBatteryInfo
 * (cached in batteryCache) and getSystemProperty. Some strings are rebuilt at runtime by
 * decodeStringFromBytes from encodedBytes and by decodeKeyed from keyTable, which the static
 * initializer fills first; most methods also step the shared counters stateIndex and stateValue.
 */
package ad.sdk.support;

import prefs.SettingsStore;

import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.PackageInfo;
import android.content.res.Resources;
import android.graphics.Color;
import android.hardware.Camera;
import android.media.AudioTrack;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Build;
import android.os.SystemClock;
import android.text.TextUtils;
import android.util.Base64;
import android.util.Pair;
import android.view.KeyEvent;
import android.view.View;
import android.webkit.WebView;

import androidx.annotation.Nullable;

import com.brivatix.utils.AdIdHelper;
import com.brivatix.utils.AppSignatures;
import com.brivatix.utils.DeviceUtils;

import java.io.BufferedReader;
import java.io.File;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.UnsupportedEncodingException;
import java.lang.reflect.Constructor;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.math.BigDecimal;
import java.net.MalformedURLException;
import java.net.URL;
import java.net.URLEncoder;
import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.Locale;
import java.util.Map;
import java.util.Objects;
import java.util.Random;
import java.util.UUID;
import java.util.concurrent.TimeUnit;

import logging.Logger;

import org.json.JSONException;
import org.json.JSONObject;

import san.network.NetworkStatus;

import okhttp3.MediaType;
import okhttp3.RequestBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

import analytics.Analytics;
import cache.ExpiringValue;
import okhttp3.Call;
import callback.ActionCallback;
import app.sync.IntArrayOps;
import device.AppPackages;
import device.DeviceInfo;
import app.ads.net.AdHttpClients;
import net.HttpResult;
import oaid.OaidHelper;
import provider.IdProvider;
import config.ConfigProvider;
import ad.stats.MadsStats;
import task.TaskExecutor;
import ads.fullscreen.StatsTracker;
import ads.worker.AdUtils;

/**
 * Has only static members and no instance state, so every caller shares the cached battery entry,
 * the id source, the provider and the counters.
 */
public class AdRequestHelper {
    /**
     * Holds the last BatteryInfo that getBatteryInfo read, together with its expiry. It is null
     * until the first read; after that the same entry is refreshed in place instead of being
     * replaced.
     */
    public static ExpiringValue batteryCache;
    /**
     * Set lazily by getBeylaId on first use and reused afterwards. A non-null source assigned from
     * outside is used as it is.
     */
    public static IdProvider beylaIdSource;
    /**
     * Volatile so that a provider assigned on one thread is visible to the others; getProvider
     * creates it on first use.
     */
    public static volatile ConfigProvider sharedProvider;
    /**
     * getElapsedTime returns this offset plus the time since elapsedBase on the
     * SystemClock.elapsedRealtime clock. Neither field is assigned in this class, so while both
     * are zero that method reports plain elapsedRealtime.
     */
    public static long elapsedOffset;
    public static long elapsedBase;
    /**
     * Eighteen ints read by decodeKeyed: entries 0 to 15 of its working copy drive the sixteen
     * rounds and entries 16 and 17 are applied once after them. decodeKeyed clones it on every
     * call, so decoding never changes this array.
     */
    public static int[] keyTable;
    /**
     * Stepped by most methods as (other counter + constant) % 128, so it stays within 0..127.
     * Several methods pick a branch from the parity of the new value.
     */
    public static int stateIndex;
    /**
     * Delta table read by decodeStringFromBytes; the byte arguments that callers pass to that
     * method are themselves derived from entries of this table.
     */
    public static final byte[] encodedBytes;
    public static int stateValue;
    // branch counters read by DeviceUtils.getSupportSensors
    public static int branchSeed;
    public static int branchState;

    static {
        // Set before initKeyTable runs. keyTable must be filled in this block because decodeKeyed
        // clones it on every call and would throw NullPointerException on a null table.
        stateValue = 1;
        initKeyTable();
        encodedBytes = new byte[]{112, 79, -17, 50, 0, 17, -34, 19, 4, 10, -8, 8, 0, -26, 39, -6, 11, 15, -8, 16, -1, -4, -3, -52, 55, 14, 1, 8, -13, 11, 8, -68, 23, 46, 1, 8, -13, 21, -2, 15, -8, 16, -1, -4, -3, -52, 55, 14, 1, 8, -13, 11, 8, -68, 68, -1, -61, 36, 19, 4, 10, -8, 8, 0, -22, 22, 15, -11, 8, 0, 15, 0, 17, -34, 19, 4, 10, -8, 8, 0, -22, 22, 15, -11, 8, 0, 15};
        int i2 = stateIndex + 51;
        stateValue = i2 % 128;
        int i3 = i2 % 2;
    }

    /**
     * Returns the id from beylaIdSource. If none is set, it first installs a default source that
     * delegates to appinfo.BeylaIdProvider. Both parity branches make the same null check, so the
     * id returned does not depend on the counter.
     */
    public static String getBeylaId() {
        int i2 = stateIndex + 125;
        int i3 = i2 % 128;
        stateValue = i3;
        if (i2 % 2 == 0) {
            IdProvider source = beylaIdSource;
            if (source != null) {
                return beylaIdSource.getId();
            }
        } else if (beylaIdSource != null) {
            return beylaIdSource.getId();
        }
        // The default source keeps no state of its own, and its reset does nothing; every getId
        // call asks appinfo.BeylaIdProvider again.
        beylaIdSource = new IdProvider() {
            public String getId() { return appinfo.BeylaIdProvider.getId(); }
            public void reset() { }
        };
        i3 += 17;
        stateIndex = i3 % 128;
        int i4 = i3 % 2;
        return beylaIdSource.getId();
    }

    public static HttpResult sendHeadRequest(String portal, String url) throws IOException {
        String traceId = UUID.randomUUID().toString().replace("-", "");
        LinkedHashMap linkedHashMap = new LinkedHashMap();
        StringBuilder sb = new StringBuilder(url);
        if (!url.contains("?")) {
            int i2 = stateIndex + 31;
            stateValue = i2 % 128;
            if (i2 % 2 == 0) {
                sb.append("?");
                Objects.requireNonNull(null);
                throw null;
            }
            sb.append("?");
        }
        Iterator it = linkedHashMap.entrySet().iterator();
        while (it.hasNext()) {
            int i3 = stateIndex + 19;
            stateValue = i3 % 128;
            if (i3 % 2 != 0) {
                Map.Entry entry2 = (Map.Entry) it.next();
                if (sb.toString().contains("=")) {
                    sb.append("&");
                }
                sb.append((String) entry2.getKey());
                sb.append("=");
                sb.append(urlEncode((String) entry2.getValue()));
                int i4 = stateValue + 3;
                stateIndex = i4 % 128;
                int i5 = i4 % 2;
                continue;
            }
            Map.Entry entry = (Map.Entry) it.next();
            sb.toString().contains("=");
            throw null;
        }
        // new URL throws MalformedURLException, an IOException, for a bad address before any
        // client is obtained, so the caller sees that exception directly.
        URL requestUrl = new URL(sb.toString());
        Request.Builder builder = new Request.Builder();
        builder.method("HEAD", null);
        builder.url(requestUrl);
        builder.addHeader("trace_id", traceId);
        builder.addHeader("portal", portal);
        // execute() blocks the calling thread until the response headers arrive, so this cannot
        // run on Android's main thread. Network failures propagate as IOException.
        Response response = ((Call) AdHttpClients.getOrCreateClient(portal, requestUrl.getHost(), true, 15000, 15000).newCall(builder.build())).execute();
        return new HttpResult(response);
    }

    /**
     * Replaces keyTable with a new array on each call. A decode already in progress is not
     * affected because decodeKeyed works on its own clone.
     */
    public static void initKeyTable() {
        keyTable = new int[]{-1543343551, 1636460206, -1862187723, -1210431184, 884297465, -1129151904, 237966470, -1573936326, -205409882, -1738318602, 1927817109, -1304217512, 208645751, 16816300, 733668540, -15707424, -1177961192, 361420359};
    }

    /**
     * Decodes with flag 0 (Base64.DEFAULT) and builds the text in the platform charset. On failure
     * it removes every '=' and tries again. If that also fails, it queues a Base64ErrorTask with
     * the stripped text and returns that text undecoded; for example, 'ab=c!' fails twice and
     * comes back as 'abc!'.
     */
    public static String base64Decode(String str) {
        String decoded;
        try {
            decoded = new String(Base64.decode(str, 0));
        } catch (Throwable e) {
            try {
                // Reassigning str means the retry, the error task and the fallback return all use
                // the '='-free form, not the caller's original.
                str = str.replaceAll("=", "");
                return new String(Base64.decode(str, 0));
            } catch (Throwable e2) {
                TaskExecutor.getInstance().execute(new Base64ErrorTask(str), 2);
                return str;
            }
        }
        int i2 = stateValue + 47;
        stateIndex = i2 % 128;
        int i3 = i2 % 2;
        return decoded;
    }

    /**
     * Sends a GET (Request.Builder's default method). The query is built from callQueryParam and
     * the headers come from otherParams, followed by trace_id and portal. The trace id is written
     * into the caller's callQueryParam, so that map must be mutable and still holds the entry
     * after the call returns.
     */
    public static HttpResult requestWithParams(String portal, String url, Map<String, String> otherParams, Map<String, String> callQueryParam, int readTimeout, int connectTimeout) throws IOException {
        String traceId = UUID.randomUUID().toString().replace("-", "");
        callQueryParam.put("trace_id", traceId);
        StringBuilder sb = new StringBuilder(url);
        if (!url.contains("?")) {
            sb.append("?");
        }
        Iterator<Map.Entry<String, String>> iterator = callQueryParam.entrySet().iterator();
        while (iterator.hasNext()) {
            Map.Entry<String, String> entry = iterator.next();
            if (sb.toString().contains("=")) {
                sb.append("&");
                int i2 = stateIndex + 93;
                stateValue = i2 % 128;
                int i3 = i2 % 2;
            }
            sb.append(entry.getKey());
            sb.append("=");
            // Only values go through urlEncode (UTF-8 form encoding, so a space becomes '+'). Keys
            // are appended exactly as given.
            sb.append(urlEncode(entry.getValue()));
            int i4 = stateValue + 45;
            stateIndex = i4 % 128;
            int i5 = i4 % 2;
        }
        URL requestUrl = new URL(sb.toString());
        Request.Builder builder = new Request.Builder();
        builder.url(requestUrl);
        for (Map.Entry<String, String> entry2 : otherParams.entrySet()) {
            int i6 = stateValue + 51;
            stateIndex = i6 % 128;
            int i7 = i6 % 2;
            // OkHttp's addHeader throws for a null or illegal header name or value. Such an entry
            // is skipped silently, so one bad header does not stop the request.
            try {
                builder.addHeader(entry2.getKey(), entry2.getValue());
            } catch (Exception e2) {
            }
        }
        // These two are added after the caller's headers. addHeader appends instead of replacing,
        // so a caller's own trace_id or portal header would be sent alongside these values.
        builder.addHeader("trace_id", traceId);
        builder.addHeader("portal", portal);
        OkHttpClient client = AdHttpClients.getOrCreateClient(portal, requestUrl.getHost(), true, readTimeout, connectTimeout);
        // The start time is taken right before execute, so the reported duration covers the
        // network call and reading the response into HttpResult.
        long elapsedRealtime = SystemClock.elapsedRealtime();
        try {
            Response response = ((Call) client.newCall(builder.build())).execute();
            HttpResult responseWrapper = new HttpResult(response);
            // Request length is reported as 0 and ignoreRedirect as false, so a 302 here is
            // recorded as a failed request, not skipped.
            reportRequestStatus(url, portal, elapsedRealtime, 0L, responseWrapper, "", false);
            return responseWrapper;
        } catch (Exception e3) {
            e3.printStackTrace();
            // The event is sent with status -1 and the exception message; the exception is then
            // rethrown unchanged to the caller.
            reportRequestStatus(url, portal, elapsedRealtime, 0L, null, e3.getMessage(), false);
            throw e3;
        }
    }

    /**
     * Returns true when some camera's CameraInfo.facing equals nFacing (CAMERA_FACING_BACK is 0,
     * CAMERA_FACING_FRONT is 1). If the camera count cannot be read, or the device has no cameras,
     * the result is false. One CameraInfo object is reused for every camera because getCameraInfo
     * overwrites its fields.
     */
    public static boolean hasCameraFacing(int nFacing) {
        int i3 = stateValue + 41;
        stateIndex = i3 % 128;
        int i5 = i3 % 2;
        int cameraCount;
        Camera.CameraInfo cameraInfo;
        try {
            cameraCount = Camera.getNumberOfCameras();
            cameraInfo = new Camera.CameraInfo();
        } catch (Throwable e) {
            return false;
        }
        int i7 = stateIndex + 51;
        stateValue = i7 % 128;
        int i8 = i7 % 2;
        for (int i6 = 0; i6 < cameraCount; i6++) {
            try {
                Camera.getCameraInfo(i6, cameraInfo);
                if (nFacing == cameraInfo.facing) {
                    return true;
                }
            } catch (Throwable e) {
                // A failure on one camera ends the scan and returns false, even if a later camera
                // would have matched.
                break;
            }
        }
        return false;
    }

    /**
     * Produces {beyla_id, limit_ad_tracking, buy_type}. limit_ad_tracking is true only when
     * consent is given and the advertising-id info is non-null with limitTracking set. Without
     * consent the value is written as false, not left out. buy_type is written as the constant 2.
     */
    public static JSONObject buildUserInfo(Context context) throws JSONException {
        JSONObject jSONObject = new JSONObject();
        jSONObject.put("beyla_id", getBeylaId());
        Boolean limitTracking;
        if (Analytics.hasConsent()) {
            AdIdHelper.AdIdInfo adInfo = AdIdHelper.getInfo(context);
            boolean z = false;
            // A null info (id unavailable) falls into the false branch, the same result as
            // tracking not being limited.
            if (adInfo != null && adInfo.limitTracking) {
                int i4 = stateValue + 33;
                stateIndex = i4 % 128;
                int i5 = i4 % 2;
                z = true;
            } else {
                int i6 = stateIndex + 9;
                stateValue = i6 % 128;
                int i7 = i6 % 2;
            }
            limitTracking = z;
        } else {
            int i2 = stateValue + 105;
            stateIndex = i2 % 128;
            int i3 = i2 % 2;
            limitTracking = Boolean.FALSE;
        }
        jSONObject.put("limit_ad_tracking", limitTracking);
        Boolean buyTypeFlag = DeviceInfo.buyTypeFlag;
        jSONObject.put("buy_type", 2);
        return jSONObject;
    }

    /**
     * Runs 'getprop <key>' in a child process and returns the first line of its output; for
     * example, a key the system sets to 30 gives "30". Returns "" if starting the process or
     * reading from it fails. Returns null when the process prints nothing, because readLine then
     * gives null. The class lock lets only one lookup run at a time.
     */
    public static String getSystemProperty(String str) {
        String str2;
        synchronized (AdRequestHelper.class) {
            str2 = "";
            BufferedReader bufferedReader = null;
            try {
                Process process = Runtime.getRuntime().exec("getprop ".concat(str));
                bufferedReader = new BufferedReader(new InputStreamReader(process.getInputStream()), 1024);
                str2 = bufferedReader.readLine();
            } catch (Throwable e) {
                try {
                    if (bufferedReader != null) {
                        bufferedReader.close();
                    }
                } catch (Throwable e2) {
                }
                // After a failure str2 still holds its starting "", so callers get an empty value,
                // not an exception.
                return str2;
            }
            try {
                bufferedReader.close();
            } catch (Throwable e) {
            }
        }
        return str2;
    }

    /**
     * Writes beyla_id, the user object from buildUserInfo, app_key and, when MiuiUtils.isMiui() is
     * true, the version-code property and version name. beyla_id therefore appears both at the top
     * level and inside user.
     */
    public static void fillCommonInfo(Context context, JSONObject root) throws JSONException {
        root.put("beyla_id", getBeylaId());
        root.put("user", buildUserInfo(context));
        root.put("app_key", HeaderUtil.getAppKey(context));
        if (MiuiUtils.isMiui()) {
            String miuiCode;
            synchronized (MiuiUtils.class) {
                // Takes MiuiUtils.class before getSystemProperty takes the AdRequestHelper class
                // lock. putAppInfo and putDeviceInfo take the two locks in the same order.
                miuiCode = getSystemProperty("ro.miui.ui.version.code");
            }
            root.put("miui_code", miuiCode);
            root.put("miui_name", MiuiUtils.getVersionName());
        }
        // Without consent the method returns here, so the two advertising ids are written only
        // after Analytics.hasConsent() is true.
        if (!Analytics.hasConsent()) {
            return;
        }
        root.put("gaid", DeviceUtils.getAdvertisingId(context));
        root.put("oaid", OaidHelper.getOaid(context));
    }

    /**
     * Loads className and builds an instance. If params is non-null, it looks up the declared
     * constructor that matches types, makes it accessible for the call and then restores the
     * earlier flag. If params is null, it uses the public no-argument constructor through
     * Class.newInstance and ignores types. An empty name, an unknown class or any Exception during
     * lookup or construction gives null.
     */
    public static Object createInstance(String className, Object[] params, Class<?>... types) {
        int i2 = stateIndex + 61;
        stateValue = i2 % 128;
        int i3 = i2 % 2;
        if (TextUtils.isEmpty(className)) {
            return null;
        }
        Class<?> cls;
        try {
            cls = Class.forName(className);
        } catch (ClassNotFoundException e) {
            // Only a failed class lookup is logged under the Reflector tag; the caller just
            // receives null.
            Logger.debug("Reflector", androidx.appcompat.graphics.drawable.a_2.d("createInstanceOfClassByClazzName name = ", className, ",  exception = ").append(e.getMessage()).toString());
            cls = null;
        }
        if (cls == null) {
            int i4 = stateIndex + 55;
            int i5 = stateValue = i4 % 128;
            int i6 = i4 % 2;
            int i7 = i5 + 121;
            stateIndex = i7 % 128;
            int i8 = i7 % 2;
            return null;
        }
        Object newInstance = null;
        if (params != null) {
            try {
                // getDeclaredConstructor finds private and protected constructors too, but only
                // ones declared on this exact class, and only with exactly these parameter types.
                Constructor<?> declaredConstructor = cls.getDeclaredConstructor(types);
                boolean isAccessible = declaredConstructor.isAccessible();
                boolean created = false;
                try {
                    if (!isAccessible) {
                        declaredConstructor.setAccessible(true);
                    }
                    newInstance = declaredConstructor.newInstance(params);
                    created = true;
                } catch (Exception e) {
                    // If construction throws an Exception, the flag is restored and newInstance
                    // stays null. An Error is also restored and then rethrown, which the outer
                    // catch does not intercept.
                    declaredConstructor.setAccessible(isAccessible);
                } catch (Throwable th) {
                    declaredConstructor.setAccessible(isAccessible);
                    throw th;
                }
                if (created) {
                    try {
                        declaredConstructor.setAccessible(isAccessible);
                        int i9 = stateIndex + 67;
                        stateValue = i9 % 128;
                        int i10 = i9 % 2;
                    } catch (Exception e) {
                    }
                }
            } catch (Exception e) {
                newInstance = null;
            }
        } else {
            int i9 = stateIndex + 21;
            stateValue = i9 % 128;
            int i10 = i9 % 2;
            try {
                newInstance = cls.newInstance();
            } catch (Exception e) {
                newInstance = null;
            }
        }
        int i11 = stateIndex + 71;
        stateValue = i11 % 128;
        if (i11 % 2 != 0) {
            return newInstance;
        }
        Objects.requireNonNull(null);
        throw null;
    }

    /**
     * Checks the names with AdUtils.checkClassName and checkMethodName, loads the class and finds
     * a method with exactly the given parameter types. The method must be declared on that class
     * itself, not inherited, and is invoked with a null receiver, so it must be static. The
     * accessible flag is restored after the call whether the call returns or throws.
     */
    public static Object invokeStaticMethod(String className, String methodName, Class<?>[] types, Object[] args) throws NoSuchMethodException, IllegalAccessException, InvocationTargetException {
        try {
            int i2 = stateIndex + 27;
            stateValue = i2 % 128;
            int i3 = i2 % 2;
            AdUtils.checkClassName(className);
            AdUtils.checkMethodName(methodName);
            Class<?> cls;
            try {
                cls = Class.forName(className);
                int i4 = stateIndex + 83;
                stateValue = i4 % 128;
                int i5 = i4 % 2;
            } catch (ClassNotFoundException e) {
                Logger.debug("Reflector", androidx.appcompat.graphics.drawable.a_2.d("createInstanceOfClassByClazzName name = ", className, ",  exception = ").append(e.getMessage()).toString());
                cls = null;
            }
            if (cls == null) {
                int i6 = stateValue + 83;
                stateIndex = i6 % 128;
                if (i6 % 2 == 0) {
                    return null;
                }
                throw null;
            }
            // NoSuchMethodException is not caught locally; it passes through the outer handler and
            // sneakyThrow to the caller.
            Method declaredMethod = cls.getDeclaredMethod(methodName, types);
            boolean isAccessible = declaredMethod.isAccessible();
            if (!isAccessible) {
                int i7 = stateIndex + 11;
                stateValue = i7 % 128;
                int i8 = i7 % 2;
                try {
                    declaredMethod.setAccessible(true);
                } catch (Throwable th) {
                    declaredMethod.setAccessible(isAccessible);
                    throw th;
                }
                int i9 = stateValue + 91;
                stateIndex = i9 % 128;
                int i10 = i9 % 2;
            }
            Object result;
            try {
                result = declaredMethod.invoke(null, args);
            } catch (Throwable th) {
                declaredMethod.setAccessible(isAccessible);
                throw th;
            }
            declaredMethod.setAccessible(isAccessible);
            return result;
        } catch (Throwable th) {
            // sneakyThrow rethrows the original object, so callers can catch the real type,
            // checked or not. The throw keyword is there only so this path ends in a throw
            // statement, as Java's flow rules require.
            throw sneakyThrow(th);
        }
    }

    /**
     * Sends body as the raw payload of a POST. The trace id goes into the query string, and,
     * together with portal, into the header map. When newHeaders is supplied, those two entries
     * are written into the caller's map.
     */
    public static HttpResult postRequest(String portal, String url, Map<String, String> newHeaders, byte[] body, int readTimeout, int connectTimeout) throws IOException {
        String traceId = UUID.randomUUID().toString().replace("-", "");
        StringBuilder sb = new StringBuilder(url);
        if (!url.contains("?")) {
            sb.append("?");
        }
        if ((sb.toString().contains("=") ? 19 : 28) != 28) {
            sb.append("&");
        }
        StringBuilder fullUrl = sb.append("trace_id=").append(urlEncode(traceId));
        Map<String, String> otherParams;
        if (newHeaders == null) {
            // A fresh LinkedHashMap keeps insertion order, so trace_id is sent before portal.
            otherParams = new LinkedHashMap<>();
            int i3 = stateValue + 87;
            stateIndex = i3 % 128;
            int i4 = i3 % 2;
        } else {
            otherParams = newHeaders;
        }
        otherParams.put("trace_id", traceId);
        otherParams.put("portal", portal);
        URL requestUrl = new URL(fullUrl.toString());
        Request.Builder builder = new Request.Builder();
        builder.url(requestUrl);
        for (Map.Entry<String, String> entry : otherParams.entrySet()) {
            // Unlike requestWithParams, an illegal header is not caught here. addHeader's
            // exception escapes before any network I/O and before any status event is sent.
            builder.addHeader(entry.getKey(), entry.getValue());
        }
        // The media type comes from a Content-Type entry in the map, or application/octet-stream
        // if there is none. That entry is also sent as an ordinary header. body must not be null.
        RequestBody requestBodyWrapper = RequestBody.create(MediaType.parse(!otherParams.containsKey("Content-Type") ? "application/octet-stream" : otherParams.get("Content-Type")), body);
        builder.method("POST", requestBodyWrapper);
        OkHttpClient client = AdHttpClients.getOrCreateClient(portal, requestUrl.getHost(), true, readTimeout, connectTimeout);
        long elapsedRealtime = SystemClock.elapsedRealtime();
        HttpResult responseWrapper;
        try {
            Response response = ((Call) client.newCall(builder.build())).execute();
            responseWrapper = new HttpResult(response);
            // For a byte-array body, contentLength() equals body.length, so the event records the
            // payload size in bytes.
            reportRequestStatus(url, portal, elapsedRealtime, requestBodyWrapper.contentLength(), responseWrapper, "", false);
        } catch (Exception e2) {
            e2.printStackTrace();
            reportRequestStatus(url, portal, elapsedRealtime, requestBodyWrapper.contentLength(), null, e2.getMessage(), false);
            throw e2;
        }
        int i9 = stateValue + 63;
        stateIndex = i9 % 128;
        return responseWrapper;
    }

    /**
     * Fills jSONObject with app_info, a user object, device_info, ts and is_ex, and does nothing
     * when context is null. If the package lookup fails, the failure is logged and the version,
     * ages and signature keep their defaults of 0, 0 and null, so the rest of the object is still
     * written. Any other throwable, such as a JSONException, reaches the caller through
     * sneakyThrow.
     */
    public static void putAppInfo(Context context, JSONObject jSONObject) throws JSONException {
        try {
            if (context != null) {
                JSONObject jSONObject2 = new JSONObject();
                String versionName = null;
                int versionCode = 0;
                long installAge = 0L;
                long updateAge = 0L;
                String signature = null;
                try {
                    byte[] table = encodedBytes;
                    Object packageManager;
                    try {
                        Object[] className = new Object[1];
                        // A class name is rebuilt from the byte table and loaded. A method named
                        // by the second decode, taking no parameters, is then looked up on that
                        // class and invoked on context, giving the object used in the next step.
                        decodeStringFromBytes((byte) (table[9] - 1), (byte) table[26], (byte) (table[24] - 1), className);
                        Class<?> contextClass = Class.forName((String) className[0]);
                        byte b4 = (byte) table[4];
                        Object[] methodName = new Object[1];
                        decodeStringFromBytes((byte) -table[22], b4, (byte) b4, methodName);
                        packageManager = contextClass.getMethod((String) methodName[0], null).invoke(context, null);
                    } catch (Throwable e1) {
                        // An InvocationTargetException is unwrapped so the handler sees the real
                        // cause. A throwable with no cause is rethrown as it is. An Error is not
                        // caught by the Exception handler below.
                        Throwable cause = e1.getCause();
                        if (cause != null) {
                            throw cause;
                        }
                        throw e1;
                    }
                    PackageInfo packageInfo;
                    String packageName = context.getPackageName();
                    try {
                        // The arguments for a (String, int) method are the app's own package name
                        // and flags 0. The value it returns is cast to PackageInfo.
                        Object[] args = new Object[2];
                        args[1] = 0;
                        args[0] = packageName;
                        Object[] managerClassName = new Object[1];
                        decodeStringFromBytes((byte) table[7], (byte) table[26], (byte) 32, managerClassName);
                        Class<?> managerClass = Class.forName((String) managerClassName[0]);
                        byte b2 = (byte) table[4];
                        byte b3 = (byte) b2;
                        Object[] infoMethodName = new Object[1];
                        decodeStringFromBytes(b2, b3, (byte) (b3 | 0x43), infoMethodName);
                        packageInfo = (PackageInfo) managerClass.getMethod((String) infoMethodName[0], String.class, int.class).invoke(packageManager, args);
                    } catch (Throwable e1) {
                        Throwable cause = e1.getCause();
                        if (cause != null) {
                            throw cause;
                        }
                        throw e1;
                    }
                    versionCode = packageInfo.versionCode;
                    versionName = packageInfo.versionName;
                    // The ages are the current time minus the install and update times, in
                    // milliseconds. A clock set back can make them negative, which Math.max clamps
                    // to 0 when they are written.
                    installAge = System.currentTimeMillis() - packageInfo.firstInstallTime;
                    updateAge = System.currentTimeMillis() - packageInfo.lastUpdateTime;
                    signature = AppSignatures.getSignature(context, context.getPackageName());
                } catch (Exception e2) {
                    android.support.v4.media.c_2.i(e2, new StringBuilder("#createAppInfo error :"), "ParamsUtil");
                }
                HashMap<String, String> headers = HeaderUtil.headers;
                jSONObject2.put("app_pkg", HeaderUtil.getPackageName(AppContext.context));
                jSONObject2.put("app_ver", versionCode);
                if (!TextUtils.isEmpty(versionName)) {
                    jSONObject2.put("app_vername", versionName);
                }
                jSONObject2.put("channel", HeaderUtil.getChannel(AppContext.context));
                jSONObject2.put("app_key", HeaderUtil.getAppKey(context));
                jSONObject2.put("init_time", DeviceInfo.getInitTime(context));
                jSONObject2.put("i_ms", Math.max(0L, installAge));
                // The JSON key for the signature is decrypted with decodeKeyed. Six ints give
                // twelve chars, of which keyLength keeps the first. Color.red(0) is 0, so
                // keyLength is 9.
                int[] keyName = {436518224, -786326618, -2119559930, -158660788, 673975284, 457789550};
                int keyLength = 9 - Color.red(0);
                Object[] decoded = new Object[1];
                decodeKeyed(keyName, keyLength, decoded);
                jSONObject2.put(((String) decoded[0]).intern(), signature);
                jSONObject2.put("u_ms", Math.max(0L, updateAge));
                jSONObject2.put("s_c", "SAN");
                jSONObject2.put("san_sdk_ver", DeviceInfo.sdkVersion);
                jSONObject.put("app_info", jSONObject2);
                // This user object holds only beyla_id and buy_type. It does not carry the
                // limit_ad_tracking flag that buildUserInfo adds.
                JSONObject user = new JSONObject();
                user.put("beyla_id", getBeylaId());
                Boolean buyTypeFlag = DeviceInfo.buyTypeFlag;
                user.put("buy_type", 2);
                jSONObject.put("user", user);
                JSONObject device = new JSONObject();
                Resources resources = context.getResources();
                device.put("device_type", DeviceUtils.getDeviceType(context).toString());
                device.put("os_type", "android");
                device.put("os_ver", Build.VERSION.SDK_INT);
                device.put("screen_width", resources.getDisplayMetrics().widthPixels);
                device.put("screen_height", resources.getDisplayMetrics().heightPixels);
                device.put("brand", Build.BRAND);
                device.put("manufacturer", Build.MANUFACTURER);
                device.put("device_model", Build.MODEL);
                device.put("dpi", resources.getDisplayMetrics().densityDpi);
                device.put("network", NetworkStatus.get(context).typeName);
                NetworkStatus networkStatus = NetworkStatus.get(context);
                int mobileNetwork;
                if (networkStatus.type == NetworkStatus.NetworkType.MOBILE) {
                    mobileNetwork = networkStatus.mobileType;
                } else {
                    // -1001 marks a network that is not mobile, so mobile_network is left out
                    // entirely instead of being written with a sentinel value.
                    mobileNetwork = -1001;
                }
                if (mobileNetwork != -1001) {
                    device.put("mobile_network", mobileNetwork);
                }
                device.put("cpu_bit", DeviceUtils.supports64BitAbi() ? "64" : "32");
                device.put("timezone", DeviceUtils.getTimeZoneName());
                device.put("lang", resources.getConfiguration().locale.getLanguage());
                device.put("country", resources.getConfiguration().locale.getCountry());
                // getBatteryInfo may return null. Android's JSONObject.put removes the key for a
                // null value, so battery_info is then absent.
                device.put("battery_info", getBatteryInfo(context));
                device.put("gaid", DeviceUtils.getAdvertisingId(context));
                device.put("oaid", OaidHelper.getOaid(context));
                device.put("cpu_abi", DeviceUtils.getSupportedAbis());
                if (MiuiUtils.isMiui()) {
                    String miuiCode;
                    synchronized (MiuiUtils.class) {
                        miuiCode = getSystemProperty("ro.miui.ui.version.code");
                    }
                    device.put("miui_code", miuiCode);
                    device.put("miui_name", MiuiUtils.getVersionName());
                }
                // The IP comes from the 'ad_settings' store, with "" as its default. Geo is
                // written only when Analytics.getLocation returns a pair. Its strings must parse
                // as floats, or Float.valueOf throws NumberFormatException, which reaches the
                // caller through sneakyThrow.
                if (LocationPolicy.canCollect(context)) {
                    device.put("ip", new SettingsStore(AppContext.context, "ad_settings").getString("ip", ""));
                    Pair lngLat = Analytics.getLocation();
                    if (lngLat != null) {
                        JSONObject geo = new JSONObject();
                        geo.put("lat", Float.valueOf((String) lngLat.first));
                        geo.put("lon", Float.valueOf((String) lngLat.second));
                        device.put("geo", geo);
                    }
                }
                jSONObject.put("device_info", device);
                jSONObject.put("ts", System.currentTimeMillis());
                jSONObject.put("is_ex", HeaderUtil.isExternal(context));
            }
        } catch (Throwable th) {
            throw sneakyThrow(th);
        }
    }

    /**
     * Builds a map of url, host, network, portal, protocol_type, lengths, duration, result,
     * status_code and status_msg, and sends it as a sampled AD_HttpRequestStatus event. Success
     * means status 200 exactly. With a null result, the status is -1, the content length is 0 and
     * the message is errorMessage. When ignoreRedirect is true, a 302 response is not reported at
     * all.
     */
    public static void reportRequestStatus(String url, String portal, long startTime, long requestLength, HttpResult result, String errorMessage, boolean ignoreRedirect) {
        // startTime must come from SystemClock.elapsedRealtime, as it does in every caller,
        // because the duration is measured against that clock.
        long duration = SystemClock.elapsedRealtime() - startTime;
        int statusCode;
        String statusMessage;
        long contentLength;
        boolean success;
        if (result != null) {
            statusCode = result.statusCode;
            statusMessage = result.statusMessage;
            // content_length is the length() of the content held in HttpResult, not a value taken
            // from a response header.
            contentLength = result.content.length();
            if (statusCode == 200) {
                int i4 = stateValue + 65;
                stateIndex = i4 % 128;
                success = true;
            } else {
                if (ignoreRedirect && statusCode == 302) {
                    return;
                }
                success = false;
            }
        } else {
            contentLength = 0L;
            statusCode = -1;
            success = false;
            statusMessage = errorMessage;
        }
        LinkedHashMap<String, String> linkedHashMap;
        try {
            linkedHashMap = new LinkedHashMap<>();
            linkedHashMap.put("url", url);
            String host;
            if (TextUtils.isEmpty(url)) {
                host = "";
            } else {
                try {
                    // A malformed url only leaves host empty; the event is still built and sent.
                    host = new URL(url).getHost();
                    int i5 = stateIndex + 51;
                    stateValue = i5 % 128;
                    int i6 = i5 % 2;
                } catch (MalformedURLException e2) {
                    e2.printStackTrace();
                    host = "";
                }
            }
            linkedHashMap.put("host", host);
            linkedHashMap.put("network", NetworkStatus.get(AppContext.context).getDescription());
            linkedHashMap.put("portal", portal);
        } catch (Exception e3) {
            Logger.error("BasicStats.Net", e3);
            return;
        }
        String protocol = "";
        if (TextUtils.isEmpty(url)) {
            int i7 = stateIndex + 89;
            stateValue = i7 % 128;
            if (i7 % 2 == 0) {
                Objects.requireNonNull(null);
                throw null;
            }
        } else if (!url.contains("https")) {
            protocol = "http";
        } else {
            int i8 = stateValue + 47;
            stateIndex = i8 % 128;
            int i9 = i8 % 2;
            protocol = "https";
        }
        try {
            linkedHashMap.put("protocol_type", protocol);
            linkedHashMap.put("request_length", String.valueOf(requestLength));
            linkedHashMap.put("content_length", String.valueOf(contentLength));
            linkedHashMap.put("total_duration", String.valueOf(duration));
        } catch (Exception e3) {
            Logger.error("BasicStats.Net", e3);
            return;
        }
        String resultText;
        if (!success) {
            resultText = "false";
        } else {
            int i10 = stateIndex + 105;
            stateValue = i10 % 128;
            resultText = "true";
        }
        try {
            linkedHashMap.put("result", resultText);
            linkedHashMap.put("status_code", String.valueOf(statusCode));
            linkedHashMap.put("status_msg", statusMessage);
            // An Exception while building or sending the event is logged under BasicStats.Net and
            // swallowed, so it does not reach the request methods.
            MadsStats.sendSampledEvent(AppContext.context, "AD_HttpRequestStatus", linkedHashMap, 0);
        } catch (Exception e3) {
            Logger.error("BasicStats.Net", e3);
        }
    }

    /**
     * Formats each timestamp to a string with seconds resolution and parses it back in the device
     * time zone. It then compares calendar fields 0 (ERA), 1 (YEAR) and 6 (DAY_OF_YEAR). So
     * 23:59:59 and 00:00:00 one second later are different days, while 00:00 and 23:59 of the same
     * local date are the same day. Any format or parse exception gives false.
     */
    public static boolean isSameDay(long timestamp1, long timestamp2) {
        Calendar calendar1;
        Calendar calendar2;
        Date date1;
        Date date2;
        try {
            calendar1 = Calendar.getInstance();
            calendar2 = Calendar.getInstance();
            Locale locale = Locale.US;
            SimpleDateFormat simpleDateFormat1 = new SimpleDateFormat("yyyy-MM-dd  HH:mm:ss", locale);
            SimpleDateFormat simpleDateFormat2 = new SimpleDateFormat("yyyy-MM-dd  HH:mm:ss", locale);
            String format1 = simpleDateFormat1.format(Long.valueOf(timestamp1));
            String format2 = simpleDateFormat2.format(Long.valueOf(timestamp2));
            date1 = simpleDateFormat1.parse(format1);
            date2 = simpleDateFormat2.parse(format2);
        } catch (Exception e2) {
            e2.printStackTrace();
            return false;
        }
        if (date1 == null || date2 == null) {
            int i2 = stateIndex + 105;
            stateValue = i2 % 128;
            if (i2 % 2 != 0) {
                return false;
            }
            Objects.requireNonNull(null);
            throw null;
        }
        boolean sameDay;
        try {
            calendar1.setTime(date1);
            calendar2.setTime(date2);
            // The era and year must both match before the day of year is compared, so day 5 of one
            // year never equals day 5 of another.
            if (calendar1.get(0) != calendar2.get(0) || calendar1.get(1) != calendar2.get(1)) {
                sameDay = false;
            } else {
                int i3 = stateValue + 1;
                stateIndex = i3 % 128;
                int i4 = i3 % 2;
                if (calendar1.get(6) != calendar2.get(6)) {
                    sameDay = false;
                } else {
                    int i5 = stateIndex + 25;
                    stateValue = i5 % 128;
                    sameDay = true;
                }
            }
        } catch (Exception e2) {
            e2.printStackTrace();
            return false;
        }
        int i6 = stateIndex + 5;
        stateValue = i6 % 128;
        if (i6 % 2 == 0) {
            int unused = 14 / 0;
        }
        return sameDay;
    }

    /**
     * True only when the active NetworkInfo exists and isConnected() reports true. An exception
     * while getting or querying it gives false.
     */
    public static boolean isNetworkConnected(Context context) {
        int i2 = stateIndex + 97;
        stateValue = i2 % 128;
        NetworkInfo networkInfo = null;
        if (i2 % 2 != 0) {
            try {
                ConnectivityManager cm = (ConnectivityManager) context.getApplicationContext().getSystemService("connectivity");
                if (cm != null) {
                    networkInfo = cm.getActiveNetworkInfo();
                }
            } catch (Exception e) {
            }
        } else {
            boolean lookupFailed = false;
            try {
                ConnectivityManager cm = (ConnectivityManager) context.getApplicationContext().getSystemService("connectivity");
            } catch (Exception e) {
                lookupFailed = true;
            }
            if (!lookupFailed) {
                Objects.requireNonNull(null);
                throw null;
            }
        }
        if (networkInfo != null) {
            int i3 = stateIndex + 17;
            stateValue = i3 % 128;
            int i4 = i3 % 2;
            boolean connected;
            try {
                connected = networkInfo.isConnected();
            } catch (Exception e) {
                return false;
            }
            if (connected) {
                int i5 = stateValue + 85;
                stateIndex = i5 % 128;
                int i6 = i5 % 2;
                return true;
            }
        }
        int i7 = stateIndex + 95;
        stateValue = i7 % 128;
        int i8 = i7 % 2;
        return false;
    }

    /**
     * Builds the same app_info and device_info as putAppInfo. It also adds SDK version fields, the
     * user object from buildUserInfo, storage, memory and sensor data, and an ext object. It then
     * writes ts, enable_action_tracker and is_ex. It does nothing for a null context. Apart from
     * the logged package-lookup failure, every throwable reaches the caller through sneakyThrow.
     */
    public static void putDeviceInfo(Context context, JSONObject root) throws JSONException {
        try {
            if (context != null) {
                JSONObject jSONObject = new JSONObject();
                String signature = null;
                int versionCode = 0;
                String versionName = null;
                long installAge = 0L;
                long updateAge = 0L;
                try {
                    byte[] table = encodedBytes;
                    Object packageManager;
                    try {
                        Object[] className = new Object[1];
                        decodeStringFromBytes((byte) (table[9] - 1), (byte) table[26], (byte) (table[24] - 1), className);
                        Class<?> contextClass = Class.forName((String) className[0]);
                        byte b4 = (byte) table[4];
                        Object[] methodName = new Object[1];
                        decodeStringFromBytes((byte) -table[22], b4, (byte) b4, methodName);
                        packageManager = contextClass.getMethod((String) methodName[0], null).invoke(context, null);
                    } catch (Throwable e1) {
                        Throwable cause = e1.getCause();
                        if (cause != null) {
                            throw cause;
                        }
                        throw e1;
                    }
                    PackageInfo packageInfo;
                    String packageName = context.getPackageName();
                    try {
                        Object[] args = new Object[2];
                        args[1] = 0;
                        args[0] = packageName;
                        Object[] managerClassName = new Object[1];
                        decodeStringFromBytes((byte) table[7], (byte) table[26], (byte) 32, managerClassName);
                        Class<?> managerClass = Class.forName((String) managerClassName[0]);
                        byte b2 = (byte) table[4];
                        byte b3 = (byte) b2;
                        Object[] infoMethodName = new Object[1];
                        decodeStringFromBytes(b2, b3, (byte) (b3 | 0x43), infoMethodName);
                        packageInfo = (PackageInfo) managerClass.getMethod((String) infoMethodName[0], String.class, int.class).invoke(packageManager, args);
                    } catch (Throwable e1) {
                        Throwable cause = e1.getCause();
                        if (cause != null) {
                            throw cause;
                        }
                        throw e1;
                    }
                    versionCode = packageInfo.versionCode;
                    versionName = packageInfo.versionName;
                    installAge = System.currentTimeMillis() - packageInfo.firstInstallTime;
                    updateAge = System.currentTimeMillis() - packageInfo.lastUpdateTime;
                    signature = AppSignatures.getSignature(context, context.getPackageName());
                } catch (Exception e2) {
                    android.support.v4.media.c_2.i(e2, new StringBuilder("#createAppInfo error :"), "ParamsUtil");
                }
                HashMap<String, String> headers = HeaderUtil.headers;
                jSONObject.put("app_pkg", HeaderUtil.getPackageName(AppContext.context));
                jSONObject.put("app_ver", versionCode);
                if (!TextUtils.isEmpty(versionName)) {
                    jSONObject.put("app_vername", versionName);
                }
                jSONObject.put("channel", HeaderUtil.getChannel(AppContext.context));
                jSONObject.put("app_key", HeaderUtil.getAppKey(context));
                jSONObject.put("init_time", DeviceInfo.getInitTime(context));
                jSONObject.put("i_ms", Math.max(0L, installAge));
                int[] keyName = {436518224, -786326618, -2119559930, -158660788, 673975284, 457789550};
                // AudioTrack.getMinVolume() returns 0.0, so the sign term is 0 and keyLength is 9.
                // With the same six ints, this decodes the same key as putAppInfo does.
                float minVolume = AudioTrack.getMinVolume();
                int keyLength = (minVolume > 0.0F ? 1 : minVolume == 0.0F ? 0 : -1) + 9;
                Object[] decoded = new Object[1];
                decodeKeyed(keyName, keyLength, decoded);
                jSONObject.put(((String) decoded[0]).intern(), signature);
                jSONObject.put("u_ms", Math.max(0L, updateAge));
                jSONObject.put("sdk_channel", "SAN");
                jSONObject.put("mads_sdk_ver", 5000021);
                jSONObject.put("san_sdk_ver", DeviceInfo.sdkVersion);
                jSONObject.put("sdk_ver", 5000021);
                root.put("app_info", jSONObject);
                root.put("user", buildUserInfo(context));
                JSONObject device = new JSONObject();
                Resources resources = context.getResources();
                device.put("device_type", DeviceUtils.getDeviceType(context).toString());
                device.put("os_type", "android");
                device.put("os_ver", Build.VERSION.SDK_INT);
                device.put("screen_width", resources.getDisplayMetrics().widthPixels);
                device.put("screen_height", resources.getDisplayMetrics().heightPixels);
                device.put("brand", Build.BRAND);
                device.put("manufacturer", Build.MANUFACTURER);
                device.put("device_model", Build.MODEL);
                device.put("dpi", resources.getDisplayMetrics().densityDpi);
                device.put("network", NetworkStatus.get(context).typeName);
                NetworkStatus networkStatus = NetworkStatus.get(context);
                int mobileNetwork;
                if (networkStatus.type == NetworkStatus.NetworkType.MOBILE) {
                    mobileNetwork = networkStatus.mobileType;
                } else {
                    mobileNetwork = -1001;
                }
                if (mobileNetwork != -1001) {
                    device.put("mobile_network", mobileNetwork);
                }
                device.put("cpu_bit", DeviceUtils.supports64BitAbi() ? "64" : "32");
                device.put("timezone", DeviceUtils.getTimeZoneName());
                device.put("lang", resources.getConfiguration().locale.getLanguage());
                device.put("country", resources.getConfiguration().locale.getCountry());
                device.put("battery_info", getBatteryInfo(context));
                device.put("gaid", DeviceUtils.getAdvertisingId(context));
                device.put("oaid", OaidHelper.getOaid(context));
                device.put("cpu_abi", DeviceUtils.getSupportedAbis());
                if (MiuiUtils.isMiui()) {
                    String miuiCode;
                    synchronized (MiuiUtils.class) {
                        miuiCode = getSystemProperty("ro.miui.ui.version.code");
                    }
                    device.put("miui_code", miuiCode);
                    device.put("miui_name", MiuiUtils.getVersionName());
                }
                // putGeoInfo adds geo to device only when a location is available.
                if (LocationPolicy.canCollect(context)) {
                    device.put("ip", new SettingsStore(AppContext.context, "ad_settings").getString("ip", ""));
                    putGeoInfo(device);
                }
                // Storage, free space, memory and sensor values come straight from DeviceUtils;
                // getSupportSensors also reads the branch counters of this class.
                device.put("rom", DeviceUtils.getStorageSize());
                device.put("free_rom", DeviceUtils.getDataSize());
                device.put("ram", DeviceUtils.getMemorySize());
                device.put("sensor", DeviceUtils.getSupportSensors());
                root.put("device_info", device);
                JSONObject ext = new JSONObject();
                ext.put("gdpr_consent", Analytics.hasConsent());
                ext.put("support_mraidjs", 1);
                // gp and qz are the strings '1' or '0' from AdUtils.isAppInstalled for two package
                // names. They are strings, not booleans, unlike gdpr_consent.
                ext.put("gp", AdUtils.isAppInstalled(context, "com.android.vending") ? "1" : "0");
                ext.put("qz", AdUtils.isAppInstalled(context, AppPackages.qzPackage) ? "1" : "0");
                root.put("ext", ext);
                root.put("ts", System.currentTimeMillis());
                root.put("enable_action_tracker", 1);
                root.put("is_ex", HeaderUtil.isExternal(context));
            }
        } catch (Throwable th) {
            throw sneakyThrow(th);
        }
    }

    /**
     * Copies params into root's ext object, skipping keys that start with 'san_'. It creates ext
     * when root has none and overwrites keys of the same name in an existing one. For example,
     * {a=1, san_x=2} gives ext {a=1}. A null params leaves root untouched.
     */
    public static void putExtras(JSONObject root, Map<String, String> params) {
        if (params == null) {
            return;
        }
        try {
            JSONObject extJson = root.optJSONObject("ext");
            if (extJson == null) {
                extJson = new JSONObject();
                for (Map.Entry<String, String> entry : params.entrySet()) {
                    int i2 = stateIndex + 109;
                    stateValue = i2 % 128;
                    int i3 = i2 % 2;
                    if (!entry.getKey().startsWith("san_")) {
                        extJson.put(entry.getKey(), entry.getValue());
                    }
                }
                // A newly created ext is attached only after the loop, so root gets no partly
                // filled ext object if a put throws.
                root.put("ext", extJson);
                return;
            }
            int i4 = stateIndex + 15;
            stateValue = i4 % 128;
            int i5 = i4 % 2;
            for (Map.Entry<String, String> entry2 : params.entrySet()) {
                if (entry2.getKey().startsWith("san_")) {
                    continue;
                }
                int i6 = stateIndex + 83;
                stateValue = i6 % 128;
                extJson.put(entry2.getKey(), entry2.getValue());
                if (i6 % 2 == 0) {
                    Objects.requireNonNull(null);
                    throw null;
                }
            }
        } catch (JSONException e2) {
            // A JSONException is only printed; entries copied into an existing ext before the
            // failure stay there.
            e2.printStackTrace();
        }
    }

    /**
     * True when getNetworkState reports either the mobile flag or the wifi flag.
     */
    public static boolean hasNetworkConnection(Context context) {
        int i2 = stateIndex + 29;
        stateValue = i2 % 128;
        boolean normalPath = true; // counter test: always the working branch
        Pair<Boolean, Boolean> networkState = getNetworkState(context);
        if (normalPath) {
            if (!networkState.first && !networkState.second) {
                return false;
            }
            int i3 = stateIndex + 1;
            stateValue = i3 % 128;
            return true;
        }
        networkState.first.booleanValue();
        throw null;
    }

    // Returns (mobile connected, wifi connected).
    public static Pair<Boolean, Boolean> getNetworkState(Context context) {
        // Both flags stay false unless the active network is connected and in state CONNECTED.
        // Type 1 (ConnectivityManager.TYPE_WIFI) sets wifi. Every other type, including 0
        // (TYPE_MOBILE) and ethernet, is reported as mobile. Exceptions while reading the network
        // give (false, false).
        int i2 = stateIndex + 19;
        stateValue = i2 % 128;
        int i3 = i2 % 2;
        boolean wifi = false;
        boolean mobile = false;
        NetworkInfo networkInfo = null;
        try {
            ConnectivityManager cm = (ConnectivityManager) context.getApplicationContext().getSystemService("connectivity");
            if (cm != null) {
                try {
                    networkInfo = cm.getActiveNetworkInfo();
                } catch (Exception e) {
                    networkInfo = null;
                }
            }
        } catch (Exception e) {
        }
        boolean connected;
        try {
            if (networkInfo == null || !networkInfo.isConnected()) {
                return new Pair<>(mobile, wifi);
            }
            // isConnected() and getState() are read separately, so a state change between the two
            // reads ends in the (false, false) result.
            connected = networkInfo.getState() == NetworkInfo.State.CONNECTED;
        } catch (Exception e) {
            return new Pair<>(false, wifi);
        }
        if (!connected) {
            return new Pair<>(mobile, wifi);
        }
        int i4 = stateValue + 71;
        stateIndex = i4 % 128;
        int i5 = i4 % 2;
        int type;
        try {
            type = networkInfo.getType();
        } catch (Exception e) {
            return new Pair<>(false, wifi);
        }
        if (type != 0) {
            int i6 = stateIndex + 89;
            stateValue = i6 % 128;
            if (type == 1) {
                wifi = true;
                return new Pair<>(mobile, wifi);
            }
        }
        mobile = true;
        return new Pair<>(mobile, wifi);
    }

    /**
     * Reads the sticky ACTION_BATTERY_CHANGED broadcast by registering a null receiver, which
     * returns the last broadcast without leaving a receiver registered. While the cache entry has
     * not expired, the cached value is returned without reading the broadcast. Returns null when
     * no broadcast is available.
     */
    @Nullable
    public static BatteryInfo getBatteryInfo(Context context) {
        int i2 = stateIndex + 21;
        stateValue = i2 % 128;
        int i3 = i2 % 2;
        ExpiringValue cache = batteryCache;
        boolean acCharging = true;
        if (cache == null || cache.isExpired()) {
            BatteryInfo info = new BatteryInfo();
            Intent intent = context.getApplicationContext().registerReceiver(null, new IntentFilter("android.intent.action.BATTERY_CHANGED"));
            if (intent == null) {
                return null;
            }
            // Integer percentage: 57 of 100 gives 57, and 7 of 12 gives 58 because 700/12 = 58.33
            // is truncated. A scale extra of 0 makes the division throw ArithmeticException.
            int level = intent.getIntExtra("level", 0) * 100 / intent.getIntExtra("scale", 100);
            int plugged = intent.getIntExtra("plugged", -1);
            // plugged 2 (BATTERY_PLUGGED_USB) sets usbCharging and 1 (BATTERY_PLUGGED_AC) keeps
            // acCharging true. Other values, such as wireless or -1 when unplugged, leave both
            // false.
            boolean usbCharging = plugged == 2;
            if (plugged == 1) {
                int i4 = stateIndex + 39;
                stateValue = i4 % 128;
                int i5 = i4 % 2;
            } else {
                acCharging = false;
            }
            info.level = level;
            info.acCharging = acCharging;
            info.usbCharging = usbCharging;
            ExpiringValue current = batteryCache;
            if (current == null) {
                // The first read creates an entry valid for one minute. Later refreshes reuse it
                // with mode 2 and a two-minute duration, so readings after the first are cached
                // twice as long.
                batteryCache = new ExpiringValue(info, false, TimeUnit.MINUTES.toMillis(1L));
            } else {
                long toMillis = TimeUnit.MINUTES.toMillis(2L);
                current.value = info;
                current.mode = 2;
                current.timestamp = System.currentTimeMillis();
                current.duration = toMillis;
                int i6 = stateIndex + 23;
                stateValue = i6 % 128;
                int i7 = i6 % 2;
            }
            return info;
        }
        int i8 = stateValue + 15;
        stateIndex = i8 % 128;
        BatteryInfo info;
        if (i8 % 2 != 0) {
            info = (BatteryInfo) batteryCache.get();
        } else {
            info = (BatteryInfo) batteryCache.get();
        }
        return info;
    }

    /**
     * Sends one GET whose query holds just the trace id. It adds the caller's headers, then
     * trace_id and portal, and passes redirectAllow to the client factory. headers must not be
     * null. An illegal header is not caught and aborts the call.
     */
    public static HttpResult getWithRetry(String portal, String url, Map<String, String> headers, int readTimeout, int connectTimeout, boolean redirectAllow) throws IOException {
        String traceId = UUID.randomUUID().toString().replace("-", "");
        LinkedHashMap linkedHashMap = new LinkedHashMap();
        linkedHashMap.put("trace_id", traceId);
        StringBuilder sb = new StringBuilder(url);
        if (!url.contains("?")) {
            sb.append("?");
            int i2 = stateValue + 55;
            stateIndex = i2 % 128;
            int i3 = i2 % 2;
        }
        Iterator it = linkedHashMap.entrySet().iterator();
        while (it.hasNext()) {
            int i4 = stateValue + 91;
            stateIndex = i4 % 128;
            if (true) { // counter test: always the working branch
                Map.Entry entry2 = (Map.Entry) it.next();
                if (sb.toString().contains("=")) {
                    sb.append("&");
                }
                sb.append((String) entry2.getKey());
                sb.append("=");
                sb.append(urlEncode((String) entry2.getValue()));
                continue;
            }
            Map.Entry entry = (Map.Entry) it.next();
            sb.toString().contains("=");
            throw null;
        }
        URL requestUrl = new URL(sb.toString());
        Request.Builder builder = new Request.Builder();
        builder.url(requestUrl);
        for (Map.Entry<String, String> entry3 : headers.entrySet()) {
            int i8 = stateIndex + 91;
            stateValue = i8 % 128;
            int i9 = i8 % 2;
            builder.addHeader(entry3.getKey(), entry3.getValue());
        }
        builder.addHeader("trace_id", traceId);
        builder.addHeader("portal", portal);
        OkHttpClient client = AdHttpClients.getOrCreateClient(portal, requestUrl.getHost(), redirectAllow, readTimeout, connectTimeout);
        long elapsedRealtime = SystemClock.elapsedRealtime();
        HttpResult responseWrapper;
        try {
            Response response = ((Call) client.newCall(builder.build())).execute();
            responseWrapper = new HttpResult(response);
            // Reports with ignoreRedirect true, so a 302 response produces no status event, while
            // other non-200 codes are reported as failures.
            reportRequestStatus(url, portal, elapsedRealtime, 0L, responseWrapper, "", true);
        } catch (Exception th) {
            // The failure is logged under HttpUtil and reported with status -1 and its message
            // before it is rethrown unchanged.
            Logger.error("HttpUtil", th);
            reportRequestStatus(url, portal, elapsedRealtime, 0L, null, th.getMessage(), true);
            throw th;
        }
        int i10 = stateValue + 115;
        stateIndex = i10 % 128;
        return responseWrapper;
    }

    /**
     * Little-endian, least significant byte first: 0x01020304 gives {0x04, 0x03, 0x02, 0x01}. The
     * shift keeps the sign, but only four bytes are taken, so -1 gives four 0xFF bytes.
     */
    public static byte[] intToBytes(int i2) {
        byte[] bArr = new byte[4];
        for (int i3 = 0; i3 < 4; i3++) {
            int i4 = stateIndex + 89;
            stateValue = i4 % 128;
            int i5 = i4 % 2;
            bArr[i3] = (byte) i2;
            i2 >>= 8;
            int i6 = stateValue + 83;
            stateIndex = i6 % 128;
            int i7 = i6 % 2;
        }
        return bArr;
    }

    /**
     * Labels delta against the thresholds in points, which must be ascending. A value below the
     * first point gives '<first'. A value between two points gives '>=lower, <upper'. A value at
     * or above the last point gives '>=last'. With points {1, 5, 10}, delta 7 gives '>=5s, <10s'
     * and delta 12 gives '>=10s'.
     */
    public static String formatRange(float delta, float[] points) {
        int i2 = stateValue + 9;
        stateIndex = i2 % 128;
        int i3 = i2 % 2;
        int i4 = 0;
        while (true) {
            // An empty points array reaches this check with i4 = 0 and reads points[-1], which
            // throws ArrayIndexOutOfBoundsException.
            if (i4 >= points.length) {
                return ">=" + formatDuration(points[points.length - 1]);
            }
            if (Float.compare(delta, points[i4]) == 0) {
                int i5 = stateIndex + 27;
                stateValue = i5 % 128;
                int i6 = i5 % 2;
                // An exact match is shown alone only for the first point or one exactly 1 above
                // its predecessor. With points {1, 5, 10}, delta 1 gives '1s', while delta 5 falls
                // through and gives '>=5s, <10s'.
                if (i4 == 0 || points[i4] - points[i4 - 1] == 1.0f) {
                    return formatDuration(points[i4]);
                }
            }
            if (!(delta >= points[i4])) {
                if (i4 == 0) {
                    String sb = "<" + formatDuration(points[i4]);
                    int i7 = stateIndex + 59;
                    stateValue = i7 % 128;
                    if (i7 % 2 != 0) {
                        return sb;
                    }
                    Objects.requireNonNull(null);
                    throw null;
                }
                return ">=" + formatDuration(points[i4 - 1]) + ", <" + formatDuration(points[i4]);
            }
            int i8 = stateValue + 23;
            stateIndex = i8 % 128;
            if (i8 % 2 != 0) {
                i4 += 25;
                continue;
            }
            i4++;
        }
    }

    /**
     * Returns File.getCanonicalPath, which makes the path absolute and resolves '.', '..' and
     * symbolic links. On IOException the input comes back unchanged.
     */
    public static String getCanonicalPath2(String path) {
        try {
            String canonicalPath = new File(path).getCanonicalPath();
            int i2 = stateIndex + 111;
            stateValue = i2 % 128;
            if (i2 % 2 != 0) {
                return canonicalPath;
            }
            throw null;
        } catch (IOException e) {
            return path;
        }
    }

    /**
     * Builds a 16-character token drawn uniformly from the 62 letters and digits, using a
     * java.util.Random seeded anew on each call.
     */
    public static String randomToken() {
        Random random = new Random();
        String chars = "abcdefghijklmnopqrstuvwxyzABCDEFGHIJKLMNOPQRSTUVWXYZ0123456789";
        StringBuilder sb = new StringBuilder();
        int i2 = stateIndex + 5;
        stateValue = i2 % 128;
        int i3 = i2 % 2;
        for (int i4 = 0; i4 < 16; i4++) {
            // nextInt(62) gives indices 0 to 61, which matches the length of chars exactly.
            sb.append(chars.charAt(random.nextInt(62)));
        }
        String token = sb.toString();
        int i5 = stateIndex + 69;
        stateValue = i5 % 128;
        int i6 = i5 % 2;
        return token;
    }

    /**
     * Uses form encoding in UTF-8, so 'a b&c' becomes 'a+b%26c', and letters, digits and '.-*_'
     * stay as they are. UTF-8 support is required on every Java platform, so the null return is
     * not reached. A null url throws NullPointerException.
     */
    public static String urlEncode(String url) {
        int i2 = stateIndex + 39;
        stateValue = i2 % 128;
        int i3 = i2 % 2;
        String enc;
        try {
            enc = URLEncoder.encode(url, "UTF-8");
        } catch (UnsupportedEncodingException e) {
            return null;
        }
        int i4 = stateValue + 123;
        stateIndex = i4 % 128;
        if (i4 % 2 == 0) {
            return enc;
        }
        throw null;
    }

    /**
     * Picks the largest unit the value reaches among s, m (60), h (3600) and d (86400), divides by
     * it, and formats with at most one decimal using US symbols and DecimalFormat's default
     * HALF_EVEN rounding. For example, 45 gives 45s, 90 gives 1.5m, 5400 gives 1.5h and 100000
     * gives 1.2d (about 1.157). A negative value stays in seconds.
     */
    public static String formatDuration(float elapsed) {
        int h0 = stateIndex;
        int i2 = h0 + 15;
        stateValue = i2 % 128;
        int i3 = i2 % 2;
        long j2 = 1L;
        String str;
        if (elapsed >= 60.0f) {
            h0 += 39;
            stateValue = h0 % 128;
            if (h0 % 2 == 0) {
                throw null;
            }
            j2 = 60L;
            str = "m";
        } else {
            str = "s";
        }
        // The checks run in increasing order and each can overwrite the previous unit, so the last
        // threshold reached decides the unit.
        if (elapsed >= 3600.0f) {
            int i5 = stateValue + 7;
            stateIndex = i5 % 128;
            if (i5 % 2 != 0) {
                int unused = 2 / 0;
            }
            j2 = 3600L;
            str = "h";
        }
        if (elapsed >= 86400.0f) {
            j2 = 86400L;
            str = "d";
        }
        float value = elapsed / j2;
        return new DecimalFormat("#.#", new DecimalFormatSymbols(Locale.US)).format(value) + str;
    }

    /**
     * Loads str into webView only when webView is non-null, str is non-empty and isSafeUrl accepts
     * it; otherwise the call does nothing.
     */
    public static void loadUrlSafely(WebView webView, String str) {
        if (webView == null) {
            int i2 = stateIndex + 29;
            stateValue = i2 % 128;
            if (i2 % 2 == 0) {
                Objects.requireNonNull(null);
                throw null;
            }
        } else if (TextUtils.isEmpty(str)) {
            int i3 = stateValue + 67;
            stateIndex = i3 % 128;
            int i4 = i3 % 2;
        } else {
            if (!isSafeUrl(str)) {
                return;
            }
            webView.loadUrl(str);
        }
    }

    /**
     * Lower-cases str and accepts it only if it starts with one of two prefixes decrypted by
     * decodeKeyed; empty input is rejected. toLowerCase uses the default locale, so the comparison
     * follows that locale's case rules.
     */
    public static boolean isSafeUrl(String str) {
        int i2 = stateIndex + 99;
        stateValue = i2 % 128;
        if (i2 % 2 == 0) {
            TextUtils.isEmpty(str);
            throw null;
        }
        if (TextUtils.isEmpty(str)) {
            return false;
        }
        String lowerCase = str.toLowerCase();
        int[] firstPrefix = {-2032509420, -1563487304, -2035907127, 1354250865};
        int firstLength = (byte) KeyEvent.getModifierMetaStateMask() + 8;
        Object[] firstDecoded = new Object[1];
        decodeKeyed(firstPrefix, firstLength, firstDecoded);
        if (!lowerCase.startsWith(((String) firstDecoded[0]).intern())) {
            // The second prefix shares its first four ints with the first, so both decoded
            // prefixes begin with the same four chars.
            int[] secondPrefix = {-2032509420, -1563487304, 157866190, 2096964645};
            int secondLength = 8 - View.resolveSizeAndState(0, 0, 0);
            Object[] secondDecoded = new Object[1];
            decodeKeyed(secondPrefix, secondLength, secondDecoded);
            if (!lowerCase.startsWith(((String) secondDecoded[0]).intern())) {
                int i3 = stateIndex + 33;
                int i4 = stateValue = i3 % 128;
                int i5 = i3 % 2;
                int i6 = i4 + 121;
                stateIndex = i6 % 128;
                if ((i6 % 2 != 0 ? 16 : 88) == 88) {
                    return false;
                }
                Objects.requireNonNull(null);
                throw null;
            }
        }
        return true;
    }

    public static Pair<Long, Long> parseContentRange(String input, long contentLength) {
        int i2 = stateValue + 1;
        stateIndex = i2 % 128;
        int i3 = i2 % 2;
        if (TextUtils.isEmpty(input)) {
            int i4 = stateIndex + 87;
            stateValue = i4 % 128;
            if (i4 % 2 != 0) {
                return null;
            }
            Objects.requireNonNull(null);
            throw null;
        }
        String trim = input.replace("bytes ", "").trim();
        int indexOf = trim.indexOf("-");
        // With no '-', the whole trimmed text is parsed as the start, so '100' gives start 100.
        long start = Long.parseLong(indexOf >= 0 ? trim.substring(0, indexOf) : trim);
        int indexOf2 = trim.indexOf("/");
        if (indexOf2 >= 0) {
            long total = Long.parseLong(trim.substring(indexOf2 + 1));
            return new Pair<>(start, total);
        }
        return new Pair<>(start, start + contentLength);
    }

    // Rebuilds an obfuscated string from the encoded byte table.
    public static void decodeStringFromBytes(byte b, byte b2, byte b3, Object[] objArr) {
        // Writes b + 14 bytes. The first is 103 - 6*b2, and each later byte adds
        // encodedBytes[position] - 2 to the running value, reading from index 71 - b3 onward. The
        // bytes become chars through the high-byte-zero String constructor, so each char is the
        // byte's low 8 bits. The result is returned in objArr[0].
        int i2 = stateValue + 117;
        int i3 = i2 % 128;
        stateIndex = i3;
        int i4 = i2 % 2;
        int length = b + 14;
        int value = 103 - b2 * 6;
        byte[] bArr = encodedBytes;
        int position = 71 - b3;
        byte[] bArr2 = new byte[length];
        int last = length - 1;
        int index;
        if (bArr == null) {
            i3 += 11;
            stateValue = i3 % 128;
            if (i3 % 2 == 0) {
                Objects.requireNonNull(null);
                throw null;
            }
            index = 0;
            value = value + last - 2;
            position++;
        } else {
            index = 0;
        }
        while (true) {
            bArr2[index] = (byte) value;
            // The loop stores a byte before it checks for the end, so it reads length - 1 table
            // entries. Those entries must lie within encodedBytes.
            if (index == last) {
                objArr[0] = new String(bArr2, 0);
                return;
            }
            index++;
            byte delta = bArr[position];
            position++;
            value = value + delta - 2;
        }
    }

    /**
     * Adds geo {lat, lon} to root from Analytics.getLocation, whose pair holds strings: the first
     * is read as lat and the second as lon. Nothing is added when the location is null. A
     * non-numeric string throws NumberFormatException.
     */
    public static void putGeoInfo(JSONObject root) throws JSONException {
        int i2 = stateValue + 63;
        stateIndex = i2 % 128;
        int i3 = i2 % 2;
        Pair lngLat = Analytics.getLocation();
        if (lngLat == null) {
            int i4 = stateIndex + 111;
            stateValue = i4 % 128;
            int i5 = i4 % 2;
            return;
        }
        JSONObject jSONObject = new JSONObject();
        jSONObject.put("lat", Float.valueOf((String) lngLat.first));
        jSONObject.put("lon", Float.valueOf((String) lngLat.second));
        root.put("geo", jSONObject);
    }

    /**
     * Returns elapsedOffset plus the milliseconds of SystemClock.elapsedRealtime since
     * elapsedBase. Both branches compute the same value, and the clock keeps counting through deep
     * sleep.
     */
    public static long getElapsedTime() {
        int i2 = stateValue + 33;
        stateIndex = i2 % 128;
        long elapsed;
        if (i2 % 2 != 0) {
            elapsed = elapsedOffset + (SystemClock.elapsedRealtime() - elapsedBase);
        } else {
            elapsed = elapsedOffset + (SystemClock.elapsedRealtime() - elapsedBase);
        }
        int i3 = stateIndex + 53;
        stateValue = i3 % 128;
        if (i3 % 2 == 0) {
            int unused = 37 / 0;
        }
        return elapsed;
    }

    /**
     * Reads key from the shared ConfigProvider, with "" as the default for a missing key.
     */
    public static String getCommonParam(Context context, String key) {
        int i2 = stateValue + 99;
        stateIndex = i2 % 128;
        String value = getProvider().getString(context, key, "");
        int i3 = stateIndex + 61;
        stateValue = i3 % 128;
        int i4 = i3 % 2;
        return value;
    }

    /**
     * Creates a StatsTracker as the shared provider on first use and returns the same instance
     * afterwards.
     */
    public static ConfigProvider getProvider() {
        int i2 = stateIndex + 63;
        stateValue = i2 % 128;
        if (sharedProvider == null) {
            sharedProvider = new StatsTracker((byte) 0);
            int i3 = stateValue + 107;
            stateIndex = i3 % 128;
            int i4 = i3 % 2;
        }
        return sharedProvider;
    }

    /**
     * Shortens a count made only of digits. Values under 1000 come back as given, so '007' stays
     * '007'. 1000 to 1e6 becomes 'K', up to 1e9 'M', below 1e12 'B' and above 1e12 'T', each to
     * one decimal with HALF_UP (setScale mode 4). For example, '1250' gives '1.3K', '1000000'
     * gives '1000.0K', and exactly 1e12 matches no branch and gives "".
     */
    public static String formatCount(String count) {
        int i2 = stateValue + 65;
        stateIndex = i2 % 128;
        int i3 = i2 % 2;
        double d2;
        try {
            if (i3 != 0) {
                TextUtils.isEmpty(count.trim());
                Objects.requireNonNull(null);
                throw null;
            }
            // Blank text, a sign, a comma or a decimal point all fail the digits-only pattern and
            // give "". A null count throws inside the try and also gives "".
            if (TextUtils.isEmpty(count.trim()) || !count.matches("^[0-9]*$")) {
                return "";
            }
            d2 = Double.parseDouble(count);
        } catch (Exception e2) {
            e2.printStackTrace();
            int i4 = stateIndex + 57;
            stateValue = i4 % 128;
            int i5 = i4 % 2;
            return "";
        }
        if (d2 <= 0.0d) {
            int i6 = stateIndex + 87;
            stateValue = i6 % 128;
            if (i6 % 2 != 0) {
                return "";
            }
            throw null;
        }
        if (d2 > 0.0d && d2 < 1000.0d) {
            int i7 = stateValue + 113;
            stateIndex = i7 % 128;
            if (i7 % 2 == 0) {
                return count;
            }
            throw null;
        }
        try {
            if (d2 >= 1000.0d && d2 <= 1000000.0d) {
                // new BigDecimal(double) keeps the exact binary value, so 1150/1000, stored just
                // below 1.15, rounds to 1.1 and not 1.2.
                return String.valueOf(new BigDecimal(d2 / 1000.0d).setScale(1, 4).doubleValue()) + "K";
            }
            if (d2 > 1000000.0d) {
                int i8 = stateValue + 93;
                stateIndex = i8 % 128;
                int i9 = i8 % 2;
                if (d2 <= 1.0E9d) {
                    return String.valueOf(new BigDecimal(d2 / 1000000.0d).setScale(1, 4).doubleValue()) + "M";
                }
            }
            if (d2 > 1.0E9d && d2 < 1.0E12d) {
                return String.valueOf(new BigDecimal(d2 / 1.0E9d).setScale(1, 4).doubleValue()) + "B";
            }
            if (d2 > 1.0E12d) {
                return String.valueOf(new BigDecimal(d2 / 1.0E12d).setScale(1, 4).doubleValue()) + "T";
            }
        } catch (Exception e3) {
            e3.printStackTrace();
        }
        int i10 = stateIndex + 57;
        stateValue = i10 % 128;
        int i11 = i10 % 2;
        return "";
    }

    // Decrypts a string packed into int pairs using the key table.
    public static void decodeKeyed(int[] origParam, int lenParam, Object[] retObj) {
        // Each pair of ints yields four chars, so the buffer holds twice as many chars as
        // origParam has ints, and lenParam trims it. origParam must have an even length, and
        // lenParam must not exceed the buffer, or new String throws. The lock guards IntArrayOps'
        // shared static fields valueA, valueB and valueC, which hold the working state of the
        // decode.
        String decoded;
        synchronized (IntArrayOps.lock) {
            char[] cArr = new char[4];
            char[] cArr2 = new char[origParam.length << 1];
            int[] iArr2 = (int[]) keyTable.clone();
            IntArrayOps.valueA = 0;
            while (true) {
                int index = IntArrayOps.valueA;
                if (index >= origParam.length) {
                    break;
                }
                cArr[0] = (char) (origParam[index] >> 16);
                cArr[1] = (char) origParam[index];
                index++;
                cArr[2] = (char) (origParam[index] >> 16);
                cArr[3] = (char) origParam[index];
                IntArrayOps.valueB = (cArr[0] << 16) + cArr[1];
                IntArrayOps.valueC = (cArr[2] << 16) + cArr[3];
                IntArrayOps.reverseInPlace(iArr2);
                // Sixteen Feistel-style rounds: the left word is mixed with a key word, its
                // mixWord result is XORed into the right word, and the two words swap.
                for (int i3 = 0; i3 < 16; i3++) {
                    IntArrayOps.valueC = IntArrayOps.mixWord(IntArrayOps.valueB ^= iArr2[i3]) ^ IntArrayOps.valueC;
                    int i4 = IntArrayOps.valueB;
                    IntArrayOps.valueB = IntArrayOps.valueC;
                    IntArrayOps.valueC = i4;
                }
                // Undoes the last round's swap, then applies key words 16 and 17 to the two halves
                // before they are written out.
                int i5 = IntArrayOps.valueB;
                IntArrayOps.valueB = IntArrayOps.valueC;
                IntArrayOps.valueC = i5;
                IntArrayOps.valueC = i5 ^ iArr2[16];
                IntArrayOps.valueB ^= iArr2[17];
                int rightWord = IntArrayOps.valueC;
                int left = IntArrayOps.valueB;
                cArr[0] = (char) (left >>> 16);
                cArr[1] = (char) left;
                int right = IntArrayOps.valueC;
                cArr[2] = (char) (right >>> 16);
                cArr[3] = (char) right;
                IntArrayOps.reverseInPlace(iArr2);
                int position = IntArrayOps.valueA;
                int offset = position << 1;
                // Block n (ints 2n and 2n+1) fills chars 4n to 4n+3; valueA moves forward two ints
                // per block.
                cArr2[offset] = cArr[0];
                cArr2[offset + 1] = cArr[1];
                cArr2[offset + 2] = cArr[2];
                cArr2[offset + 3] = cArr[3];
                IntArrayOps.valueA = position + 2;
            }
            decoded = new String(cArr2, 0, lenParam);
        }
        retObj[0] = decoded;
    }

    /**
     * Returns true when url starts with a lowercase ASCII letter from a to z. Digits, symbols and
     * uppercase letters, as in 'Example', give false, and empty input gives false.
     */
    public static boolean isValidHostPrefix(String url) {
        if (TextUtils.isEmpty(url)) {
            int i2 = stateValue + 57;
            stateIndex = i2 % 128;
            if (i2 % 2 == 0) {
                return false;
            }
            Objects.requireNonNull(null);
            throw null;
        }
        if (url.startsWith("a") || url.startsWith("b")) {
            return true;
        }
        int i3 = stateIndex + 9;
        stateValue = i3 % 128;
        int i4 = i3 % 2;
        if (url.startsWith("c") || url.startsWith("d")) {
            return true;
        }
        int i5 = stateIndex + 15;
        stateValue = i5 % 128;
        if (i5 % 2 == 0) {
            url.startsWith("e");
            throw null;
        }
        if (url.startsWith("e") || url.startsWith("f") || url.startsWith("g") || url.startsWith("h")) {
            return true;
        }
        int i6 = stateIndex + 125;
        stateValue = i6 % 128;
        int i7 = i6 % 2;
        if (url.startsWith("i") || url.startsWith("j")) {
            return true;
        }
        int i8 = stateIndex + 7;
        stateValue = i8 % 128;
        int i9 = i8 % 2;
        if (url.startsWith("k")) {
            return true;
        }
        int i10 = stateIndex + 51;
        stateValue = i10 % 128;
        if (i10 % 2 == 0) {
            url.startsWith("l");
            Objects.requireNonNull(null);
            throw null;
        }
        if (url.startsWith("l")) {
            return true;
        }
        int i11 = stateIndex + 25;
        stateValue = i11 % 128;
        if (i11 % 2 == 0) {
            boolean startsWithM = url.startsWith("m");
            int unused = 90 / 0;
            if (startsWithM) {
                return true;
            }
        } else if (url.startsWith("m")) {
            return true;
        }
        if (url.startsWith("n") || url.startsWith("o") || url.startsWith("p") || url.startsWith("q") || url.startsWith("r")) {
            return true;
        }
        int i12 = stateValue + 111;
        stateIndex = i12 % 128;
        int i13 = i12 % 2;
        if (url.startsWith("s") || url.startsWith("t") || url.startsWith("u")) {
            return true;
        }
        int i14 = stateValue + 97;
        stateIndex = i14 % 128;
        if (i14 % 2 != 0) {
            boolean startsWithV = url.startsWith("v");
            int unused = 56 / 0;
            if (startsWithV) {
                return true;
            }
        } else if (url.startsWith("v")) {
            return true;
        }
        if (!url.startsWith("w") && !url.startsWith("x") && !url.startsWith("y") && !url.startsWith("z")) {
            int i15 = stateIndex + 63;
            stateValue = i15 % 128;
            int i16 = i15 % 2;
            return false;
        }
        return true;
    }

    // Rethrows a checked throwable without declaring it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast to T has no runtime effect. At call sites T is inferred as RuntimeException, so
        // callers need no throws clause, while the original exception object is what actually
        // propagates.
        throw (T) thrown;
    }
}
