/*
 * Fetches ads from a DSP server, reports warnings and exposure and install counts for them, and
 * handles a click on a fetched ad. Each request posts a small JSON body with the same header
 * values to a base URL chosen by getDspBaseUrl: app id and version, api version 1, device ids, OS
 * version, country and language. adSourceFromRequest blocks the caller until the response arrives
 * and returns the parsed model or null. The three report methods hand their work to TaskExecutor
 * and return at once. clickDspAd branches on the ad's diversion type, then sends a click_dune
 * tracking event for every model that passes its null checks.
 */
package com.braberio.ad.dsp;

import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.text.TextUtils;
import android.util.Log;
import android.widget.TextView;

import appinfo.BeylaIdProvider;
import ad.sdk.support.AppContext;
import com.melrora.ccm.utils.Utils;
import com.melrora.tools.core.utils.device.CPUUtils;

import appinfo.AppInfoUtils;

import region.RegionHelper;

import app.device.AdIdProvider;
import app.device.AppInfo;

import java.io.IOException;
import java.net.URLEncoder;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Locale;
import java.util.Map;

import com.google.gson.Gson;

import logging.Logger;

import org.json.JSONException;
import org.json.JSONObject;

import prefs.PreferenceHelper;

import task.TaskExecutor;

import tracking.EventTracker;

import task.MainTask;

/**
 * Reached through getInstance as a shared instance, but the constructor is public, so separate
 * instances can also exist, each with its own mResourceId and mDownLoadListener.
 */
public class DspManagerUtil {
    private static final String DEFAULT_REFERRER = "referrer=utm_source%3DSplayer";
    private static final String DEFAULT_UTMSOURCE = "Splayer";
    private static DspManagerUtil mInstance;
    private final String DSP_SOURCE_URL = "advert/get";
    private final String DSP_REPORT_WARN_URL = "advert/reportWarn";
    private final String DSP_REPORT_COUNT_URL = "advert/reportCount";
    private final String DSP_REPORT_INSTALL_URL = "advert/reportInstallCount";
    /**
     * The three base URLs end in a slash because the request methods append paths such as
     * "advert/get" directly to them.
     */
    private final String DSP_URL_TEST = "http://test-ads.example/";
    private final String DSP_URL_PRE = "http://pre-ads.example/";
    private final String DSP_URL_PROD = "https://ads.example/";
    /**
     * Holds the resource id from the latest adSourceFromRequest or reportWarn call; each call
     * overwrites it.
     */
    private String mResourceId;

    /**
     * Set by clickDspAd only for diversion types 1 and 4; each such click replaces the listener
     * stored before.
     */
    private DownLoadListener mDownLoadListener;

    public static String lastDspPackageName = "";
    public DspManagerUtil() {

    }

    /**
     * Synchronized so that two threads calling this at the same time for the first time still get
     * the same single instance.
     */
    public static synchronized DspManagerUtil getInstance() {
        if (mInstance == null) {
            mInstance = new DspManagerUtil();
        }
        return mInstance;
    }


    /**
     * Blocks until DspHttpUtil.postData returns (15000 ms connect and read timeouts). Returns the
     * model parsed from the response's "data" field when "code" is 200, and null for any other
     * code, an IOException or a JSONException.
     */
    public DspDiversionAdModel adSourceFromRequest(String resourceId) {
        mResourceId = resourceId;
        HashMap<String, Object> parameters = new HashMap();
        // The request body carries only the resource id; everything else about the app and device
        // goes in the header map.
        parameters.put("resource_dic_id", resourceId);
        HashMap headerParameters = new HashMap();
        headerParameters.put("app_id", AppInfoUtils.getAppId(AppContext.context));
        headerParameters.put("app_version_name", Utils.getAppVersionName(AppContext.context, AppContext.context.getPackageName())); //应用版本名
        headerParameters.put("app_version_code", String.valueOf(Utils.getAppVersionCode(AppContext.context))); //应用版本code
        headerParameters.put("api_version", String.valueOf(1));//接口版本号
        headerParameters.put("beyla_id", BeylaIdProvider.getBeylaId());
        // URL-encoded advertising id, or an empty string when it is unavailable or encoding fails.
        headerParameters.put("gaid", getEncodeGAid());
        headerParameters.put("os_type", "Android");
        headerParameters.put("os_version", String.valueOf(Build.VERSION.SDK_INT)); //操作系统版本号
        // An empty encoded region code falls back to the default locale's country; for example, ""
        // with a default locale of en_US gives "US".
        headerParameters.put("country", !TextUtils.isEmpty(getEncodeCountryCode(AppContext.context)) ? getEncodeCountryCode(AppContext.context) : Locale.getDefault().getCountry());
        headerParameters.put("lang", Locale.getDefault().getLanguage());

        Map<String, Object> extras = AppContext.objects;
        boolean b64 = false;
        String[] SUPPORTED_ABIS = Build.SUPPORTED_ABIS;
        // An ABI such as "arm64-v8a" or "x86_64" contains "64" and stops the loop; a device that
        // lists only "armeabi-v7a" stays 32-bit.
        for (String per : SUPPORTED_ABIS) {
            if (per.contains("64")) {
                b64 = true;
                break;
            }
        }
        // 64-bit if any supported ABI is a 64-bit one
        headerParameters.put("digit", b64 ? CPUUtils.CPUArchType.A64.toString() : CPUUtils.CPUArchType.A32.toString());

        JSONObject json = new JSONObject(parameters);
        try {
            Log.d("DUNP", "============requst=请求参数=" + json.toString()+"======请求header参数===" + headerParameters.toString());
            String cnt = DspHttpUtil.postData(getDspBaseUrl()+"advert/get", headerParameters, json.toString().getBytes("UTF-8"), 15000, 15000).getContent();
            Log.d("DUNP", "===resourceId===" + resourceId + "======response.getContent()返回数据==" + cnt);
            JSONObject obj = new JSONObject(cnt);
            // optInt returns 0 when "code" is missing, so a response without a code is treated
            // like a failure and yields null.
            int code = obj.optInt("code");
            if (code == 200) {
                String data = obj.optString("data");
                // optString gives the nested object's JSON text, which Gson maps onto the model. A
                // missing "data" field gives "", which Gson turns into null.
                return new Gson().fromJson(data, DspDiversionAdModel.class);
            } else {
                return null;
            }
        } catch (IOException e) {
            e.printStackTrace();
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return null;
    }


    /**
     * Download callbacks for an ad click; clickDspAd keeps the instance it is given for diversion
     * types 1 and 4.
     */
    public interface DownLoadListener {
        void loadComplete();
        void loadFailed();
        void loadProgress(int progress);
        void loadSatart();
    }


    /**
     * Returns silently when the model or its diversion detail is null. Type 2 opens forward_url in
     * the in-app web activity, titled with the material title or "". Type 3 saves the package and
     * app name with the "update_auto_check" flag set to true. Types 1 and 4 store the listener,
     * and any other type does nothing special. All of these cases then send the click event.
     */
    public void clickDspAd(Context context, DspDiversionAdModel model, TextView cta_text_view, DownLoadListener listener) {
        if (model == null) {
            return;
        }
        if (model.getDiversion_detail() == null) {
            return;
        }
        int type = model.getDiversion_type();
        // The int type is compared as a string, so type 2 becomes "2" and matches the second
        // branch.
        String diversion_type = type + "";
        String gpUrl = "";
        if ("1".equals(diversion_type)) {
            this.mDownLoadListener = listener;
        } else if ("2".equals(diversion_type)) {
            gpUrl = model.getDiversion_detail().getForward_url();
            String title = model.getMaterial() != null ? model.getMaterial().getTitle() : "";
            startWebClientActivity(context, gpUrl, title);
        } else if ("3".equals(diversion_type)) {
            String packageName = model.getDiversion_detail().getPackage_name();
            String appName = model.getDiversion_detail().getApp_name();
            PreferenceHelper.saveOption(context, packageName, appName, "update_auto_check", true);
        } else if ("4".equals(diversion_type)) {
            this.mDownLoadListener = listener;
        }
        clickEventDsp(model);
    }

    /**
     * Builds the click_dune event. Its "item" extra is a JSON string with package, token, scene,
     * ad-slot id and ad id. strategy is "bottome" when getIsSafe() is 2 and "normal" for any other
     * value. pve_cur is added only when it is non-null, and a null application context is passed
     * on to EventTracker unchanged.
     */
    private void clickEventDsp(DspDiversionAdModel model) {
        LinkedHashMap item = new LinkedHashMap();
        item.put("appid", model.getDiversion_detail().getPackage_name());
        item.put("app_token", "YOUR_APP_TOKEN");
        item.put("scene", model.getScene_name());
        item.put("pid", model.getResourceId()); // 广告位id
        item.put("adid", model.getId()); // 广告id
        if (model.getIsSafe() != 2)
            item.put("strategy", "normal");
        else
            item.put("strategy", "bottome");
        Context context = AppContext.context;
        Map extra = new HashMap();
        if (context == null) {
            Logger.d("PlayItStatusHelper", "iContext is null");
            context = null;
        }
        extra.put("item", new JSONObject(item).toString());
        String pveCur = model.getPve_cur();
        if (pveCur == null) {
            Logger.d("PlayItStatusHelper", "pveCur is null");
        } else {
            extra.put("pve_cur", pveCur);
        }
        EventTracker tracker = new EventTracker(context, "click_dune", extra, null);
        tracker.send();
    }

    /**
     * 获取编码后的 国家码
     */
    public static String getEncodeCountryCode(Context context) {
        String encodeCountry = "";
        try {
            String country = RegionHelper.getCountryCode(context);
            encodeCountry = URLEncoder.encode((!TextUtils.isEmpty(country) ? country : ""), "UTF-8");
            Logger.d("DspManagerUtil", "encodeCountryCode: " + encodeCountry);
        } catch (Exception e) {
            Logger.log(6, "DspManagerUtil", "encode error", e);
        }
        return encodeCountry;
    }

    public static String getEncodeGAid() {
        String gaid = "";
        try {
            // The advertising id is fetched twice, once for the emptiness check and once for the
            // value; both errors and an empty id give "".
            gaid = URLEncoder.encode((!TextUtils.isEmpty(AdIdProvider.getAdvertisingId(AppContext.context)) ? AdIdProvider.getAdvertisingId(AppContext.context) : ""), "UTF-8");
        } catch (Exception e) {
            Logger.log(6, "DspManagerUtil", "encode gaid error", e);
        }
        return gaid;
    }

    /**
     * setPackage limits the custom action to activities of this app. FLAG_ACTIVITY_NEW_TASK lets a
     * non-Activity context start it. Any failure, such as no matching activity, is logged and not
     * rethrown.
     */
    public static void startWebClientActivity(Context context, String url, String title) {
        try {
            Intent webActivity = new Intent();
            String packageName = context.getPackageName();

            webActivity.setAction("cow.downloader.mobz.action.WEB_CLIENT");
            webActivity.setPackage(packageName);
            webActivity.putExtra(KEY_EXTRAS_WEB_TITLE, title);
            webActivity.putExtra(KEY_EXTRAS_URL, url);
            webActivity.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            context.startActivity(webActivity);
        } catch (Exception e) {
            Logger.d("WebClientActivity", "execute event execption: " + e.toString());
        }
    }

    /**
     * Extra keys under which startWebClientActivity passes the page title and URL to the web
     * activity.
     */
    public static final String KEY_EXTRAS_WEB_TITLE = "web_title";
    public static final String KEY_EXTRAS_URL = "url";

    /**
     * Returns at once and posts on a TaskExecutor task. Type "4" adds dune_safe_status "1" to the
     * body; type "5" adds cdn_status "1" and cdn_url. Any other type sends only resource_dic_id,
     * app_id and type.
     */
    public void reportWarn(String resourceId, String type, String cdnUrl) {
        mResourceId = resourceId;
        TaskExecutor.submit(new MainTask() {
            @Override
            public void execute() {
                HashMap<String, Object> parameters = new HashMap();
                parameters.put("resource_dic_id", resourceId);
                if ("4".equals(type)) {
                    parameters.put("dune_safe_status", "1");
                } else if ("5".equals(type)) {
                    parameters.put("cdn_status", "1");
                    parameters.put("cdn_url", cdnUrl);
                }
                parameters.put("app_id", AppInfoUtils.getAppId(AppContext.context));
                parameters.put("type", type); // type:4 (adSafe)dune安全检测失败 5(adCdn)CDN异常

                HashMap headerParameters = new HashMap();
                headerParameters.put("app_id", AppInfoUtils.getAppId(AppContext.context));
                headerParameters.put("app_version_name", Utils.getAppVersionName(AppContext.context, AppContext.context.getPackageName())); //应用版本名
                headerParameters.put("app_version_code", String.valueOf(Utils.getAppVersionCode(AppContext.context))); //应用版本code
                headerParameters.put("api_version", String.valueOf(1));//接口版本号
                headerParameters.put("beyla_id", BeylaIdProvider.getBeylaId());
                headerParameters.put("gaid", getEncodeGAid());
                headerParameters.put("os_type", "Android");
                headerParameters.put("os_version", String.valueOf(Build.VERSION.SDK_INT)); //操作系统版本号
                headerParameters.put("country", !TextUtils.isEmpty(getEncodeCountryCode(AppContext.context)) ? getEncodeCountryCode(AppContext.context) : Locale.getDefault().getCountry());
                headerParameters.put("lang", Locale.getDefault().getLanguage());

                JSONObject json = new JSONObject(parameters);

                try {
                    Log.d("DUNP", "=======报警=====requst=请求参数=" + json.toString() + "======请求header参数===" + headerParameters.toString());
                    // Goes through DspHttpUtil.reportMsg rather than postData, with the same 15000
                    // ms timeouts.
                    String cnt = DspHttpUtil.reportMsg(getDspBaseUrl()+"advert/reportWarn", headerParameters, json.toString().getBytes("UTF-8"), 15000, 15000).getContent();
                    Log.d("DUNP", "===resourceId===" + resourceId + "=====报警=response.getContent()返回数据==" + cnt);
                    JSONObject obj = new JSONObject(cnt);
                    int code = obj.optInt("code");
                    // The response is parsed and its code checked, but nothing is passed back to
                    // the caller; errors are only printed.
                    if (code == 200) {
                        String data = obj.optString("data");
                    }
                } catch (IOException e) {
                    e.printStackTrace();
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        });
    }

    /**
     * Checks in order. A non-empty "setting_server_url" setting wins and uses HostProvider's base
     * plus "/". Next, a version of "1.0.0-DEBUG" or one containing "_test" picks the test host,
     * then one containing "_pre" picks the pre host, and anything else picks production. For
     * example, "2.3.1_pre" picks the pre host, while "2.3.1_test_pre" picks test because "_test"
     * is checked first.
     */
    public String getDspBaseUrl(){
        if (!TextUtils.isEmpty(app.mads.banner.DeviceInfo.getString("setting_server_url", ""))) return net.HostProvider.getBaseUrl() + "/"; // a setting points the DSP host here
        String appCodeName = AppInfo.getAppVersion(AppContext.context, AppContext.context.getPackageName());
        if (appCodeName.equals("1.0.0-DEBUG") || appCodeName.contains("_test")) {
            return DSP_URL_TEST;
        } else if (appCodeName.contains("_pre")) {
            return DSP_URL_PRE;
        } else {
            return DSP_URL_PROD;
        }
    }

    /**
     * Reports an exposure for the ad id in the background; the body holds only advert_id, and the
     * headers match the other requests.
     */
    public void reportCount(String id) {
        TaskExecutor.submit(new MainTask() {
            @Override
            public void execute() {
                HashMap<String, Object> parameters = new HashMap();
                parameters.put("advert_id", id);
                HashMap headerParameters = new HashMap();
                headerParameters.put("app_id", AppInfoUtils.getAppId(AppContext.context));
                headerParameters.put("app_version_name", Utils.getAppVersionName(AppContext.context, AppContext.context.getPackageName())); //应用版本名
                headerParameters.put("app_version_code", String.valueOf(Utils.getAppVersionCode(AppContext.context))); //应用版本code
                headerParameters.put("api_version", String.valueOf(1));//接口版本号
                headerParameters.put("beyla_id", BeylaIdProvider.getBeylaId());
                headerParameters.put("gaid", getEncodeGAid());
                headerParameters.put("os_type", "Android");
                headerParameters.put("os_version", String.valueOf(Build.VERSION.SDK_INT)); //操作系统版本号
                headerParameters.put("country", !TextUtils.isEmpty(getEncodeCountryCode(AppContext.context)) ? getEncodeCountryCode(AppContext.context) : Locale.getDefault().getCountry());
                headerParameters.put("lang", Locale.getDefault().getLanguage());

                JSONObject json = new JSONObject(parameters);

                try {

                    Log.d("DUNP", "========曝光====requst=请求参数=" + json.toString() + "======请求header参数===" + headerParameters.toString());
                    String cnt = DspHttpUtil.reportMsg(getDspBaseUrl()+"advert/reportCount", headerParameters, json.toString().getBytes("UTF-8"), 15000, 15000).getContent();
                    Log.d("DUNP", "===广告id===" + id + "======曝光response.getContent()返回数据==" + cnt);
                    JSONObject obj = new JSONObject(cnt);
                    int code = obj.optInt("code");
                    if (code == 200) {
                        String data = obj.optString("data");
                    }
                } catch (IOException e) {
                    e.printStackTrace();
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        });

    }

    /**
     * Same request shape as reportCount, but sent to the install-count endpoint; the result is
     * only logged.
     */
    public void reportInstall(String id) {
        TaskExecutor.submit(new MainTask() {
            @Override
            public void execute() {
                HashMap<String, Object> parameters = new HashMap();
                parameters.put("advert_id", id);
                HashMap headerParameters = new HashMap();
                headerParameters.put("app_id", AppInfoUtils.getAppId(AppContext.context));
                headerParameters.put("app_version_name", Utils.getAppVersionName(AppContext.context, AppContext.context.getPackageName())); //应用版本名
                headerParameters.put("app_version_code", String.valueOf(Utils.getAppVersionCode(AppContext.context))); //应用版本code
                headerParameters.put("api_version", String.valueOf(1));//接口版本号
                headerParameters.put("beyla_id", BeylaIdProvider.getBeylaId());
                headerParameters.put("gaid", getEncodeGAid());
                headerParameters.put("os_type", "Android");
                headerParameters.put("os_version", String.valueOf(Build.VERSION.SDK_INT)); //操作系统版本号
                headerParameters.put("country", !TextUtils.isEmpty(getEncodeCountryCode(AppContext.context)) ? getEncodeCountryCode(AppContext.context) : Locale.getDefault().getCountry());
                headerParameters.put("lang", Locale.getDefault().getLanguage());

                JSONObject json = new JSONObject(parameters);

                try {

                    Log.d("DUNP", "=======曝光=====requst=请求参数=" + json.toString() + "======请求header参数===" + headerParameters.toString());
                    String cnt = DspHttpUtil.reportMsg(getDspBaseUrl()+"advert/reportInstallCount", headerParameters, json.toString().getBytes("UTF-8"), 15000, 15000).getContent();
                    Log.d("DUNP", "===广告id===" + id + "======曝光response.getContent()返回数据==" + cnt);
                    JSONObject obj = new JSONObject(cnt);
                    int code = obj.optInt("code");
                    if (code == 200) {
                        String data = obj.optString("data");
                    }
                } catch (IOException e) {
                    e.printStackTrace();
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        });

    }
}
