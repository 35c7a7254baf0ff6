/*
 * Reads ad-related switches and values from JSON strings returned by
 * AdRequestHelper.getCommonParam, falling back to fixed defaults when a parameter is empty or
 * fails to parse, and logs failures under one tag. The getters and the static initializer rewrite
 * the public static counter and state modulo 128, and some getters pick a branch by the parity of
 * those sums. decodeString rebuilds strings from keyTable, so the static initializer fills
 * keyTable through initKeyTable before it decodes the parameter name whose JSON array extends
 * hostWhitelist.
 */
package ad.config;

import android.text.TextUtils;

import java.io.UnsupportedEncodingException;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Objects;

import logging.Logger;

import org.json.JSONArray;
import org.json.JSONObject;

import app.sync.CounterLock;

import ad.sdk.support.AdRequestHelper;
import ad.sdk.support.AppContext;

public final class ConnectionUtil {
    public static char[] keyTable;
    public static int counter;
    public static int state;
    /**
     * Starts with a fixed package name and an empty string, and the static initializer then
     * appends distinct entries read from configuration.
     */
    public static List<String> hostWhitelist;
    /**
     * Returns the enable flag of ad_apk_operate_config, which defaults to true, and returns true
     * when reading or parsing throws. With an empty parameter the result is the parity of counter
     * + 73: with counter 0 the sum is 73, which is odd, so the result is true.
     */
    public static boolean isAzOpenEnabled() {
        state = (counter + 109) % 128;
        try {
            String commonParam = AdRequestHelper.getCommonParam(AppContext.context, "ad_apk_operate_config");
            if (!TextUtils.isEmpty(commonParam)) {
                return new JSONObject(commonParam).optBoolean("enable", true);
            }
        } catch (Exception e) {
            Logger.info("Config.AZOpen", e.toString());
            return true;
        }
        int i = counter + 73;
        state = i % 128;
        return i % 2 != 0;
    }
    /**
     * When state + 73 is even (state 1 gives 74), returns the mode string of market_jump_config,
     * defaulting to "0". A thrown exception also yields "0".
     */
    public static String getMarketJumpMode() {
        int i = state + 73;
        counter = i % 128;
        try {
            if (i % 2 == 0) {
                String commonParam = AdRequestHelper.getCommonParam(AppContext.context, "market_jump_config");
                if (!TextUtils.isEmpty(commonParam)) {
                    return new JSONObject(commonParam).optString("mode", "0");
                }
            } else {
                TextUtils.isEmpty(AdRequestHelper.getCommonParam(AppContext.context, "market_jump_config"));
                Objects.requireNonNull(null);
                throw null;
            }
        } catch (Exception e) {
            Logger.info("Config.AZOpen", e.toString());
            return "0";
        }
        int i2 = counter + 95;
        state = i2 % 128;
        if (i2 % 2 == 0) {
            int quotient = 17 / 0;
        }
        return "0";
    }
    /**
     * Returns false only when the parameter named by the decoded key holds enable set to false.
     * Empty values and any thrown exception give true.
     */
    public static boolean isDecodedConfigEnabled() {
        int i = counter + 51;
        state = i % 128;
        try {
            String commonParam;
            Object[] decoded = new Object[1];
            if (i % 2 == 0) {
                decodeString(new int[0], false, "", decoded);
            } else {
                decodeString(new int[0], true, "", decoded);
            }
            commonParam = AdRequestHelper.getCommonParam(AppContext.context, ((String) decoded[0]).intern());
            if (!TextUtils.isEmpty(commonParam)) {
                return new JSONObject(commonParam).optBoolean("enable", true);
            }
        } catch (Exception e) {
            Logger.info("Config.AZOpen", e.toString());
            return true;
        }
        counter = (state + 3) % 128;
        return true;
    }
    /**
     * Returns start_type from ad_apk_operate_config, defaulting to 2, or 2 if parsing throws. An
     * empty parameter picks by the parity of state + 79: state 1 gives 80, which is even, so 2,
     * and an odd sum gives 4.
     */
    public static int getStartType() {
        int startType;
        try {
            String commonParam = AdRequestHelper.getCommonParam(AppContext.context, "ad_apk_operate_config");
            if (TextUtils.isEmpty(commonParam)) {
                int i = state + 79;
                counter = i % 128;
                return i % 2 != 0 ? 4 : 2;
            }
            startType = new JSONObject(commonParam).optInt("start_type", 2);
        } catch (Exception e) {
            Logger.info("Config.AZOpen", e.toString());
            return 2;
        }
        int i = state + 105;
        counter = i % 128;
        if (i % 2 == 0) {
            return startType;
        }
        Objects.requireNonNull(null);
        throw null;
    }

    /**
     * Decodes a string from the key table; params holds offset, length, shift and rotation.
     * The result is stored in result[0].
     */
    public static void decodeString(int[] params, boolean reverse, String mask, Object[] result) throws UnsupportedEncodingException {
        // ISO-8859-1 maps each character of mask to exactly one byte, so byte index matches
        // character index.
        byte[] maskBytes = mask.getBytes("ISO-8859-1");
        String decoded;
        // The loops share CounterLock.counter as their index, so every pass runs under
        // CounterLock.lock to keep concurrent decodes from overwriting it.
        synchronized (CounterLock.lock) {
            int offset = params[0];
            int length = params[1];
            int shift = params[2];
            int rotation = params[3];
            char[] table = keyTable;
            char[] chars = new char[length];
            System.arraycopy(table, offset, chars, 0, length);
            if (maskBytes != null) {
                char[] unmasked = new char[length];
                char previous = '\0';
                for (CounterLock.counter = 0; CounterLock.counter < length; CounterLock.counter++) {
                    int index = CounterLock.counter;
                    if (maskBytes[index] == 1) {
                        // Each output char is twice the stored char minus the previous output
                        // char, plus one where the mask byte is 1. For example, stored 3 after
                        // output 4 with mask 1 gives 6 + 1 - 4 = 3.
                        unmasked[index] = (char) ((chars[index] << 1) + 1 - previous);
                    } else {
                        unmasked[index] = (char) ((chars[index] << 1) - previous);
                    }
                    previous = unmasked[index];
                }
                chars = unmasked;
            }
            // Rotates left by rotation: with length 5 and rotation 2, abcde becomes cdeab, because
            // the first two chars move to the tail starting at split 3.
            if (rotation > 0) {
                char[] copy = new char[length];
                System.arraycopy(chars, 0, copy, 0, length);
                int split = length - rotation;
                System.arraycopy(copy, 0, chars, split, rotation);
                System.arraycopy(copy, rotation, chars, 0, split);
            }
            if (reverse) {
                char[] reversed = new char[length];
                for (CounterLock.counter = 0; CounterLock.counter < length; CounterLock.counter++) {
                    int index = CounterLock.counter;
                    reversed[index] = chars[length - index - 1];
                }
                chars = reversed;
            }
            // Subtracts shift, read again as params[2], from every char after any unmasking,
            // rotation and reversal.
            if (shift > 0) {
                for (CounterLock.counter = 0; CounterLock.counter < length; CounterLock.counter++) {
                    chars[CounterLock.counter] -= params[2];
                }
            }
            decoded = new String(chars);
        }
        result[0] = decoded;
    }

    static {
        state = 1;
        // keyTable must exist before decodeString copies from it.
        initKeyTable();
        ArrayList arrayList = new ArrayList();
        hostWhitelist = arrayList;
        arrayList.add("com.ss.android.ugc.trill");
        hostWhitelist.add("");
        final List list = hostWhitelist;
        String str = "";
        // Collects configured hosts without duplicates; HashSet gives them no fixed order when
        // they are appended.
        HashSet hashSet = new HashSet();
        try {
            Object[] decoded = new Object[1];
            decodeString(new int[]{26, 22, 0, 17}, true, str, decoded);
            String commonParam = AdRequestHelper.getCommonParam(AppContext.context, ((String) decoded[0]).intern());
            if (!TextUtils.isEmpty(commonParam)) {
                JSONObject jSONObject = new JSONObject(commonParam);
                if (jSONObject.has("")) {
                    state = (counter + 111) % 128;
                    JSONArray optJSONArray = jSONObject.optJSONArray("");
                    if (optJSONArray != null) {
                        state = (counter + 11) % 128;
                        for (int index = 0; index < optJSONArray.length(); index++) {
                            hashSet.add(optJSONArray.getString(index));
                        }
                    }
                }
            }
        } catch (Exception e) {
            // A failure leaves the two fixed entries plus whatever was collected before it.
            Logger.info("Config.AZOpen", e.toString());
        }
        // Runs on success and failure alike, and the added entries are not checked against the two
        // fixed ones.
        list.addAll(hashSet);
    }

    public static void initKeyTable() {
        keyTable = new char[]{};
    }
}
