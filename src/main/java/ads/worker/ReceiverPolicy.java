/*
 * Reads tuning values for install (CPI) handling from the server-supplied common parameter
 * "mads_cpi_config". One check reads "ad_apk_operate_config" instead. Every getter fetches and
 * parses the JSON string again on each call. It returns a fixed default when the string is empty,
 * is not valid JSON or lacks the key. Only useGoAsync remembers its answer, in a static field.
 */
package ads.worker;

import android.text.TextUtils;

import org.json.JSONObject;

import ad.sdk.support.AppContext;
import ad.sdk.support.AdRequestHelper;
import prefs.SettingsStore;

public final class ReceiverPolicy {
    /**
     * Stays null until the first useGoAsync call. After that it holds the result for the rest of
     * the process, so later config changes are not seen.
     */
    public static Boolean useGoAsyncCache;

    /** Whether the system-broadcast receiver holds the broadcast open for "gl_rec_delay" ms (set in mads_cpi_config). */
    public static boolean isDelayEnabled() {
        try {
            String commonParam = AdRequestHelper.getCommonParam(AppContext.context, "mads_cpi_config");
            // Enabled only for a positive gl_rec_delay; a missing key, 0 or a negative value all
            // give false.
            return !TextUtils.isEmpty(commonParam) && new JSONObject(commonParam).optLong("gl_rec_delay", 0) > 0;
        } catch (Exception unused) {
            return false;
        }
    }

    /**
     * Returns "timeout" from the config, or 15000 when the config is empty, cannot be parsed or
     * lacks the key.
     */
    public static int getTimeout() {
        try {
            String commonParam = AdRequestHelper.getCommonParam(AppContext.context, "mads_cpi_config");
            if (TextUtils.isEmpty(commonParam)) {
                return 15000;
            }
            return new JSONObject(commonParam).optInt("timeout", 15000);
        } catch (Exception unused) {
            return 15000;
        }
    }

    /**
     * Same fallback rules as getTimeout, but reads the separate "timeout_gp" key.
     */
    public static int getGpTimeout() {
        try {
            String commonParam = AdRequestHelper.getCommonParam(AppContext.context, "mads_cpi_config");
            if (TextUtils.isEmpty(commonParam)) {
                return 15000;
            }
            return new JSONObject(commonParam).optInt("timeout_gp", 15000);
        } catch (Exception unused) {
            return 15000;
        }
    }

    /**
     * Returns 2 when the config is empty, cannot be parsed or has no "info_type".
     */
    public static int getInfoType() {
        try {
            String commonParam = AdRequestHelper.getCommonParam(AppContext.context, "mads_cpi_config");
            if (TextUtils.isEmpty(commonParam)) {
                return 2;
            }
            return new JSONObject(commonParam).optInt("info_type", 2);
        } catch (Exception unused) {
            return 2;
        }
    }

    /** How an activated CPI install is handled: 1 drops its install record, 0 marks it active. */
    public static int getMode() {
        try {
            String commonParam = AdRequestHelper.getCommonParam(AppContext.context, "mads_cpi_config");
            // Any failure gives mode 0, the mark-active behaviour.
            return TextUtils.isEmpty(commonParam) ? 0 : new JSONObject(commonParam).optInt("mode", 0);
        } catch (Exception unused) {
            return 0;
        }
    }

    /**
     * Unlike the other getters, this one fetches the config outside the try, so an exception from
     * getCommonParam reaches the caller. A non-numeric "upload_method" makes getInt throw, and
     * that case falls back to 2.
     */
    public static int getUploadMethod() {
        String commonParam = AdRequestHelper.getCommonParam(AppContext.context, "mads_cpi_config");
        if (TextUtils.isEmpty(commonParam)) {
            return 2;
        }
        try {
            JSONObject jSONObject = new JSONObject(commonParam);
            if (jSONObject.has("upload_method")) {
                return jSONObject.getInt("upload_method");
            }
            return 2;
        } catch (Exception unused) {
            return 2;
        }
    }

    /**
     * The local "cpi_protect_key" flag from the "cpi_settings" store is the default, and an entry
     * for str in the config's "protect" object overrides it. Example: local false and
     * {"protect":{"a":true}} give true for "a" and false for "b". If "protect" is not an object,
     * the local flag is returned.
     */
    public static boolean isProtected(final String str) {
        final boolean bl = new SettingsStore(AppContext.context, "cpi_settings").getBoolean("cpi_protect_key", false);
        final String commonParam = AdRequestHelper.getCommonParam(AppContext.context, "mads_cpi_config");
        if (TextUtils.isEmpty(commonParam)) {
            return bl;
        }
        try {
            final JSONObject object;
            if ((object = new JSONObject(commonParam)).has("protect")) {
                return object.getJSONObject("protect").optBoolean(str, bl);
            }
        } catch (Exception unused) {
        }
        return bl;
    }

    public static boolean useGoAsync() {
        if (useGoAsyncCache == null) {
            // FALSE is cached before parsing, so an empty or broken config also settles on false
            // and is never read again.
            useGoAsyncCache = Boolean.FALSE;
            String paramJson = AdRequestHelper.getCommonParam(AppContext.context, "mads_cpi_config");
            if (!TextUtils.isEmpty(paramJson)) {
                try {
                    useGoAsyncCache = new JSONObject(paramJson).optBoolean("use_go_async", false);
                } catch (Exception e) {
                }
            }
        }
        return useGoAsyncCache;
    }

    /**
     * Type 1 reads "direct_enable" and type 2 reads "other_enable"; any other type, a missing
     * config or a parse error gives false.
     */
    public static boolean isApkOperateEnabled(int type) {
        try {
            String enabled = AdRequestHelper.getCommonParam(AppContext.context, "ad_apk_operate_config");
            if (TextUtils.isEmpty(enabled)) {
                return false;
            }
            JSONObject config = new JSONObject(enabled);
            if (type == 2) {
                return config.optBoolean("other_enable", false);
            }
            if (type == 1) {
                return config.optBoolean("direct_enable", false);
            }
            return false;
        } catch (Exception ex) {
            return false;
        }
    }
}
