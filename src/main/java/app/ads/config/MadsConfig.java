/*
 * Reads ad tuning values from remote common parameters fetched with
 * AdRequestHelper.getCommonParam(AppContext.context, key), where each key holds a JSON object:
 * source_load_config, full_ad_config or mads_config. Each reader returns a fixed default when the
 * parameter is empty, is not valid JSON or lacks the field. The class also starts
 * OfflineNetGuideActivity, handing it the ad through AppContext shared objects, and forwards scene
 * start and stop to a static method invoked by reflection. Most methods read and rewrite the
 * shared counters stateA and stateB, and the parity of those counters selects some branches.
 */
package app.ads.config;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;

import com.brivatix.common.offline.OfflineNetGuideActivity;

import model.AdItem;

import java.util.Objects;

import logging.Logger;

import org.json.JSONObject;

import app.sync.PairCounterLock;

import ad.sdk.support.AdRequestHelper;
import ad.sdk.support.AppContext;

import tracker.ActivityTracker;

public final class MadsConfig {
    /**
     * Lookup table that decodeString indexes with each input byte plus the key; initDefaults sets
     * it to an empty array.
     */
    public static char[] charTable;
    /**
     * Subtracted from every table entry that decodeString reads; initDefaults sets it to 60.
     */
    public static int charOffset;
    public static boolean initialized;
    public static boolean enabled;
    /**
     * stateA and stateB are reduced modulo 128 on each update, so they stay within 0 to 127 and
     * their parity picks branches.
     */
    public static int stateA = 1;
    /**
     * Zero-length array that decodeClassName reads as its source bytes.
     */
    public static final byte[] emptyBytes;
    public static int stateB;

    static {
        // Runs first, so charTable, charOffset and both flags are set before any decode can
        // happen.
        initDefaults();
        emptyBytes = new byte[]{};
        // stateA starts at 1, so i is 98 and stateB becomes 98; because 98 is even, the throwing
        // branch is skipped.
        int i = stateA + 97;
        stateB = i % 128;
        if (i % 2 != 0) {
            Objects.requireNonNull(null);
            throw null;
        }
    }

    public static void initDefaults() {
        initialized = true;
        charTable = new char[]{};
        enabled = true;
        charOffset = 60;
    }

    // Decodes an obfuscated string into result[0].
    public static void decodeString(int key, int[] lengths, String hint, String s, Object[] result) {
        try {
            // ISO-8859-1 encodes each char from 0 to 255 as exactly one byte, so there is one
            // input byte per character.
            byte[] input = s.getBytes("ISO-8859-1");
            String output;
            // The lock guards the shared PairCounterLock counters that act as the loop index and
            // bound, so any other code using them must hold the same lock.
            synchronized (PairCounterLock.lock) {
                char[] table = charTable;
                int offset = charOffset;
                // When enabled is false, `throw null` raises a NullPointerException whether or not
                // initialized is set.
                if (!enabled) {
                    if (initialized) {
                        throw null;
                    }
                    throw null;
                }
                int len = input.length;
                PairCounterLock.counterB = len;
                PairCounterLock.counterA = 0;
                char[] chars = new char[len];
                while (PairCounterLock.counterA < PairCounterLock.counterB) {
                    // Bytes are read in reverse: output slot k takes input[len-1-k], so with 3
                    // bytes slot 0 reads input[2]. Java bytes are signed, so input values from 128
                    // to 255 are negative before the key is added to form the table index.
                    char entry = table[input[PairCounterLock.counterB - 1 - PairCounterLock.counterA] + key];
                    chars[PairCounterLock.counterA] = (char) (entry - offset);
                    PairCounterLock.counterA++;
                }
                output = new String(chars);
            }
            result[0] = output;
        } catch (Throwable ignored) {
            // Rethrows whatever was caught, such as UnsupportedEncodingException, as-is and
            // without wrapping, even though this method declares no checked exception.
            throw sneakyRethrow(ignored);
        }
    }

    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyRethrow(Throwable t) throws T {
        // The cast to T is unchecked and erased, so the compiler allows a checked Throwable to
        // escape. The RuntimeException return type lets callers write `throw sneakyRethrow(...)`.
        throw (T) t;
    }


    public static boolean openOfflineNetGuide(Context context, AdItem nativeAd, boolean isJumpGp) {
        try {
            // The ad and the isJumpGp flag travel through AppContext under these two keys, not as
            // intent extras, so the activity must read the same keys.
            Intent intent = new Intent(context, OfflineNetGuideActivity.class);
            AppContext.putObject("key_offline_net_nativeAd", nativeAd);
            AppContext.putObject("key_offline_net_isJumpGp", isJumpGp);
            // A non-Activity context has no task of its own, and Android refuses to start an
            // activity from it unless FLAG_ACTIVITY_NEW_TASK is set.
            if (!(context instanceof Activity)) {
                int i = stateB + 41;
                stateA = i % 128;
                int i2 = i % 2;
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                int i3 = stateA + 85;
                stateB = i3 % 128;
                int i4 = i3 % 2;
            }
            context.startActivity(intent);
            return true;
        } catch (Exception e) {
            e.getMessage();
            return false;
        }
    }

    /**
     * Reads max_retry_count from source_load_config; the result is 3 when the parameter is empty,
     * the JSON is invalid or the field is absent.
     */
    public static int getMaxRetryCount() {
        int i = stateB + 51;
        stateA = i % 128;
        int i2 = i % 2;

        try {
            String data = AdRequestHelper.getCommonParam(AppContext.context, "source_load_config");
            if (i2 == 0) {
                TextUtils.isEmpty(data);
                // always throws, handled below
                int p = 32 / 0;
            }

            if (TextUtils.isEmpty(data)) {
                int i3 = stateB + 107;
                stateA = i3 % 128;
                int i4 = i3 % 2;
                return 3;
            }
            JSONObject jSONObject = new JSONObject(data);
            // optInt returns the fallback 3 when the key is missing or its value cannot be read as
            // a number; numeric strings are coerced.
            return jSONObject.optInt("max_retry_count", 3);
        } catch (Exception e) {
            e.getMessage();
            return 3;
        }
    }

    /**
     * Reads connect_timeout from source_load_config, defaulting to 30000.
     */
    public static int getConnectTimeout() {
        int i = stateB + 119;
        stateA = i % 128;
        int i2 = i % 2;

        try {
            String data = AdRequestHelper.getCommonParam(AppContext.context, "source_load_config");
            if (i2 == 0) {
                TextUtils.isEmpty(data);
                // always throws, handled below
                Objects.requireNonNull(null);
            }
            if (!TextUtils.isEmpty(data)) {
                JSONObject jSONObject = new JSONObject(data);
                return jSONObject.optInt("connect_timeout", 30000);
            }
        } catch (Exception e) {
            e.getMessage();
            return 30000;
        }

        int i3 = stateA + 73;
        stateB = i3 % 128;
        if (i3 % 2 == 0) {
            return 30000;
        }
        throw null;
    }

    /**
     * Reads rw_timeout from source_load_config, defaulting to 60000; errors are swallowed, not
     * logged.
     */
    public static int getRwTimeout() {
        int i = stateA + 9;
        stateB = i % 128;
        int i2 = i % 2;

        try {
            String data = AdRequestHelper.getCommonParam(AppContext.context, "source_load_config");
            if (i2 != 0) {
                TextUtils.isEmpty(data);
                // always throws, handled below
                int p = 41 / 0;
            }

            if (!TextUtils.isEmpty(data)) {
                JSONObject jSONObject = new JSONObject(data);
                return jSONObject.optInt("rw_timeout", 60000);
            }
        } catch (Exception e) {
            e.getMessage();
            return 60000;
        }

        int i3 = stateA + 123;
        stateB = i3 % 128;
        int i4 = i3 % 2;
        return 60000;
    }

    /**
     * Reads is_upload_statis from source_load_config, defaulting to false; optBoolean also accepts
     * the strings "true" and "false".
     */
    public static boolean isUploadStatis() {
        int i = stateB + 119;
        stateA = i % 128;
        int i2 = i % 2;

        try {
            String data = AdRequestHelper.getCommonParam(AppContext.context, "source_load_config");
            if (i2 == 0) {
                TextUtils.isEmpty(data);
                // always throws, handled below
                int p = 98 / 0;
            }

            if (TextUtils.isEmpty(data)) {
                int i3 = stateA + 49;
                stateB = i3 % 128;
                int i4 = i3 % 2;
                return false;
            }
            JSONObject jSONObject = new JSONObject(data);
            boolean uploadStatis = jSONObject.optBoolean("is_upload_statis", false);
            int i5 = stateA + 93;
            stateB = i5 % 128;
            int i6 = i5 % 2;
            return uploadStatis;
        } catch (Exception e) {
            e.getMessage();
            return false;
        }
    }

    /**
     * Reads close_point from full_ad_config, defaulting to 0. Unlike the source_load_config
     * readers, a parse error is logged through Logger before the default is returned.
     */
    public static int getClosePoint() {
        boolean isEmpty;
        int closePoint = 0;
        try {
            String config = AdRequestHelper.getCommonParam(AppContext.context, "full_ad_config");
            isEmpty = TextUtils.isEmpty(config);
            if (!isEmpty) {
                JSONObject jSONObject = new JSONObject(config);
                closePoint = jSONObject.optInt("close_point", 0);
            }
        } catch (Exception e) {
            Logger.logException("MadsConfig", e);
            return 0;
        }

        if (isEmpty) {
            int i = stateA + 29;
            stateB = i % 128;
            int i2 = i % 2;
            return 0;
        }

        int i3 = stateA + 105;
        stateB = i3 % 128;
        if (i3 % 2 == 0) {
            return closePoint;
        }
        Objects.requireNonNull(null);
        throw null;
    }

    /**
     * Reads skip_point from full_ad_config; its default is -1, whereas close_point defaults to 0.
     */
    public static int getSkipPoint() {
        int i = stateA + 101;
        stateB = i % 128;
        int i2 = i % 2;

        boolean isEmpty;
        int skipPoint = -1;
        try {
            String data = AdRequestHelper.getCommonParam(AppContext.context, "full_ad_config");
            isEmpty = TextUtils.isEmpty(data);
            if (!isEmpty) {
                JSONObject jSONObject = new JSONObject(data);
                skipPoint = jSONObject.optInt("skip_point", -1);
            }
        } catch (Exception e) {
            Logger.logException("MadsConfig", e);
            return -1;
        }

        if (!isEmpty) {
            int i3 = stateA + 23;
            stateB = i3 % 128;
            int i4 = i3 % 2;
            return skipPoint;
        }

        int i5 = stateB + 39;
        stateA = i5 % 128;
        if (i5 % 2 != 0) {
            return -1;
        }
        throw null;
    }

    /**
     * Reads ping_handle_market from mads_config, defaulting to false. getCommonParam runs outside
     * the try block here, so any exception it throws reaches the caller.
     */
    public static boolean isPingHandleMarket() {
        String config = AdRequestHelper.getCommonParam(AppContext.context, "mads_config");
        boolean isEmpty = TextUtils.isEmpty(config);

        if (!isEmpty) {
            try {
                JSONObject jSONObject = new JSONObject(config);
                return jSONObject.optBoolean("ping_handle_market", false);
            } catch (Exception e) {
                Logger.logException("MadsConfig", e);
                return false;
            }
        }

        int i = stateA + 17;
        stateB = i % 128;
        int i2 = i % 2;
        int i3 = stateB + 89;
        stateA = i3 % 128;
        if (i3 % 2 != 0) {
            return false;
        }
        int p = 85 / 0;
        return false;
    }

    /**
     * Forwards the scene start only when ActivityTracker reports it is registered; otherwise it
     * returns without doing anything.
     */
    public static void startScene(Context context, String notifyType) {
        int i = stateA + 113;
        stateB = i % 128;

        if (i % 2 != 0) {
            ActivityTracker.getInstance().isRegistered();
            throw null;
        }

        boolean isHasRegister = ActivityTracker.getInstance().isRegistered();
        if (!isHasRegister) {
            int i3 = stateA + 39;
            stateB = i3 % 128;
            int i4 = i3 % 2;
            return;
        }
        try {
            Object[] obf = new Object[1];
            decodeClassName(obf);
            // The class loaded from the decoded name becomes the declared type of the first
            // parameter, so the invoked method is looked up as (that class, String), and context
            // must be an instance of it.
            Class<?> clazz = Class.forName((String) obf[0]);
            AdRequestHelper.invokeStaticMethod("", "startAByScene",
                    new Class[]{clazz, String.class}, new Object[]{context, notifyType});
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Mirrors startScene, calling stopAByScene, but without the registration check.
     */
    public static void stopScene(Context context, String notifyType) {
        int i = stateA + 41;
        stateB = i % 128;
        int i2 = i % 2;

        try {
            Object[] obf = new Object[1];
            decodeClassName(obf);
            Class<?> clazz = Class.forName((String) obf[0]);
            AdRequestHelper.invokeStaticMethod("", "stopAByScene",
                    new Class[]{clazz, String.class}, new Object[]{context, notifyType});
        } catch (Exception e) {
            e.printStackTrace();
            return;
        }

        int i3 = stateB + 41;
        stateA = i3 % 128;
        if (i3 % 2 != 0) {
            return;
        }
        int p = 58 / 0;
    }

    /**
     * Reads ping_retryOnConnectionFailure from mads_config; an empty parameter, invalid JSON or an
     * absent field all give true.
     */
    public static boolean isRetryOnConnectionFailure() {
        int i = stateA + 105;
        stateB = i % 128;
        int i2 = i % 2;

        String data = AdRequestHelper.getCommonParam(AppContext.context, "mads_config");
        if (i2 == 0) {
            if (TextUtils.isEmpty(data)) {
                return true;
            }
        } else {
            TextUtils.isEmpty(data);
            int p = 98 / 0;
        }

        boolean retry;
        try {
            JSONObject jSONObject = new JSONObject(data);
            retry = jSONObject.optBoolean("ping_retryOnConnectionFailure", true);
        } catch (Exception e) {
            Logger.logException("MadsConfig", e);
            return true;
        }

        int i3 = stateB + 61;
        stateA = i3 % 128;
        if (i3 % 2 == 0) {
            int p = 70 / 0;
        }
        return retry;
    }

    /**
     * Reads ping_retry_count from mads_config, defaulting to 2 on an empty parameter, invalid JSON
     * or an absent field.
     */
    public static int getPingRetryCount() {
        int i = stateB + 23;
        stateA = i % 128;
        String data;
        boolean useFallback;
        if (i % 2 == 0) {
            data = AdRequestHelper.getCommonParam(AppContext.context, "mads_config");
            boolean isEmpty = TextUtils.isEmpty(data);
            int p = 64 / 0;
            useFallback = isEmpty;
        } else {
            data = AdRequestHelper.getCommonParam(AppContext.context, "mads_config");
            useFallback = TextUtils.isEmpty(data);
        }

        if (useFallback) {
            int i2 = stateA + 99;
            stateB = i2 % 128;
            int i3 = i2 % 2;
            return 2;
        }

        try {
            JSONObject jSONObject = new JSONObject(data);
            return jSONObject.optInt("ping_retry_count", 2);
        } catch (Exception e) {
            Logger.logException("MadsConfig", e);
            return 2;
        }
    }

    // Decodes the target class name into out[0].
    public static void decodeClassName(Object[] out) {
        byte[] array = emptyBytes;
        // The result always has 23 bytes; the first is the starting value in current, and each
        // later one is derived from the previous one.
        byte[] buffer = new byte[23];
        byte current = 97;
        int value = 4;

        decode:
        {
            int index;
            int sourceIndex;
            if (array == null) {
                int i = stateA + 11;
                stateB = i % 128;
                int i2 = i % 2;
                index = 0;
                sourceIndex = 4;
            } else {
                int first = 0;
                buffer[first] = current;
                index = first + 1;
                if (first == 22) {
                    break decode;
                }
                byte next = array[value];
                sourceIndex = value;
                value = current;
                current = next;
            }

            while (true) {
                // Each new byte equals the previous value minus the current source byte minus 8,
                // truncated to a byte when stored. The source index starts at 4 and advances once
                // per output byte.
                value = value + -current - 8;
                sourceIndex++;
                int i = stateB + 35;
                stateA = i % 128;
                int i2 = i % 2;
                buffer[index] = (byte) value;
                int nextIndex = index + 1;
                // The loop stops after writing index 22, the last slot of the 23-byte buffer.
                if (index == 22) {
                    break;
                }
                current = array[sourceIndex];
                index = nextIndex;
            }
        }

        // The String(byte[], int hibyte) constructor with hibyte 0 maps each byte b to the char (b
        // & 0xff), so no charset is involved.
        out[0] = new String(buffer, 0);
    }
}
