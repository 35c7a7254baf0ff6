/*
 * Fetches the cloud ad configuration. It builds a JSON description of the app and device, encodes
 * it unless test servers are on, and POSTs it to the config host in a retry loop. A result_code of
 * 10000 returns the JSON with a duration added. Other codes are stored as the last error and
 * reported through MadsStats, and the method returns null. An empty body or a body without a code
 * throws. The timeouts are read once from the mads_config common parameter.
 */
package cloud;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.PointF;
import android.os.Build;
import android.os.SystemClock;
import android.text.TextUtils;
import android.util.Pair;
import android.view.ViewConfiguration;
import android.widget.ExpandableListView;

import com.brivatix.utils.DeviceUtils;

import config.AdConfig;

import api.FullScreenAdBase;

import java.io.IOException;
import java.util.HashMap;
import java.util.Map;
import java.util.Objects;
import java.util.Random;

import net.HttpResult;
import app.ads.net.DnsFallbackManager;
import crypto.HashEncoder;
import device.DeviceInfo;
import net.HostProvider;
import logging.Logger;
import ad.sdk.support.AdRequestHelper;
import ad.sdk.support.AppContext;
import ad.sdk.support.AdSettings;
import prefs.SettingsStore;
import ad.sdk.support.HeaderUtil;

import org.json.JSONException;
import org.json.JSONObject;

import ad.stats.MadsStats;

public final class CloudConfigRequest implements FullScreenAdBase {
    // When set, used instead of the body returned by the server.
    public static String localConfig = "";
    /**
     * Both values are static final and set in the block below, so a later change to mads_config
     * has no effect while this class stays loaded.
     */
    public static final int connectTimeout;
    public static final int readTimeout;
    static {
        // Any failure to read or parse mads_config is logged and keeps the default, so
        // connectTimeout stays 30000 unless config_connect_timeout is present; a non-numeric value
        // also falls back to 30000 through optInt.
        int retryTime = 30000;
        try {
            String retryConfig = AdRequestHelper.getCommonParam(AppContext.context, "mads_config");
            if (!TextUtils.isEmpty(retryConfig)) {
                JSONObject jsonObject = new JSONObject(retryConfig);
                if (jsonObject.has("config_connect_timeout")) {
                    retryTime = jsonObject.optInt("config_connect_timeout", 30000);
                }
            }
        } catch (Exception e) {
            Logger.warn("MadsConfig", e);
        }
        connectTimeout = retryTime;
        // Resetting to the 60000 default stops the connect value from carrying over into
        // readTimeout.
        retryTime = 60000;
        try {
            String retryConfig = AdRequestHelper.getCommonParam(AppContext.context, "mads_config");
            if (!TextUtils.isEmpty(retryConfig)) {
                retryTime = new JSONObject(retryConfig).optInt("config_read_timeout", 60000);
            }
        } catch (Exception e) {
            Logger.warn("MadsConfig", e);
        }
        readTimeout = retryTime;
    }

    /**
     * The given context supplies display metrics and locale, while package, channel and common
     * info come from AppContext.context. A JSONException stops filling at the put that failed, and
     * the partly filled object is still returned.
     */
    public static JSONObject buildRequestParams(Context context, String str) {
        JSONObject json = new JSONObject();
        Resources resources = context.getResources();
        try {
            json.put("app_pkg", HeaderUtil.getAppPackage(AppContext.context));
            // An empty or null id falls back to the CLOUD_APPID meta-data, with the package name
            // passed as its default; getConfigsFromCloud always passes an empty string, so it
            // takes this path.
            if (TextUtils.isEmpty(str)) {
                str = HeaderUtil.getMetaData(context, "CLOUD_APPID", context.getPackageName());
            }
            json.put("app_id", str);
            json.put("", HeaderUtil.getAppVersion(context));
            json.put("", "");
            json.put("", 3130917);
            json.put("mads_sdk_ver", 5000021);
            json.put("channel", HeaderUtil.getChannel(AppContext.context));
            json.put("config_version", ConfigCache.getConfigVersion());
            json.put("os_type", "android");
            json.put("", Build.VERSION.SDK_INT);
            json.put("screen_width", resources.getDisplayMetrics().widthPixels);
            json.put("screen_height", resources.getDisplayMetrics().heightPixels);
            json.put("brand", Build.BRAND);
            json.put("manufacturer", Build.MANUFACTURER);
            json.put("device_model", Build.MODEL);
            json.put("dpi", resources.getDisplayMetrics().densityDpi);
            json.put("country", resources.getConfiguration().locale.getCountry());
            json.put("timezone", DeviceUtils.getTimeZoneName());
            json.put("lang", resources.getConfiguration().locale.getLanguage());
            json.put("", System.currentTimeMillis());
            json.put("", HeaderUtil.getAdvertisingId(context));
            // Outside new cache mode the key is left out entirely rather than sent as 0.
            if(AdConfig.isNewCacheMode(context)) {
                json.put("new_cache_request", 1);
            }
            // Only test-server mode adds the stored ad_settings value and the geo data.
            if(AdSettings.useTestServers(context)) {
                json.put("", new SettingsStore(AppContext.context, "ad_settings").getString("", ""));
                AdRequestHelper.putGeoInfo(json);
            }
            AdRequestHelper.fillCommonInfo(context, json);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return json;
    }

    /**
     * Returns the accepted config, or null after reporting a MadsStats code with the elapsed time;
     * str is used only in those reports. elapsedRealtime keeps durations unaffected by clock
     * changes.
     */
    public final JSONObject getConfigsFromCloud(Context context, String str) throws Exception {
        long startTime = SystemClock.elapsedRealtime();
        String ruleUrl = AdRequestHelper.getProvider().getString(AppContext.context, "config", "");
        if(!TextUtils.isEmpty(ruleUrl)) {
            int round = HostProvider.counter + 9;
            HostProvider.parity = round % 128;
        } else {
            // No stored host: decode the built-in one.
            Object decoded;
            if(AdSettings.useTestServers(AppContext.context)) {
                int round = HostProvider.parity + 113;
                HostProvider.counter = round % 128;
                char key = (char) (34261 - ExpandableListView.getPackedPositionType(0L));
                long keyTimeout = ViewConfiguration.getGlobalActionKeyTimeout();
                int offset = -1778686339 - (keyTimeout < 0L ? -1 : keyTimeout == 0L ? 0 : 1);
                Object[] out = new Object[1];
                out[0] = HostProvider.getConfigUrl(); // the encoded host was emptied
                decoded = out[0];
            } else {
                char key = (char) (53236 - (ViewConfiguration.getDoubleTapTimeout() >> 16));
                float length = PointF.length(0.0F, 0.0F);
                int offset = length > 0.0F ? 1 : length == 0.0F ? 0 : -1;
                Object[] out = new Object[1];
                out[0] = HostProvider.getConfigUrl(); // the encoded host was emptied
                decoded = out[0];
            }
            // Both the test and normal branches take the value from HostProvider.getConfigUrl().
            ruleUrl = ((String) decoded).intern();
        }
        String packageName = HeaderUtil.getMetaData(context, "CLOUD_APPID", context.getPackageName());
        Map<String, String> params = new HashMap<String, String>();
        JSONObject paramJson = new JSONObject();
        try {
            paramJson = buildRequestParams(context, "");
            // In test-server mode the parameters go out as plain JSON with debug 1; otherwise the
            // whole JSON, debug 0 included, is encoded and wrapped in a one-field object.
            int debugFlag = AdSettings.useTestServers(AppContext.context) ? 1 : 0;
            paramJson.put("debug", debugFlag);
            if (debugFlag == 0) {
                String enParamJson = HashEncoder.encodeToString(paramJson.toString());
                // An empty encoding sets params to null, which makes the method report 1000 and
                // return null before any network call.
                if (TextUtils.isEmpty(enParamJson)) {
                    params = null;
                } else {
                    JSONObject encryptedJson = new JSONObject();
                    encryptedJson.put("", enParamJson);
                    paramJson = encryptedJson;
                }
            }
        } catch (Exception e) {
        }
        // This line is also reached when building or encoding threw, and then paramJson is sent as
        // it stood at that point.
        if(params != null) {
            params.put("params", paramJson.toString());
        }

        if(params == null) {
            MadsStats.report(context, "1000", str, SystemClock.elapsedRealtime() - startTime);
            return null;
        }
        Pair urlPair = AdSettings.parseUrlHost(ruleUrl);
        String url = (String) urlPair.first;
        // retryCount is the total number of attempts: the default 2 allows at most two POSTs, and
        // 0 or a negative value skips the request, which leads to a 1001 report.
        int retryCount = 2;
        try {
            String retryConfig = AdRequestHelper.getCommonParam(AppContext.context, "mads_config");
            if (!TextUtils.isEmpty(retryConfig)) {
                retryCount = new JSONObject(retryConfig).optInt("config_retry_count", 2);
            }
        } catch (Exception e) {
            Logger.warn("MadsConfig", e);
        }
        HttpResult response = null;
        StringBuilder sb = new StringBuilder();
        // Only the map values are joined with &, and the keys are dropped, so with the single
        // params entry the body is exactly the JSON text.
        if(params.size() > 0) {
            boolean first = true;
            for(Map.Entry<String,String> entry : params.entrySet()) {
                if(first) {
                    first = false;
                }
                else {
                    sb.append("&");
                }
                sb.append(entry.getValue());
            }
        }
        // Only an IOException leads to another attempt, after a random pause of 0 to 9999 ms; any
        // other exception leaves the method, and a returned response of any status ends the loop.
        for(int i = 0; i < retryCount; i++) {
            try {
                response = AdRequestHelper.postRequest("config", url, null, sb.toString().getBytes(), connectTimeout, readTimeout);
            } catch(IOException e) {
                Logger.info("Cloud.ConfigRequest","doRetryPost(): URL: " + url + ", Retry count:" + (i+1) + " and exception:" + e.toString());
                try {
                    Thread.sleep(new Random(System.currentTimeMillis()).nextInt(10000));
                } catch (Exception ignored) {
                }
                continue;
            }
            break;
        }
        String baseUrl = (String)urlPair.first;
        Logger.debug("Cloud.ConfigRequest", packageName+"#getConfigsFromCloud response = "+response);
        if(response == null) {
            MadsStats.report(context, "1001", str, SystemClock.elapsedRealtime() - startTime);
            return null;
        }
        long duration = SystemClock.elapsedRealtime() - startTime;
        int statusCode = response.statusCode;
        // A non-200 status is reported with the code appended, so 503 gives 1002_503.
        if(statusCode != 200) {
            MadsStats.report(context,new StringBuilder("1002_").append(statusCode).toString(), str, duration);
            return null;
        }
        String responseBody = response.content;
        // The local override applies only after a successful 200 exchange, so it never bypasses
        // the network call.
        if(!TextUtils.isEmpty(localConfig)) {
            responseBody = localConfig;
        }
        if(!TextUtils.isEmpty(localConfig)) {
            Logger.debug("Cloud.ConfigRequest", packageName+"#getConfigsFromCloud from local.");
        }
        // An empty body removes the rule URL from DnsFallbackManager and throws outside the inner
        // try, so only 1003 is reported and the caller sees an exception with message 1005.
        if (TextUtils.isEmpty(responseBody)) {
            DnsFallbackManager.removeUrlHost(ruleUrl);
            MadsStats.report(context,"1003", str, duration);
            throw new Exception("1005");
        } else {
            try {
                JSONObject jsonObject = new JSONObject(responseBody);
                // A body without result_code also drops the host and reports 1005, but the catch
                // below also reports 1004 before rethrowing; invalid JSON reports only 1004.
                if (jsonObject.has("result_code")) {
                    int resultCode = jsonObject.optInt("result_code");
                    duration = SystemClock.elapsedRealtime() - startTime;
                    // For 10007, last_error_code is written only when no earlier code is stored;
                    // every other code, the success code 10000 included, overwrites it.
                    if (resultCode == 10007) {
                        if (!AdRequestHelper.getProvider().hasKey(context, "last_error_code")) {
                            AdRequestHelper.getProvider().putString(context, "last_error_code", "10007");
                        }
                    } else {
                        AdRequestHelper.getProvider().putString(context, "last_error_code", resultCode + "");
                    }
                    if (resultCode == 10000) {
                        jsonObject.put("duration", duration);
                        return jsonObject;
                    }
                    // 10002 also clears the device info and still goes on to the stat report and a
                    // null result.
                    if (resultCode == 10002) {
                        DeviceInfo.clear();
                    }
                    // 10008 also stores the current wall-clock time in milliseconds, as a decimal
                    // string, under cache_data_time.
                    if (resultCode == 10008) {
                        MadsStats.report(context, "10008", str, duration);
                        AdRequestHelper.getProvider().putString(context, "cache_data_time", System.currentTimeMillis() + "");
                    } else {
                        String code;
                        // 10007 is reported as 10017; any other code, 10010 included, is reported
                        // as its own number.
                        if (resultCode == 10010) {
                            code = "10010";
                        } else if (resultCode == 10007) {
                            code = "10017";
                        } else {
                            code = String.valueOf(resultCode);
                        }
                        MadsStats.report(context, code, str, duration);
                    }
                    return null;
                } else {
                    DnsFallbackManager.removeUrlHost(ruleUrl);
                    MadsStats.report(context, "1005", str, duration);
                    throw new Exception("1005");
                }
            } catch (Exception e) {
                MadsStats.report(context, "1004", str, duration);
                throw e;
            }
        }

    }
}
