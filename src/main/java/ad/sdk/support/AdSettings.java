/*
 * Holds process-wide ad settings in static fields backed by the "Settings" preference store. The
 * test-server flag is read from the store once and then served from memory, while the sales-mode
 * flag is reread on each call. decodeString turns an encoded string into plain text using
 * decodeOffset and TripleCounterLock's shared counters. When replaceEnabled is set, parseUrlHost
 * uses it to obtain a prefix, a search string and a replacement, rewrites matching URLs, and
 * returns the URL with its host.
 */
package ad.sdk.support;

import prefs.SettingsStore;

import android.content.Context;
import android.graphics.Color;
import android.net.Uri;
import android.text.TextUtils;
import android.util.Pair;
import android.view.View;
import android.view.ViewConfiguration;

import ads.worker.AdUtils;
import app.sync.TripleCounterLock;

public final class AdSettings {
    private static final String KEY_TEST_SERVERS = "ad_use_test_servers";
    private static final String KEY_SALES_MODE = "is_sales_mode";

    /**
     * Set by the static initializer before any decodeString call, and subtracted from every
     * decoded char.
     */
    public static int decodeOffset;

    public static boolean useTestServers = false;

    public static Boolean salesMode = false;
    public static boolean initialized = false;

    public static boolean replaceEnabled = false;

    static {
        initDecodeOffset();
    }

    public static void initDecodeOffset() {
        decodeOffset = 123;
    }

    /**
     * Only the first call reads the store, keeping false when the key is absent. Later calls
     * return the cached field, and no lock guards the initialized check.
     */
    public static boolean useTestServers(Context context) {
        if (!initialized) {
            AdUtils.ensureInitialized(context);
            SettingsStore cache = new SettingsStore(context, "Settings");
            if (cache.contains(KEY_TEST_SERVERS)) {
                useTestServers = cache.getBoolean(KEY_TEST_SERVERS, useTestServers);
            }
            initialized = true;
        }
        return useTestServers;
    }

    /**
     * Setting initialized stops a later useTestServers call from reading the store again and
     * replacing this value.
     */
    public static void setUseTestServers(Context context, boolean value) {
        useTestServers = value;
        initialized = true;
        SettingsStore cache = new SettingsStore(context, "Settings");
        cache.putBoolean(KEY_TEST_SERVERS, useTestServers);
    }

    /**
     * When the key is absent, the last in-memory value is returned. setSalesMode writes only the
     * store, so its change shows up on the next call here.
     */
    public static boolean isSalesMode(Context context) {
        SettingsStore cache = new SettingsStore(context, "Settings");
        if (cache.contains(KEY_SALES_MODE)) {
            salesMode = cache.getBoolean(KEY_SALES_MODE, false);
        }
        return salesMode;
    }

    public static void setSalesMode(Context context, boolean enabled) {
        SettingsStore cache = new SettingsStore(context, "Settings");
        cache.putBoolean(KEY_SALES_MODE, enabled);
    }

    // Shifts every char by key1 minus the decode offset, rotates the result left
    // by shiftKey places and optionally reverses it; the string is stored in out[0].
    public static void decodeString(int len, int key1, String encoded, boolean reverse,
                                    int shiftKey, Object[] out) {
        // encoded must have at least len chars, and shiftKey must not exceed len, or the copies
        // throw. Each char becomes its code plus key1 minus decodeOffset, wrapping within 16 bits.
        // A positive shiftKey then rotates left, e.g. "abcd" with shiftKey 1 becomes "bcda". The
        // result is reversed last when requested.
        char[] source = encoded.toCharArray();
        String result = null;

        // The loop counters are static fields on TripleCounterLock, so the lock must be held for
        // the whole decode; any other code using those counters must take the same lock.
        synchronized (TripleCounterLock.lock) {
            char[] buffer = new char[len];
            TripleCounterLock.counterA = 0;

            while (TripleCounterLock.counterA < len) {
                TripleCounterLock.counterB = source[TripleCounterLock.counterA];
                buffer[TripleCounterLock.counterA] = (char) (TripleCounterLock.counterB + key1);
                buffer[TripleCounterLock.counterA] = (char) (buffer[TripleCounterLock.counterA] - decodeOffset);
                TripleCounterLock.counterA++;
            }

            if (shiftKey > 0) {
                TripleCounterLock.counterC = shiftKey;
                char[] temp = new char[len];
                System.arraycopy(buffer, 0, temp, 0, len);
                System.arraycopy(temp, 0, buffer, len - TripleCounterLock.counterC,
                        TripleCounterLock.counterC);
                System.arraycopy(temp, TripleCounterLock.counterC, buffer, 0,
                        len - TripleCounterLock.counterC);
            }

            if (reverse) {
                char[] temp = new char[len];
                TripleCounterLock.counterA = 0;
                while (TripleCounterLock.counterA < len) {
                    temp[TripleCounterLock.counterA] = buffer[len - TripleCounterLock.counterA - 1];
                    TripleCounterLock.counterA++;
                }
                buffer = temp;
            }

            result = new String(buffer);
        }

        out[0] = result;
    }

    /**
     * With replaceEnabled off, the URL comes back unchanged with an empty host. Otherwise the host
     * is taken from the original URL before any rewrite. Each decode call's length, key and
     * rotation are computed at run time.
     */
    public static Pair<String, String> parseUrlHost(String url) {
        if (replaceEnabled) {
            String host = Uri.parse(url).getHost();

            int length = TextUtils.indexOf("", "", 0, 0) + 7;
            int offset = (ViewConfiguration.getPressedStateDuration() >> 16) + 208;
            int rotation = (ViewConfiguration.getKeyRepeatTimeout() >> 16) + 4;
            Object[] out = new Object[1];
            decodeString(length, offset, "", false, rotation, out);

            if (url.startsWith(((String) out[0]).intern())) {
                length = 7 - (ViewConfiguration.getPressedStateDuration() >> 16);
                offset = (ViewConfiguration.getJumpTapTimeout() >> 16) + 208;
                rotation = View.combineMeasuredStates(0, 0) + 4;
                out = new Object[1];
                decodeString(length, offset, "", false, rotation, out);
                String old = ((String) out[0]).intern();

                length = 8 - View.MeasureSpec.getMode(0);
                offset = TextUtils.indexOf("", "") + 212;
                rotation = Color.alpha(0) + 5;
                out = new Object[1];
                decodeString(length, offset, "", false, rotation, out);
                String fresh = ((String) out[0]).intern();

                // replaceFirst treats old as a regular expression and fresh as a replacement
                // pattern, so '$' and '\' in them are special.
                url = url.replaceFirst(old, fresh);
            }
            return new Pair<>(url, host);
        }

        return new Pair<>(url, "");
    }
}
