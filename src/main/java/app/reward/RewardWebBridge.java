/*
 * Bridges a WebView reward page and the native app. Methods marked @JavascriptInterface are called
 * by page script to save and read key-value data, report stats, open browsers and galleries, start
 * reward tasks and play rewarded video ads. Results go back to the page as javascript: URLs posted
 * to the UI thread through evaluateJs. A task starts in rewardActionOperate, which records the
 * task id for the package in a persisted map, sets rewardType and chooses among Play Store
 * download, deeplink or app launch, in-app browser, or an immediate success callback. The public
 * activity and webView fields are set outside this class and must be non-null before most methods
 * run.
 */
package app.reward;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.provider.Settings;
import android.text.TextUtils;
import android.util.Log;
import android.webkit.JavascriptInterface;
import android.webkit.WebView;
import android.widget.Toast;

import androidx.browser.trusted.d_2;

import com.anythink.core.api.ATAdInfo;
import com.anythink.core.api.AdError;
import com.anythink.rewardvideo.api.ATRewardVideoAd;
import com.applovin.exoplayer2.h.f0_2;
import com.tallefen.LoginActivity;
import com.tallefen.me.reward.wall.RewardItem;
import com.cyterex.InviteFriendActivity;
import com.melrora.base.core.net.NetUtils;
import com.melrora.base.core.stats.StatsManager;
import com.brivatix.utils.DeviceUtils;
import com.melrora.ccm.utils.Utils;
import com.game.aggregation.carousel.MainActivity;
import com.game.aggregation.carousel.R;
import com.game.aggregation.carousel.business.fragment.IntegrationWallFragment;
import com.game.aggregation.carousel.score.view.BrowserActivity;
import com.game.aggregation.carousel.score.view.BrowserInteractActivity;
import com.luck.picture.lib.basic.PictureSelector;
import com.luck.picture.lib.config.SelectMimeType;
import com.luck.picture.lib.config.SelectModeConfig;

import java.lang.ref.SoftReference;
import java.lang.reflect.Type;
import java.net.Inet4Address;
import java.net.InetAddress;
import java.net.NetworkInterface;
import java.net.SocketException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Enumeration;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Objects;

import org.json.JSONException;
import org.json.JSONObject;

import app.tracking.LocalSettings;
import app.tracking.StatsTrackUtils;

import analytics.Analytics;

import ad.sdk.support.AppContext;

import appinfo.AppInfoUtils;
import appinfo.BeylaIdProvider;

import callbacks.ActionCallback;

import tracking.EventTracker;

import task.TaskExecutor;

import com.google.gson.JsonNull;
import com.google.gson.JsonObject;
import com.google.gson.Gson;
import com.google.gson.JsonPrimitive;

import app.device.LanguageSettings;

import region.RegionHelper;

import logging.Logger;

import mediapath.MediaPathProvider;

import app.network.HttpClientHolder;

import com.google.gson.reflect.TypeToken;

import remoteconfig.RemoteConfig;

import com.luck.picture.lib.style.PictureSelectorStyle;

import prefs.SettingsStore;

import toast.Toaster;

import topon.RewardAdListener;
import topon.ScenarioOneAdListener;
import topon.ScenarioOneRewardManager;
import topon.ScenarioTwoAdListener;
import topon.ScenarioTwoRewardManager;
import topon.TopOnRewardUtils;

import tracking.StatsEvent;

import app.mads.banner.DeviceInfo;

import app.util.DeviceBlackBox;
import util.ImageLoaderEngine;
import app.util.NetTypeUtils;
import app.util.StatusBarUtils;

/**
 * Holds the per-page reward state shared by the JavaScript entry points: the task-id map, the last
 * reward type, packages already shown once, and the current ad placement and scenario.
 */
public class RewardWebBridge {

    /**
     * Shared instance created lazily by getInstance; once created, every later call returns this
     * same object.
     */
    public static RewardWebBridge instance;

    /**
     * Creates the bridge on the first call and returns the same instance afterwards, so all state
     * fields are shared by every caller.
     */
    public static RewardWebBridge getInstance() {
        if (instance == null) {
            instance = new RewardWebBridge();
        }
        return instance;
    }

    /**
     * Host activity used for intents, resources, the package manager and the UI thread; it is
     * never assigned in this class.
     */
    public MainActivity activity;
    /**
     * Page that receives the callbacks; it is also read for logging and for postDelayed in
     * startAppDownload.
     */
    public WebView webView;
    /**
     * Type of the last task passed to rewardActionOperate. The starting value -1 is below 3, so
     * startAppDownload still runs its tracking branch if it is reached before any task has been
     * parsed.
     */
    public int rewardType = -1;
    /**
     * Set by albumSelect to the string the page passed in, before the gallery opens.
     */
    public String albumPath = "";
    /**
     * Created on demand by loadRewardData; a null value is what tells that method it has not run
     * yet.
     */
    public SettingsStore settingsStore;
    /**
     * Maps a package name to the active task id from the page. loadRewardData restores it from the
     * "reward_data" JSON, and rewardActionOperate writes it back after each change.
     */
    public HashMap<String, String> taskIdMap;
    /**
     * Packages whose impression has already been reported. On a later download click for one of
     * these packages, startAppDownload reports only the click.
     */
    public ArrayList<String> pendingPackages = new ArrayList<>();
    /**
     * Placement and scenario for the TopOn load in loadRewardVideo; watchVideoClick sets them, and
     * the listener log lines read scenarioId.
     */
    public String placementId = "";
    public String scenarioId = "";

    /**
     * Sends rewardActionHandleSuccess to the page with the task id stored for pkg, then collects a
     * "result_content" stat. It reads taskIdMap without loading it first, so a call before
     * loadRewardData makes the lookup throw, and the catch block ends the call with only a log
     * line. rewardActionOperate calls it with installTime 0.
     */
    public void notifyTaskSuccess(String pkg, long installTime) {
        try {
            Log.d("muccc_web", webView.toString());
            String activeActionTaskId = taskIdMap.get(pkg);
            JsonObject jsonObject = new JsonObject();
            // A package with no stored task id is sent as JSON null, not skipped. For example,
            // task "t1" for type 6 gives
            // {"activeActionTaskId":"t1","actionType":6,"mills":0,"packageName":"com.x"}.
            jsonObject.add("activeActionTaskId", activeActionTaskId == null ? JsonNull.INSTANCE : new JsonPrimitive(activeActionTaskId));

            Integer actionType = rewardType;
            jsonObject.add("actionType", actionType == null ? JsonNull.INSTANCE : new JsonPrimitive(actionType));

            Long mills = installTime;
            jsonObject.add("mills", mills == null ? JsonNull.INSTANCE : new JsonPrimitive(mills));

            jsonObject.add("packageName", pkg == null ? JsonNull.INSTANCE : new JsonPrimitive(pkg));

            // The JSON text is placed inside single quotes, so the page function receives it as
            // one string argument.
            evaluateJs("javascript:rewardActionHandleSuccess('" + jsonObject + "')");
            //跳入应用商店安装上报
            LinkedHashMap info = new LinkedHashMap();
            info.put("pkg_name", pkg);
            info.put("result", "success");
            Context context = AppContext.context;
            HashMap<String, String> params = new HashMap<>();
            if (context == null) {
                Logger.debug("PlayItStatusHelper", "iContext is null");
            }
            params.put("pve_cur", "/H5/tasklist/gpinstall");
            params.put("item_tabname", new JSONObject(info).toString());
            // The literal name check is always true, so collection depends only on whether
            // AppContext.context is non-null.
            if (context != null && !TextUtils.isEmpty("result_content")) {
                StatsManager.collect(context, "result_content", params);
            } else {
                Logger.warn("PlayItStatusHelper", "can't collect()");
            }

        } catch (Exception e) {
            Log.e("e", "e");

        }


    }

    /**
     * Opens the invite screen with msg as its "key_data" extra and then sends a "show_ve" stat for
     * the invite popup. A null or empty msg returns before anything starts.
     */
    @JavascriptInterface
    public void showDialog(String msg) {
        try {
            if (TextUtils.isEmpty(msg)) {
                return;
            }
            HashMap<String, String> data = new HashMap<>();
            data.put("pve_cur", "/share/x/x");
            Intent intent = new Intent(AppContext.context, InviteFriendActivity.class);
            intent.setPackage(AppContext.context.getPackageName());
            // The intent starts from the application context rather than an activity, so the
            // new-task flag is required.
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            intent.putExtra("key_data", msg);
            AppContext.context.startActivity(intent);

            Context context = AppContext.context;
            HashMap<String, String> params = new HashMap<>();
            if (context == null) {
                Logger.debug("PlayItStatusHelper", "iContext is null");
            }
            params.put("pve_cur", "/H5/invite_popup");
            new StatsEvent(context, "show_ve", params, null).send();

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Forwards only the token to EventTracker.trackEvent; the name argument is not read.
     */
    @JavascriptInterface
    public void adjustEventToken(String name, String token) {
        EventTracker.trackEvent(token);
    }

    /**
     * Parses map as a JSON object of string values into a LinkedHashMap, which keeps the page's
     * key order, and collects it under the event name key. Any parse or collect exception is
     * logged and dropped.
     */
    @JavascriptInterface
    public void sendBeylaMsg(String key, String map) {
        try {
            Type type = new TypeToken<LinkedHashMap<String, String>>() {
            }.getType();
            LinkedHashMap<String, String> pveCurMap = new Gson().fromJson(map, type);
            Log.d("sendBeylaMsg", "==pveCur==" + map + "==pveCurMap.get(\"sts\")==" + pveCurMap.get("sts"));
            StatsManager.collect(activity, key, pveCurMap);

        } catch (Exception e) {
            Log.d("ss", "ss");
        }
    }


    /**
     * Reports the page's task pull result as a "result_content" stat: status 1 gives "failure" and
     * any other value gives "success".
     */
    @JavascriptInterface
    public void getPullTaskStatus(int status) {
        String result = status == 1 ? "failure" : "success";
        MainActivity context = activity;
        HashMap<String, String> params = new HashMap<>();
        if (context == null) {
            Logger.debug("PlayItStatusHelper", "iContext is null");
        }
        params.put("pve_cur", "/Home/reward/h5");
        params.put("result", result);
        if (context != null && !TextUtils.isEmpty("result_content")) {
            StatsManager.collect(context, "result_content", params);
        } else {
            Logger.warn("PlayItStatusHelper", "can't collect()");
        }

    }


    /**
     * Writes a page-supplied value into the "reward_settings" store, creating the store on first
     * use.
     */
    @JavascriptInterface
    public void saveDataToNative(String key, String value) {
        loadRewardData();
        settingsStore.putString(key, value, true);
    }

    /**
     * Reads a value written by saveDataToNative; a missing key returns an empty string.
     */
    @JavascriptInterface
    public String getDataToNative(String key) {
        loadRewardData();
        return settingsStore.getString(key, "");
    }

    /**
     * Returns a JSON string of device, app, user, locale and network details plus fixed feature
     * flags for the page. A JSONException from any put makes it return an empty string instead of
     * partial data.
     */
    @JavascriptInterface
    public String getUserInfo() {
        loadRewardData();
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("device_id", DeviceUtils.getDeviceId(AppContext.context));
            jsonObject.put("beyla_id", BeylaIdProvider.getBeylaId());
            jsonObject.put("user_id", DeviceInfo.getUserId());
            jsonObject.put("user_type", DeviceInfo.getUserType());
            jsonObject.put("identity_id", DeviceInfo.getIdentityId());
            jsonObject.put("app_id", AppInfoUtils.getAppId(AppContext.context));
            jsonObject.put("app_version_name", Utils.getVersionName(AppContext.context, AppContext.context.getPackageName()));
            jsonObject.put("app_version_code", String.valueOf(Utils.getVersionCode(AppContext.context)));
            jsonObject.put("api_version", String.valueOf(1));
            jsonObject.put("os_type", "android");
            jsonObject.put("os_version", Build.VERSION.SDK_INT);
            jsonObject.put("country", RegionHelper.getCountryCode(AppContext.context));
            // Uses the app's language setting when one is set; otherwise it falls back to the
            // system locale's language.
            jsonObject.put("lang", TextUtils.isEmpty(LanguageSettings.getLanguageCode()) ? Locale.getDefault().getLanguage() : LanguageSettings.getLanguageCode());
            // First non-loopback IPv4 address of any interface
            String ip = "";
            try {
                Enumeration<NetworkInterface> networkInterfaces = NetworkInterface.getNetworkInterfaces();
                outer:
                while (networkInterfaces.hasMoreElements()) {
                    NetworkInterface networkInterface = networkInterfaces.nextElement();
                    Enumeration<InetAddress> inetAddresses = networkInterface.getInetAddresses();
                    while (inetAddresses.hasMoreElements()) {
                        InetAddress inetAddress = inetAddresses.nextElement();
                        if (inetAddress instanceof Inet4Address) {
                            if (!inetAddress.isLoopbackAddress()) {
                                ip = inetAddress.getHostAddress();
                                break outer;
                            }
                        }
                    }
                }
            } catch (SocketException ex) {
                ex.printStackTrace();
            }
            // Stays empty when every interface is loopback, has no IPv4 address, or enumeration
            // throws.
            jsonObject.put("ip", ip);
            jsonObject.put("black_box", DeviceBlackBox.get());
            jsonObject.put("gaid", HttpClientHolder.getEncodedGaid());
            jsonObject.put("beyla_available", "true");
            jsonObject.put("statusBarHeight", StatusBarUtils.getStatusBarHeight(activity));
            jsonObject.put("newUser", DeviceInfo.getSettings().getBoolean("new_user", true));
            jsonObject.put("supportWhatsApp", true);
            jsonObject.put("supportFeedback", true);
            jsonObject.put("support_iron_source", false);
            jsonObject.put("support_ironsource_popup", false);
            jsonObject.put("support_v4_UI", true);
            jsonObject.put("support_save_data_native", true);
            jsonObject.put("support_dialog", true);
            // The telegram flag is the inverse of the remote "new_version_for_google" switch.
            jsonObject.put("support_telegram", !RemoteConfig.getBoolean("new_version_for_google"));
            jsonObject.put("User-Agent", new LocalSettings(AppContext.context, "device_settings").getString("WebSettings_UA", ""));
            jsonObject.put("make", Build.MANUFACTURER);
            String model = Build.MODEL;
            // Removes all whitespace from the model, so "Pixel 7 Pro" becomes "Pixel7Pro"; a null
            // model becomes an empty string.
            model = model != null ? model.trim().replaceAll("\\s*", "") : "";
            jsonObject.put("model", model);
            jsonObject.put("net_type", NetTypeUtils.getNetType(activity));
            jsonObject.put("channel_type", 1);
            return jsonObject.toString();
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return "";
    }

    /**
     * Delegates to activity.hideMoney on the caller's thread.
     */
    @JavascriptInterface
    public void closeWebView() {
        activity.hideMoney();
    }


    /**
     * Opens a task app. A package with no launch intent is treated as not installed and goes to
     * the download flow. Otherwise the deeplink is tried first and the launcher intent is used
     * when there is no deeplink.
     */
    public void openRewardApp(RewardItem rewardItem) {
        boolean hasInstalled = activity.getPackageManager().getLaunchIntentForPackage(rewardItem.package_name) != null;
        if (!hasInstalled) {
            Toaster.show(activity.getString(R.string.reward_not_installed), Toast.LENGTH_LONG);
            startAppDownload(rewardItem);
            return;
        }
        // With no deeplink, the ad state is reset before the app launches.
        if (TextUtils.isEmpty(rewardItem.deeplink)) {
            resetAdState(rewardItem.package_name);
            launchInstalledApp(rewardItem);
        } else {
            // The deeplink intent sets only data, so the system picks the handler. The ad state is
            // reset only after startActivity returns without throwing.
            try {
                Intent intent = new Intent();
                intent.setData(Uri.parse(rewardItem.deeplink));
                activity.startActivity(intent);
                resetAdState(rewardItem.package_name);
            } catch (ActivityNotFoundException e) {//没找到app，走launch
                Toaster.show(activity.getString(R.string.reward_not_installed_web), Toast.LENGTH_LONG);
                launchInstalledApp(rewardItem);
            }

        }
    }


    /**
     * Reports tracking for download-type tasks and then opens the store page for the item. A
     * non-empty package name opens the Play Store details page directly. If that start throws, the
     * catch opens a browser with the download URL, or with the web details page when download_url
     * is empty.
     */
    public void startAppDownload(RewardItem rewardItem) {
        // Tracking runs only while rewardType is below 3, which covers types 1 and 2 and the
        // initial -1.
        if (rewardType < 3) {
            if (!TextUtils.isEmpty(rewardItem.track_url)) {
                // Fills an empty android_id query value only when the URL has no "{android_id}"
                // token; for example "a?android_id=&b=1" becomes "a?android_id=<id>&b=1".
                if (!rewardItem.track_url.contains("{android_id}") && rewardItem.track_url.contains("android_id=&")) {
                    rewardItem.track_url = rewardItem.track_url.replace("android_id=", "android_id=" + Settings.Secure.getString(activity.getContentResolver(), Settings.Secure.ANDROID_ID));
                }
                TaskExecutor.execute(new f0_2(rewardItem.track_url, rewardItem.ad_id, rewardItem.package_name, "gp", 1));
            }
            // On the first click for a package, the impression is reported and the click follows
            // after a 1998 ms delay. Later clicks report the click immediately.
            if (pendingPackages.contains(rewardItem.package_name)) {
                reportClickTrack(rewardItem);
            } else {//没有非首次点击
                reportImpression(rewardItem);
                // Exceptions from the delayed click report, such as bad tracking JSON, are
                // swallowed, so they cannot escape the posted runnable.
                webView.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        try {
                            reportClickTrack(rewardItem);
                        } catch (Exception e) {

                        }


                    }
                }, 1998);
            }

        }
        // Open the Play Store page, else the download URL, else a browser
        Context context = activity;
        String downloadUrl = rewardItem.download_url;
        String packageName = rewardItem.package_name;
        Intent launchIntent;
        try {
            if (!TextUtils.isEmpty(packageName)) {
                Intent intent = new Intent(Intent.ACTION_VIEW);
                intent.setData(Uri.parse("market://details?id=" + packageName));
                intent.setPackage("com.android.vending");
                context.startActivity(intent);
                return;
            }
            Logger.debug("AppStarter", "#getFinalUrl isTransScheme = false");
            Logger.debug("AppStarter", "startAppMarketWithUrl url = " + downloadUrl);
            Logger.debug("AppStarter", "startAppMarketWithUrl finalUrl = " + downloadUrl);
            // Reached only with an empty package name. If no launcher intent is found, the
            // download URL is viewed, pinned to the Play Store when AppStarter.canResolve accepts
            // it, and otherwise opened in a browser.
            launchIntent = context.getPackageManager().getLaunchIntentForPackage(packageName);
            if (launchIntent == null) {
                launchIntent = new Intent(Intent.ACTION_VIEW, Uri.parse(downloadUrl));
                if (!AppStarter.canResolve(context, launchIntent, "com.android.vending")) {
                    AppStarter.startBrowserNoChoice(context, AppStarter.getFinalUrl(downloadUrl), true);
                    return;
                }
                launchIntent.setPackage("com.android.vending");
            }
        } catch (Exception e) {
            // Any failure above, including a missing Play Store when startActivity runs, lands
            // here and falls back to a browser; errors from that fallback are ignored.
            try {
                String url = TextUtils.isEmpty(downloadUrl)
                        ? "https://play.google.com/store/apps/details?id=" + packageName : AppStarter.getFinalUrl(downloadUrl);
                Logger.debug("AppStarter", "startAppMarketWithUrl startBrowserNoChoice url = " + downloadUrl);
                AppStarter.startBrowserNoChoice(context, url, true);
            } catch (Exception ignored) {
            }
            return;
        }
        try {
            context.startActivity(launchIntent);
        } catch (Exception ignored) {
        }
    }

    /**
     * Opens the in-app browser on forward_url; the title extra is the literal "ignore".
     */
    public void openBrowser(RewardItem rewardItem) {
        Intent intent = new Intent(activity, BrowserActivity.class);
        Bundle bundle = new Bundle();
        bundle.putString("carousel_url_key", rewardItem.forward_url);
        bundle.putString("carousel_title_key", "ignore");
        intent.putExtras(bundle);
        activity.startActivity(intent);
    }

    /**
     * Starts the interactive browser screen with the page-supplied URL under "interact_url".
     */
    @JavascriptInterface
    public void openInteractWeb(String url) {
        Intent intent = new Intent(activity, BrowserInteractActivity.class);
        intent.putExtra("interact_url", url);
        activity.startActivity(intent);
    }


    /**
     * Opens a single-image gallery picker and returns straight after one pick. The result goes to
     * an AlbumSelectCallback built with this bridge, and albumPath is stored first.
     */
    @JavascriptInterface
    public void albumSelect(String callbackJS) {
        albumPath = callbackJS;
        MainActivity mainActivity = activity;
        SoftReference<MainActivity> activitySoftReference = new SoftReference<>(mainActivity);
        // Taps judged to be a fast double click by Analytics.isFastDoubleClick are ignored; only
        // albumPath is updated.
        if (!Analytics.isFastDoubleClick()) {
            Activity activity = activitySoftReference.get();
            // Throws a NullPointerException with this message when the activity field is null.
            Objects.requireNonNull(activity, "Activity cannot be null");
            PictureSelector.create(activity)
                    .openGallery(SelectMimeType.ofImage())
                    .setSelectorUIStyle(new PictureSelectorStyle())
                    .setImageEngine(ImageLoaderEngine.ImageEngineHolder.INSTANCE)
                    .setCompressEngine(new MediaPathProvider())
                    .setSandboxFileEngine(new ActionCallback(7))
                    .setSelectionMode(SelectModeConfig.SINGLE)
                    .isDirectReturnSingle(true)
                    .forResult(new AlbumSelectCallback(this));
        }
    }

    /**
     * Wraps the script in a d_2 runnable with this bridge and posts it to the activity's UI
     * thread, so JavaScript callers on other threads can use it.
     */
    public void evaluateJs(String js) {
        activity.runOnUiThread(new d_2(this, js, 5));
    }

    /**
     * Calls the page's videoJGPlayFinish with state; videoRewardListener passes 0 on reward and 1
     * when the ad fails to load.
     */
    public void notifyVideoFinish(int state) {
        evaluateJs("javascript:videoJGPlayFinish(" + state + ")");
    }

    /**
     * Entry point for a page task: parses the RewardItem JSON, records and persists its task id,
     * sets rewardType and dispatches on the type. Types not listed, such as 0 or 8, only update
     * the map and rewardType. Exceptions are logged with their message.
     */
    @JavascriptInterface
    public void rewardActionOperate(String itemStr) {
        Log.d("RewardToJs", itemStr);
        try {
            loadRewardData();
            Gson gson = new Gson();
            RewardItem rewardItem = gson.fromJson(itemStr, RewardItem.class);
            // A later task for the same package replaces the earlier task id, and the whole map is
            // saved again each time.
            taskIdMap.put(rewardItem.package_name, rewardItem.activeActionTaskId);
            settingsStore.putString("reward_data", gson.toJson(taskIdMap), true);
            rewardType = rewardItem.type;
            switch (rewardItem.type) {
                case 1:
                case 2:
                    startAppDownload(rewardItem);
                    break;
                // Types 3 and 5 prefer forward_url in the browser; without it they open the app
                // through openRewardApp.
                case 3:
                case 5:
                    Log.d("muccc_web", webView.toString());
                    if (!TextUtils.isEmpty(rewardItem.forward_url)) {
                        resetAdState(rewardItem.package_name);
                        openBrowser(rewardItem);
                    } else {
                        openRewardApp(rewardItem);
                    }
                    break;
                // Type 4 opens the browser and reports success right away with mills 0, without
                // waiting for any result.
                case 4:
                    openBrowser(rewardItem);
                    notifyTaskSuccess(rewardItem.package_name, 0);
                    break;
                // Types 6 and 7 report success right away without opening anything.
                case 6:
                case 7:
                    notifyTaskSuccess(rewardItem.package_name, 0);
                    break;
            }
        } catch (Exception e) {
            Log.d("RewardToJs", e.getMessage());
        }
    }

    /**
     * Sets three static fields of IntegrationWallFragment: adShowTime to -1, adPackage to pkg and
     * isADPause to true.
     */
    public final void resetAdState(String pkg) {
        IntegrationWallFragment.adShowTime = -1L;
        IntegrationWallFragment.adPackage = pkg;
        IntegrationWallFragment.isADPause = true;
    }

    /**
     * Shows a toast and stops when there is no network; otherwise it starts the login screen.
     */
    @JavascriptInterface
    public void goLoginPage() {
        if (!NetUtils.isNetworkAvailable(activity)) {
            Toast.makeText(activity, activity.getString(R.string.net_disconnect), Toast.LENGTH_LONG).show();
            return;
        }
        // Passes "<package>.MainActivity" as the class name string for the screen to return to.
        LoginActivity.launch(activity, "", activity.getPackageName() + ".MainActivity", true, true, true);
    }

    @JavascriptInterface
    public void jumpMaticooPage() {
    }

    /**
     * Picks the first installed package of the two listed messenger packages, opens the
     * remote-config URL "wallive_feedback_whatsapp" restricted to it, and shows a feedback tip
     * when none is installed or the start fails.
     */
    @JavascriptInterface
    public void feedbackWhatsApp() {
        // Stays at this package when it is installed; otherwise it changes to the second package,
        // or to empty when neither is found.
        String wPName = "org.telegram.messenger";
        PackageManager pm = activity.getPackageManager();
        try {
            pm.getPackageInfo("org.telegram.messenger", PackageManager.GET_ACTIVITIES);
        } catch (PackageManager.NameNotFoundException e) {
            try {
                pm.getPackageInfo("org.telegram.messenger.web", PackageManager.GET_ACTIVITIES);
                wPName = "org.telegram.messenger.web";
            } catch (Exception ex) {
                wPName = "";
            }
        }
        if (TextUtils.isEmpty(wPName)) {
            Toaster.show(activity.getString(R.string.feedback_tip), Toast.LENGTH_LONG);
        } else {
            try {
                String telegramURL = RemoteConfig.getConfig().getString("wallive_feedback_whatsapp");
                Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(telegramURL));
                intent.setPackage(wPName);
                activity.startActivity(intent);
            } catch (Exception ex) {
                Toaster.show(activity.getString(R.string.feedback_tip), Toast.LENGTH_LONG);
                ex.printStackTrace();
            }
        }
    }

    /**
     * Builds and shows a WebAdDialog with the page's text and package names, then assigns it an
     * empty callback.
     */
    @JavascriptInterface
    public void showForWebDialog(String title, String content, String adPackage, String playPkg) {
        WebAdDialog dialog = new WebAdDialog(activity, title, content, adPackage, playPkg);
        dialog.show();
        dialog.callback = new WebAdDialog.Callback() {
        };
    }

    /**
     * Loads the persisted store and task map once; later calls return at once because
     * settingsStore is no longer null.
     */
    public final void loadRewardData() {
        if (settingsStore != null) {
            return;
        }
        settingsStore = new SettingsStore(activity, "reward_settings");
        String rewardData = settingsStore.getString("reward_data", "");
        if (TextUtils.isEmpty(rewardData)) {
            taskIdMap = new HashMap<>();
        } else {
            // Restores the package-to-task-id map saved by rewardActionOperate; an empty saved
            // value starts a new empty map.
            taskIdMap = new Gson().fromJson(rewardData, new TypeToken<HashMap<String, String>>() {
            }.getType());
        }
    }

    /**
     * Starts the app's launcher intent. If the package has none, it shows a not-installed toast
     * and falls back to startAppDownload.
     */
    public final void launchInstalledApp(RewardItem rewardItem) {
        Intent mPackageManager = activity.getPackageManager().getLaunchIntentForPackage(rewardItem.package_name);

        if (mPackageManager != null) {

            activity.startActivity(mPackageManager);
        } else {
            Toaster.show(activity.getString(R.string.reward_not_installed), Toast.LENGTH_LONG);
            startAppDownload(rewardItem);
        }
    }

    /**
     * Reports impression tracking URLs once for a package that is not installed and marks it in
     * pendingPackages. An installed package returns without being marked, so its next click again
     * takes the first-click path.
     */
    public final void reportImpression(RewardItem rewardItem) {
        boolean hasInstalled = activity.getPackageManager().getLaunchIntentForPackage(rewardItem.package_name) != null;
        if (hasInstalled) {
            return;
        }
        pendingPackages.add(rewardItem.package_name);
        String imp_track_urls = rewardItem.imp_track_urls;
        if (!TextUtils.isEmpty(imp_track_urls)) {
            // Macro tokens are replaced before parsing: "__s2s__" becomes "0", and the IP and
            // user-agent macros are removed. The string must then be a JSON array of URLs,
            // otherwise Gson throws to the caller.
            imp_track_urls = imp_track_urls.replace("__s2s__", "0");
            imp_track_urls = imp_track_urls.replace("__c_ip__", "");
            imp_track_urls = imp_track_urls.replace("__c_ua__", "");
            ArrayList<String> info = new Gson().fromJson(imp_track_urls, new TypeToken<ArrayList<String>>() {
            }.getType());
            StatsTrackUtils.reportClickUrls(info, "", "");
            Log.d("Stats", "uploadTrackUrl==IncentiveSDK===onEvent(), " +
                    "info = " + info);
        }
    }

    /**
     * Same token cleanup as reportImpression, but it writes the cleaned string back to the item
     * and reports with the item's ad_id and view_id. An empty click_track_urls does nothing.
     */
    public final void reportClickTrack(RewardItem rewardItem) {
        if (!TextUtils.isEmpty(rewardItem.click_track_urls)) {
            String click_track_urls = rewardItem.click_track_urls;
            click_track_urls = click_track_urls.replace("__s2s__", "0");
            click_track_urls=click_track_urls.replace("__c_ip__","");
            click_track_urls= click_track_urls.replace("__c_ua__","");
            rewardItem.click_track_urls = click_track_urls;
            ArrayList<String> info = new Gson().fromJson(click_track_urls, new TypeToken<ArrayList<String>>() {
            }.getType());
            StatsTrackUtils.reportClickUrls(info, rewardItem.ad_id, rewardItem.view_id);
            Log.d("Stats", "uploadTrackUrl==IncentiveSDK===onEvent(): ADWall_Click==downloadUrl==" + rewardItem.download_url + ", " +
                    "info = " + info);

        }
    }

    /**
     * Listener for the sign and task videos loaded through loadRewardVideo. A reward calls the
     * page's videoPlayFinish, and load or play failures show only a toast.
     */
    public final RewardAdListener interactiveRewardListener = new RewardAdListener() {
        @Override
        public void onReward(ATAdInfo atAdInfo) {
            Log.d("muccc_reward_score", "reward_success_to_get_score_" + scenarioId);
            // Posts the same kind of d_2 runnable that evaluateJs uses, with a fixed script.
            activity.runOnUiThread(new d_2(RewardWebBridge.this, "javascript:videoPlayFinish()", 5));
        }

        @Override
        public void onRewardedVideoAdFailed(AdError adError) {
            Log.d("muccc_reward_score", "onRewardedVideoAdFailed_" + scenarioId);
            Toaster.show(activity.getString(R.string.play_failed), Toast.LENGTH_LONG);
        }

        @Override
        public void onRewardedVideoAdPlayStart(ATAdInfo atAdInfo) {
            Log.d("muccc_reward_score", "onRewardedVideoAdPlayStart_" + scenarioId);
            // When playback starts, the next ad is preloaded through TopOnRewardUtils.
            if (TopOnRewardUtils.instance == null) {
                TopOnRewardUtils.instance = new TopOnRewardUtils();
            }
            TopOnRewardUtils.instance.preload();
        }

        @Override
        public void onRewardedVideoAdPlayEnd(ATAdInfo atAdInfo) {
            Log.d("muccc_reward_score", "onRewardedVideoAdPlayEnd_" + scenarioId);
        }

        @Override
        public void onRewardedVideoAdPlayFailed(AdError adError, ATAdInfo atAdInfo) {
            Log.d("muccc_reward_score", "onRewardedVideoAdPlayFailed_" + scenarioId);
            Toaster.show(activity.getString(R.string.play_failed), Toast.LENGTH_LONG);
        }

        @Override
        public void onRewardedVideoAdClosed(ATAdInfo atAdInfo) {
            Log.d("muccc_reward_score", "onRewardedVideoAdClosed_" + scenarioId);
        }

        @Override
        public void onRewardedVideoAdLoaded() {
            Log.d("muccc_init_reward", "preload_box_reward_success_" + scenarioId);
            if (TopOnRewardUtils.instance == null) {
                TopOnRewardUtils.instance = new TopOnRewardUtils();
            }
            // When needReload is false on the utility, a finished load calls loadRewardVideo again
            // with the current placement and scenario.
            if (!TopOnRewardUtils.instance.needReload) {
                loadRewardVideo();
            }
        }

        @Override
        public void onRewardedVideoAdPlayClicked(ATAdInfo atAdInfo) {
            EventTracker.trackEvent("YOUR_ADJUST_EVENT_TOKEN");
            Log.d("muccc_reward_score", "onRewardedVideoAdPlayClicked_" + scenarioId);
        }
    };

    /**
     * Listener for the JG scenario videos from watchVideoClick types 20 and 21. It reports results
     * to the page through notifyVideoFinish.
     */
    public final RewardAdListener videoRewardListener = new RewardAdListener() {
        @Override
        public void onReward(ATAdInfo atAdInfo) {
            Log.d("muccc_reward_score", "reward_success_to_get_score_" + scenarioId);
            // State 0 tells the page the reward was earned.
            notifyVideoFinish(0);
        }

        @Override
        public void onRewardedVideoAdFailed(AdError adError) {
            Log.d("muccc_reward_score", "onRewardedVideoAdFailed_" + scenarioId);
            Toaster.show(activity.getString(R.string.play_failed), Toast.LENGTH_LONG);
            notifyVideoFinish(1);
        }

        @Override
        public void onRewardedVideoAdPlayStart(ATAdInfo atAdInfo) {
            Log.d("muccc_reward_score", "onRewardedVideoAdPlayStart_" + scenarioId);
        }

        @Override
        public void onRewardedVideoAdPlayEnd(ATAdInfo atAdInfo) {
            Log.d("muccc_reward_score", "onRewardedVideoAdPlayEnd_" + scenarioId);
        }

        // A play failure shows a toast but sends no state to the page, unlike a load failure,
        // which sends state 1.
        @Override
        public void onRewardedVideoAdPlayFailed(AdError adError, ATAdInfo atAdInfo) {
            Log.d("muccc_reward_score", "onRewardedVideoAdPlayFailed_" + scenarioId);
            Toaster.show(activity.getString(R.string.play_failed), Toast.LENGTH_LONG);
        }

        @Override
        public void onRewardedVideoAdClosed(ATAdInfo atAdInfo) {
            Log.d("muccc_reward_score", "onRewardedVideoAdClosed_" + scenarioId);
        }

        @Override
        public void onRewardedVideoAdLoaded() {
            Log.d("muccc_init_reward", "preload_box_reward_success_" + scenarioId);
        }

        @Override
        public void onRewardedVideoAdPlayClicked(ATAdInfo atAdInfo) {
            EventTracker.trackEvent("YOUR_ADJUST_EVENT_TOKEN");
            Log.d("muccc_reward_score", "onRewardedVideoAdPlayClicked_" + scenarioId);
        }
    };

    /**
     * Makes sure TopOnRewardUtils exists and preloads it when it has no ad yet, clearing
     * needReload first. It then asks it to load for the current placementId and scenarioId with
     * interactiveRewardListener.
     */
    public final void loadRewardVideo() {
        if (TopOnRewardUtils.instance == null) {
            TopOnRewardUtils.instance = new TopOnRewardUtils();
        }
        if (TopOnRewardUtils.instance.ad == null) {
            TopOnRewardUtils.instance.needReload = false;
            if (TopOnRewardUtils.instance == null) {
                TopOnRewardUtils.instance = new TopOnRewardUtils();
            }
            TopOnRewardUtils.instance.preload();
        }
        if (TopOnRewardUtils.instance == null) {
            TopOnRewardUtils.instance = new TopOnRewardUtils();
        }
        TopOnRewardUtils.instance.loadAd(placementId, scenarioId, interactiveRewardListener);

    }

    /**
     * Starts a rewarded video for the page's type. Types 1 and 2 set a placement and scenario and
     * go through loadRewardVideo. Types 20 and 21 drive a scenario manager directly. Every type,
     * including unknown ones, ends by sending a "click_content" stat with the current scenarioId.
     */
    @JavascriptInterface
    public void watchVideoClick(int type) {
        // For types other than 1, 2, 20 and 21, scenarioId keeps its value from the previous call
        // and that value is what the stat reports.
        if (type == 1) {
            placementId = "YOUR_TOPON_PLACEMENT_ID_SIGN";
            scenarioId = "sign";
            loadRewardVideo();
        } else if (type == 2) {
            placementId = "YOUR_TOPON_PLACEMENT_ID_TASK";
            scenarioId = "task";
            loadRewardVideo();

        } else if (type == 20) {
            scenarioId = "JG_1";
            if (ScenarioOneRewardManager.instance == null) {
                ScenarioOneRewardManager.instance = new ScenarioOneRewardManager();
            }
            ScenarioOneRewardManager manager = ScenarioOneRewardManager.instance;
            manager.mActivity = activity;
            String scenario = scenarioId;
            manager.rewardListener = videoRewardListener;
            // Cleared on every call; it is set again only when the ad object is created below.
            manager.loadRequested = false;
            ATRewardVideoAd.entryAdScenario("YOUR_TOPON_PLACEMENT_ID_JG1", scenario);
            ATRewardVideoAd rewardVideoAd = manager.ad;
            if (rewardVideoAd == null) {
                // No ad yet: create it, load it and show once loaded
                manager.loadRequested = true;
                manager.ad = new ATRewardVideoAd(manager.mActivity, "YOUR_TOPON_PLACEMENT_ID_JG1");
                manager.ad.setAdListener(new ScenarioOneAdListener(manager, scenario));
                manager.ad.load();
                Toaster.show(manager.mActivity.getString(R.string.ad_loading), Toast.LENGTH_LONG);
            } else if (rewardVideoAd.isAdReady()) {
                manager.ad.show(manager.mActivity, scenario);
            } else if (!manager.ad.checkAdStatus().isLoading()) {
                manager.ad.load();
                Toaster.show(manager.mActivity.getString(R.string.ad_loading), Toast.LENGTH_LONG);
            }
        } else if (type == 21) {
            scenarioId = "JG_2";
            if (ScenarioTwoRewardManager.instance == null) {
                ScenarioTwoRewardManager.instance = new ScenarioTwoRewardManager();
            }
            ScenarioTwoRewardManager manager = ScenarioTwoRewardManager.instance;
            manager.mActivity = activity;
            String scenario = scenarioId;
            manager.rewardListener = videoRewardListener;
            manager.loadRequested = false;
            ATRewardVideoAd.entryAdScenario("YOUR_TOPON_PLACEMENT_ID_JG2", scenario);
            ATRewardVideoAd rewardVideoAd = manager.ad;
            if (rewardVideoAd == null) {
                // No ad yet: create it, load it and show once loaded
                manager.loadRequested = true;
                manager.ad = new ATRewardVideoAd(manager.mActivity, "YOUR_TOPON_PLACEMENT_ID_JG2");
                manager.ad.setAdListener(new ScenarioTwoAdListener(manager, scenario));
                manager.ad.load();
                Toaster.show(manager.mActivity.getString(R.string.ad_loading), Toast.LENGTH_LONG);
            } else if (rewardVideoAd.isAdReady()) {
                manager.ad.show(manager.mActivity, scenario);
            } else if (!manager.ad.checkAdStatus().isLoading()) {
                manager.ad.load();
                Toaster.show(manager.mActivity.getString(R.string.ad_loading), Toast.LENGTH_LONG);
            }
        }
        // A null AppContext.context is only logged; the event is still built and sent with it.
        Context context = AppContext.context;
        HashMap<String, String> data = new HashMap<>();
        if (context == null) {
            Logger.debug("PlayItStatusHelper", "iContext is null");
        }
        data.put("pve_cur", "/Home/tasklist/video/onload");
        data.put("type", scenarioId);
        new StatsEvent(context, "click_content", data, null).send();


    }
}
