/*
 * Extracts ad link parameters carried inside URLs. ParamParser keeps an ordered list of address
 * and query-name pairs: two built-in ones decoded at class load, then any host and key pairs
 * listed under cpi_param_keys in the mads_config common parameter. findParams walks a list of URLs
 * and matches each one's scheme, host and path against those addresses. It then Base64-decodes the
 * named query value and hands the resulting JSON to LinkParams, which accepts it only if its
 * params array holds an entry whose checked field equals 100. The first URL and pair that yield a
 * valid result win.
 */
package ad.request;

import android.net.Uri;
import android.text.TextUtils;
import android.util.Base64;
import android.util.Pair;
import android.view.Gravity;
import android.view.ViewConfiguration;

import java.util.ArrayList;
import java.util.List;

import logging.Logger;

import org.json.JSONArray;
import org.json.JSONObject;

import app.sync.DoubleCounterLock;
import ad.sdk.support.AdRequestHelper;
import ad.sdk.support.AppContext;

public final class LinkParams {
    /**
     * Stays false unless the constructor finds a qualifying entry, and any parse error sets it
     * back to false.
     */
    public boolean valid = false;
    public String source;
    public String posId;
    public String subPlatform;
    public JSONObject param;

    public LinkParams(String jsonText) {
        try {
            // Null or empty text leaves every field unset and valid false.
            if (TextUtils.isEmpty(jsonText)) {
                return;
            }

            JSONObject json = new JSONObject(jsonText);
            source = json.optString("");
            posId = json.optString("pos_id");
            subPlatform = json.optString("sub_pf");
            // If params is absent, optJSONArray returns null, the length call throws into the
            // catch, and valid stays false.
            JSONArray params = json.optJSONArray("params");
            for (int i = 0; i < params.length(); i++) {
                JSONObject item = params.getJSONObject(i);
                // Only the first entry whose field equals 100 is kept; -1 is the default when the
                // field is missing or not a number.
                if (item.optInt("", -1) == 100) {
                    param = item;
                    valid = true;
                    return;
                }
            }
        } catch (Exception e) {
            valid = false;
            e.printStackTrace();
        }
    }

    public static final class ParamParser {
        /**
         * Only the low 32 bits take part, because decode casts this to int before XORing.
         */
        public static long xorKey;
        public static void initXorKey() {
            xorKey = -1865590219631020025L;
        }

        static {
            initXorKey();
        }

        /**
         * Order matters: findParams tries pairs by index, so for each URL the built-in pairs are
         * checked before config-supplied ones.
         */
        public static final List<Pair<String, String>> logKeys = new ArrayList<>();
        static {
            // built-in entries, their addresses are decoded at load time
            int firstSeed = Gravity.getAbsoluteGravity(0, 0) + 64609;
            Object[] first = new Object[1];
            decode("", firstSeed, first);
            // Built-in pairs use "log" as the query parameter that carries the payload.
            logKeys.add(new Pair<>(((String) first[0]).intern(), "log"));
            int secondSeed = 62897 - (ViewConfiguration.getKeyRepeatTimeout() >> 16);
            Object[] second = new Object[1];
            decode("", secondSeed, second);
            logKeys.add(new Pair<>(((String) second[0]).intern(), "log"));

            List<Pair<String, String>> extraKeys = new ArrayList<>();
            try {
                String config = AdRequestHelper.getCommonParam(AppContext.context, "mads_config");
                if (!TextUtils.isEmpty(config)) {
                    JSONObject json = new JSONObject(config);
                    JSONArray keys = json.optJSONArray("cpi_param_keys");
                    if (keys != null) {
                        for (int i = 0; i < keys.length(); i++) {
                            JSONObject item = keys.getJSONObject(i);
                            // optString returns an empty string rather than null for a missing
                            // host or key, so the pair is still added.
                            String host = item.optString("host");
                            String key = item.optString("key");
                            extraKeys.add(new Pair<>(host, key));
                        }
                    }
                }
            } catch (Exception e) {
                Logger.error("MadsConfig", e);
            }
            // Runs even after a config error, so entries parsed before the failure are still
            // appended after the built-ins.
            logKeys.addAll(extraKeys);
        }

        public static LinkParams findParams(List<String> trace) {
            LinkParams params = null;
            for (String key : trace) {
                Uri uri = Uri.parse(key);
                for (int i = 0; i < logKeys.size(); i++) {
                    try {
                        Pair<String, String> pair = logKeys.get(i);
                        // Joins scheme, "://", host and path, dropping query and fragment, and
                        // compares the result case-insensitively with the stored address.
                        String address = uri.getScheme() + "://" + uri.getHost() + uri.getPath();
                        boolean rule1 = pair.first.equalsIgnoreCase(address);
                        if (!rule1) {
                            continue;
                        }
                        String log = uri.getQueryParameter(pair.second);
                        if (TextUtils.isEmpty(log)) {
                            continue;
                        }
                        byte[] bytes = log.getBytes();
                        // URL-safe Base64 uses '-' and '_' in place of '+' and '/'; the decoded
                        // bytes become a string in the platform default charset.
                        String decoded = new String(Base64.decode(bytes, Base64.URL_SAFE));
                        LinkParams link = new LinkParams(decoded);
                        boolean rule3 = link.valid && link.param != null;
                        if (!rule3) {
                            continue;
                        }
                        params = link;
                        break;
                    } catch (Exception e) {
                        // malformed entries are skipped
                    }
                }
                // Stops at the first URL that produced a match, so earlier URLs in the trace take
                // priority.
                if (params != null) {
                    break;
                }
            }
            // params is set only after passing these checks, so this returns it, or null when
            // nothing matched, including for an empty trace.
            if (params != null && params.valid && params.param != null) {
                return params;
            }
            return null;
        }

        /**
         * Output char i is input char i XOR (length times i) XOR the low 32 bits of xorKey, cut to
         * 16 bits; at i = 0 the first term is zero, so only the key mask applies.
         */
        public static void decode(String string, int length, Object[] out) {
            char[] array = string.toCharArray();
            // Counters are static fields on a shared holder, so concurrent decodes must not
            // interleave inside this block.
            synchronized (DoubleCounterLock.lock) {
                DoubleCounterLock.counterB = length;
                char[] result = new char[array.length];
                DoubleCounterLock.counterA = 0;
                while (DoubleCounterLock.counterA < array.length) {

                    int value = array[DoubleCounterLock.counterA];
                    int index = DoubleCounterLock.counterA;
                    int dst = value ^ DoubleCounterLock.counterB * index;
                    dst = dst ^ (int) xorKey;
                    result[index] = (char) dst;
                    DoubleCounterLock.counterA++;

                }
                String s = new String(result);
                // The result goes into out[0] because the method returns nothing, so callers pass
                // a one-element array.
                out[0] = s;
            }
        }
    }
}
