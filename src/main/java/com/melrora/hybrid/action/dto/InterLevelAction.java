/*
 * Exposes a set of native operations to web pages through a JS-bridge registry. registerAll adds
 * each handler field to the registry, and a web call then reaches one handler's handle method with
 * the page's parameters as a map. Handlers read those parameters and call app services from
 * ServiceHub, settings stores, the contacts provider, the shortcut manager or a direct HTTP
 * connection. They answer with a JSON result whose responseCode is "0" on success and another code
 * on failure, sent through the return value, through callback.respond, or, for uploadFile, later
 * from a background task. The handler fields are assigned only after the superclass constructor
 * returns, so registerAll finds them set only when it runs after construction.
 */
package com.melrora.hybrid.action.dto;

import android.app.PendingIntent;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ShortcutInfo;
import android.content.pm.ShortcutManager;
import android.database.Cursor;
import android.graphics.drawable.Icon;
import android.os.Build;
import android.os.Bundle;
import android.provider.ContactsContract;
import android.text.TextUtils;
import android.util.Log;

import androidx.activity.result.a_2;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.melrora.base.core.utils.io.sfile.LocalSFile;
import com.melrora.base.core.utils.io.sfile.SFile;
import com.melrora.entity.item.SZItem;
import com.melrora.hybrid.R;
import com.melrora.hybrid.ui.BaseHybridActivity;
import com.melrora.hybrid.ui.HybridHostActivityProxy;
import com.melrora.hybrid.ui.HybridLocalActivity;

import mads.MadsConfig;
import mads.MadsDatabase;

import servicehub.ServiceHub;

import java.io.File;
import java.io.IOException;
import java.io.OutputStream;
import java.io.OutputStreamWriter;
import java.io.Writer;
import java.net.HttpURLConnection;
import java.net.URI;
import java.net.URL;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import jsapi.JsApiHandler;
import jsapi.BaseJsApiHandler;

import com.google.gson.Gson;

import jscallback.JsCallback;

import net.HttpResult;

import services.AdInfo;
import services.AppEventDispatcher;
import services.FullScreenAdBase;
import services.GameCenter;
import services.OngoingNotificationManager;

import bridge.ContextAwareHandler;
import app.hybrid.bridge.JsApiRegistry;

import finder.ServiceFinder;

import activityhelper.BaseHybridActivityHelper;
import ad.sdk.support.AppContext;
import app.version.AppVersionUtils;
import apkinfo.ApkInfo;
import config.ConfigHolder;
import files.FileUtils;
import logging.Logger;
import notification.NotificationState;
import permission.PermissionChecker;
import prefs.SettingsStore;
import events.StatsEventFactory;
import locator.ServiceLocator;
import routing.Postcard;
import task.TaskExecutor;
import webevent.WebEventHub;

/**
 * Registry at level 0 whose handlers live in fields. Every anonymous JsApiHandler here reports
 * level 0 and spells out its own name, async flag and mode. readSPValue and setSPValue get those
 * values from BaseJsApiHandler's constructor instead.
 */
public class InterLevelAction extends JsApiRegistry {

    /**
     * Only forwards the context and debug flag; no handler of this class is registered until
     * registerAll is called.
     */
    public InterLevelAction(Context context, boolean isDebug) {
        super(context, isDebug);
    }


    @Override
    public int getLevel() {
        return 0;
    }


    /**
     * Registers the superclass handlers first, then this class's fields in a fixed order, then a
     * fresh ContextAwareHandler built from the context currently held in contextRef. Last come the
     * FullScreenAdBase modules found by ServiceFinder, each of which registers itself into this
     * registry. Calling it twice creates a second ContextAwareHandler instance.
     */
    @Override
    public void registerAll(boolean debug) {
        super.registerAll(debug);
        registerHandler(entryContactHandler, debug);
        registerHandler(getContactsHandler, debug);
        registerHandler(executeSystemEventHandler, debug);
        registerHandler(executeAppEventHandler, debug);
        registerHandler(startCashierHandler, debug);
        registerHandler(createGameShortcutHandler, debug);
        registerHandler(enterVideoDetailHandler, debug);
        registerHandler(preloadVideoHandler, debug);
        registerHandler(getToolbarInfoHandler, debug);
        registerHandler(new ContextAwareHandler(contextRef.get()), debug);
        registerHandler(uploadFileHandler, debug);
        registerHandler(isApkAvailableHandler, debug);
        registerHandler(readSpValueHandler, debug);
        registerHandler(setSpValueHandler, debug);
        registerHandler(entryLiveDetailHandler, debug);
        registerHandler(queryOngoingNotificationHandler, debug);
        registerHandler(openOngoingNotificationHandler, debug);
        registerHandler(getAppStatusHandler, debug);
        registerHandler(proxyActionHandler, debug);
        registerHandler(downloadApkHandler, debug);
        registerHandler(openQrScanHandler, debug);
        registerHandler(createShortcutHandler, debug);
        registerHandler(followHandler, debug);
        registerHandler(entryVideoDetailPageHandler, debug);
        registerHandler(entryAuthorPageHandler, debug);
        registerHandler(forwardActionHandler, debug);
        // Ad modules are looked up at registration time, and null entries in the returned list are
        // skipped.
        List<FullScreenAdBase> fullScreenAds = ServiceFinder.findAll(FullScreenAdBase.class).list();
        for (FullScreenAdBase fullScreenAdBase : fullScreenAds) {
            if (fullScreenAdBase != null) {
                fullScreenAdBase.register(this, debug);
            }
        }

    }

    /**
     * Empties handlerMap directly without calling the superclass, so the superclass handlers go
     * too; registerAll must run again to put them back.
     */
    @Override
    public void clearHandlers() {
        handlerMap.clear();
    }


    /**
     * Handles createGameShortcut by reading "url", saving it, then opening the game center with
     * it. Success returns an empty string and sends nothing; any exception, including a non-String
     * url, goes to a_2.e with code "-5".
     */
    public final JsApiHandler createGameShortcutHandler = new JsApiHandler() {

        @Override
        public String handle(Context context, String sdkVer, int jsApiVer, String callbackName, Map params, JsCallback callback) {
            String res;
            try {
                String gameCenterOpenUrl = (String) params.get("url");
                // The URL is stored before the service lookup, so it is kept even when ServiceHub
                // has no GameCenter and nothing is opened.
                new MadsDatabase().putString("game_center_url", gameCenterOpenUrl, true);
                GameCenter gameCenter = ServiceHub.getGameCenter();
                if (gameCenter != null) {
                    gameCenter.openGameCenter(context, true, gameCenterOpenUrl);
                }
                res = "";
            } catch (Exception e) {
                res = a_2.e("-5", e, jsApiVer, callbackName, callback);
            }

            return res;
        }

        @Override
        public int getLevel() {
            return 0;
        }

        @Override
        public boolean isAsync() {
            return true;
        }

        @Override
        public int getMode() {
            return 1;
        }

        @Override
        public String name() {
            return "createGameShortcut";
        }
    };


    /**
     * Handles enterVideoDetail: the whole parameter map becomes a JSONObject, an SZItem is built
     * from it, and the ad-info service opens its detail screen with the caller's sdkVer.
     */
    public final JsApiHandler enterVideoDetailHandler = new JsApiHandler() {

        @Override
        public String handle(Context context, String sdkVer, int jsApiVer, String callbackName, Map params, JsCallback callback) {
            String response;
            try {
                // Every entry of params is copied, so extra keys from the page reach the SZItem
                // constructor too; a constructor failure falls to the "-5" branch.
                JSONObject itemJson = new JSONObject(params);
                SZItem item = new SZItem(itemJson);
                AdInfo adInfo = ServiceHub.getAdInfo();
                if (adInfo != null) {
                    adInfo.openVideoDetail(context, sdkVer, item);
                }
                response = "";
            } catch (Exception e) {
                response = a_2.e("-5", e, jsApiVer, callbackName, callback);
            }

            return response;
        }

        @Override
        public int getLevel() {
            return 0;
        }

        @Override
        public boolean isAsync() {
            return true;
        }

        @Override
        public int getMode() {
            return 1;
        }

        @Override
        public String name() {
            return "enterVideoDetail";
        }
    };

    public final JsApiHandler preloadVideoHandler = new JsApiHandler() {

        @Override
        public String handle(Context context, String sdkVer, int jsApiVer, String callbackName, Map params, JsCallback callback) {
            String response;
            try {
                JSONObject itemJson = new JSONObject(params);
                SZItem item = new SZItem(itemJson);
                response = "";
            } catch (Exception e) {
                response = a_2.e("-5", e, jsApiVer, callbackName, callback);
            }

            return response;
        }

        @Override
        public int getLevel() {
            return 0;
        }

        @Override
        public boolean isAsync() {
            return true;
        }

        @Override
        public int getMode() {
            return 1;
        }

        @Override
        public String name() {
            return "preloadVideo";
        }
    };

    /**
     * Handles getToolbarInfo, answering through buildResponse with show_toolbar and
     * support_cricket added to a "0" result.
     */
    public final JsApiHandler getToolbarInfoHandler = new JsApiHandler() {

        @Override
        public String handle(Context context, String sdkVer, int jsApiVer, String callbackName, Map params, JsCallback callback) {

            String res;
            try {

                JSONObject resultJson = StatsEventFactory.newResultJson("0");
                int madsState = MadsConfig.state;
                // Read from the "Settings" store with the key exactly as spelled here, defaulting
                // to false when the key was never written.
                boolean showToolbar = new SettingsStore(AppContext.context, "Settings")
                        .getBoolean("show_notificaiton_toolbar", false);
                resultJson.put("show_toolbar", showToolbar);
                // The cloud config value must be JSON object text. When it is absent, the ""
                // default is not valid JSON, so the JSONObject constructor throws and the page
                // gets the "-5" reply instead of a partial result.
                String cricketLeagueId = ConfigHolder.getString(AppContext.context,
                        "toolbar_cloud_info", "");
                JSONObject toolbarObj = new JSONObject(cricketLeagueId);
                // optString gives "" when the object has no id, so support_cricket is always a
                // string; for example {"id":"17"} yields "17".
                resultJson.put("support_cricket", toolbarObj.optString("id"));
                res = StatsEventFactory.buildResponse(jsApiVer, callbackName, callback, resultJson.toString());

            } catch (Exception e) {
                res = a_2.e("-5", e, jsApiVer, callbackName, callback);
            }

            return res;
        }

        @Override
        public int getLevel() {
            return 0;
        }

        @Override
        public boolean isAsync() {
            return true;
        }

        @Override
        public int getMode() {
            return 0;
        }


        @Override
        public String name() {
            return "getToolbarInfo";
        }
    };

    /**
     * Handles uploadFile as a multipart POST run on TaskExecutor; handle returns "" at once and
     * the reply is sent from the task's callback.
     */
    public final JsApiHandler uploadFileHandler = new JsApiHandler() {

        @Override
        public String handle(Context context, String sdkVer, int jsApiVer, String callbackName, Map params, JsCallback callback) {
            TaskExecutor.submit(new TaskExecutor.TaskBody() {

                // Starts as a "-5" result, so any exception thrown by execute before the success
                // fields are written leaves the page with "-5"; the early missing-file return
                // turns it into "-8".
                public final JSONObject res = StatsEventFactory.newResultJson("-5");

                @Override
                public void execute() throws Exception {
                    Logger.info("IA.UploadFile", "params: " + params.toString());
                    // Expected params: host is the full target URL, params is JSON object text of
                    // plain form fields, part_name is the form field for the file, and file_uri is
                    // a file: URI.
                    String host = (String) params.get("host");
                    String paramsStr = (String) params.get("params");
                    String fileKey = (String) params.get("part_name");
                    JSONObject paramJson = new JSONObject(paramsStr);
                    // Each top-level key of the params JSON becomes one text part; a nested object
                    // or array is sent as its toString JSON text.
                    Iterator<String> it = paramJson.keys();
                    Map<String, Object> postParams = new HashMap<>();
                    while (it.hasNext()) {
                        String key = it.next();
                        postParams.put(key, paramJson.get(key));
                    }
                    String fileUri = (String) params.get("file_uri");
                    File file = new File(new URI(fileUri));
                    if (!file.exists()) {
                        res.put("responseCode", "-8");
                        return;
                    }

                    SFile sfile = new LocalSFile(file);

                    // The file goes into the same map as the text fields, keyed by part_name, so a
                    // text field with that same key is replaced by the file.
                    postParams.put(fileKey, sfile);

                    URL baseUrl = new URL(host);
                    HttpURLConnection httpConn = (HttpURLConnection) baseUrl.openConnection();
                    OutputStream outputStream = null;
                    Writer writer = null;
                    try {
                        // Connect and read each time out after 10 seconds; a timeout throws out of
                        // execute and the reply stays "-5".
                        httpConn.setConnectTimeout(10000);
                        httpConn.setReadTimeout(10000);
                        httpConn.setDoOutput(true);
                        httpConn.setDoInput(true);
                        httpConn.setRequestMethod("POST");

                        // The boundary declared here must match the delimiter lines written below,
                        // which by the multipart format carry two extra leading dashes.
                        httpConn.setRequestProperty("Content-Type", "multipart/form-data; boundary=" + "----JavaZnGpCtePMx0KrHw_G0Xl9Yefer8JZlRJSXe");
                        httpConn.setInstanceFollowRedirects(true);

                        if (postParams.size() > 0) {
                            String charSet = "UTF-8";
                            outputStream = httpConn.getOutputStream();
                            writer = new OutputStreamWriter(outputStream, charSet);
                            // sbStr mirrors the body for logging only, with the literal [FILE] in
                            // place of the file bytes.
                            StringBuilder sbStr = new StringBuilder();
                            // Parts follow HashMap iteration order, not the order of keys in the
                            // params JSON.
                            for (Map.Entry<String, Object> entry : postParams.entrySet()) {
                                String entryKey = entry.getKey();
                                Object value = entry.getValue();
                                writer.append("------JavaZnGpCtePMx0KrHw_G0Xl9Yefer8JZlRJSXe").append("\r\n");
                                if (value instanceof SFile) {
                                    SFile file1 = (SFile)value;
                                    writer.append("Content-Disposition: form-data; name=\"").append(entryKey)
                                            .append("\"; filename=\"").append(file1.getName()).append("\"")
                                            .append("\r\n");
                                    String extension = FileUtils.getExtension(file1.getName());
                                    // Only the extensions jpeg, png, jpg and bmp, compared with
                                    // equals, get an image type; for example photo.png is sent as
                                    // image/png, while a.pdf is sent as application/octet-stream.
                                    if (extension.equals("jpeg") || extension.equals("png")
                                            || extension.equals("jpg") || extension.equals("bmp")) {
                                        writer.append("Content-Type: image/").append(FileUtils.getExtension(file1.getName())).append("\r\n").append("\r\n");
                                    } else {
                                        writer.append("Content-Type: application/octet-stream").append("\r\n").append("\r\n");
                                    }
                                    sbStr.append("Content-Disposition: form-data; name=\"").append(entryKey)
                                            .append("\"; filename=\"").append(file1.getName()).append("\"").append("\r\n");
                                    if (extension.equals("jpeg") || extension.equals("png")
                                            || extension.equals("jpg") || extension.equals("bmp")) {
                                        sbStr.append("Content-Type: image/").append(FileUtils.getExtension(file1.getName())).append("\r\n").append("\r\n");
                                    } else {
                                        sbStr.append("Content-Type: application/octet-stream").append("\r\n").append("\r\n");
                                    }
                                    sbStr.append("[FILE]");

                                    // The writer buffers text, so it is flushed before raw bytes
                                    // go to the underlying stream; without this the part headers
                                    // could land after the file content.
                                    writer.flush();

                                    SFile sFile = (SFile) value;
                                    try {
                                        // Copies the file in 4096-byte chunks until read returns
                                        // -1; the finally block closes the file even when a write
                                        // to the connection fails.
                                        sFile.open(SFile.OpenMode.Read);
                                        byte[] bytes = new byte[4096];

                                        int read = -1;

                                        while ((read = sFile.read(bytes)) != -1) {
                                            outputStream.write(bytes, 0, read);
                                        }

                                        outputStream.flush();
                                    } finally {
                                        sFile.close();
                                    }
                                    outputStream.flush();
                                } else {
                                    String val = value.toString();
                                    writer.append("Content-Disposition: form-data; name=\"").append(entryKey)
                                            .append("\"").append("\r\n").append("\r\n");
                                    writer.append(val);
                                    sbStr.append("Content-Disposition: form-data; name=\"").append(entryKey)
                                            .append("\"").append("\r\n").append("\r\n").append(val);
                                }
                                // Each part, text or file, ends with CRLF before the next
                                // delimiter line.
                                writer.write("\r\n");
                                sbStr.append("\r\n");
                            }
                            // The closing delimiter has a trailing "--", which marks the end of
                            // the multipart body.
                            writer.append("------JavaZnGpCtePMx0KrHw_G0Xl9Yefer8JZlRJSXe")
                                    .append("--").append("\r\n");
                            writer.flush();
                            sbStr.append("------JavaZnGpCtePMx0KrHw_G0Xl9Yefer8JZlRJSXe")
                                    .append("--").append("\r\n");
                            Logger.info("HttpUtils", sbStr.toString());
                        }
                        // HttpResult is built from the open connection and supplies the status,
                        // message, headers and body copied into the reply.
                        HttpResult httpResponse = new HttpResult(httpConn);

                        int statusCode = httpResponse.statusCode;
                        String statusMessage = httpResponse.statusMessage;
                        Map<String, List<String>> headers = httpResponse.headers;
                        String content = httpResponse.content;

                        // responseCode becomes "0" whatever status code HttpResult holds, so the
                        // HTTP outcome is carried only by status_code.
                        res.put("responseCode", "0");
                        res.put("status_code", statusCode);
                        res.put("status_message", statusMessage);
                        res.put("headers", headers);
                        res.put("content", content);
                    } finally {
                        // Closing the writer also closes the connection's output stream; a close
                        // failure is only logged, so the disconnect below still runs.
                        if (writer != null) {
                            try {
                                writer.close();
                            } catch (IOException e) {
                                Logger.log(Log.ERROR, "HttpUtils", "", e);
                            }
                        }

                        httpConn.disconnect();
                    }
                }

                // The exception argument is not read; the reply is whatever res holds when this
                // runs.
                @Override
                public void callback(Exception e) {

                    StatsEventFactory.buildResponse(jsApiVer, callbackName, callback, res.toString());

                }
            }, 0, 0);

            return "";
        }

        @Override
        public int getLevel() {
            return 0;
        }

        @Override
        public boolean isAsync() {
            return false;
        }

        @Override
        public int getMode() {
            return 1;
        }

        @Override
        public String name() {
            return "uploadFile";
        }
    };


    /**
     * Handles isApkAvailable, answering through buildResponse with is_available in a "0" result.
     */
    public final JsApiHandler isApkAvailableHandler = new JsApiHandler() {

        @Override
        public String handle(Context context, String sdkVer, int jsApiVer, String callbackName, Map params, JsCallback callback) {
            String response;
            try {
                String pkgName = (String) params.get("package");
                JSONObject json = StatsEventFactory.newResultJson("0");
                json.put("is_available", false);
                response = StatsEventFactory.buildResponse(jsApiVer, callbackName, callback, json.toString());
            } catch (Exception e) {
                // On any exception the reply is a plain "-5" result built here, without exception
                // details.
                response = StatsEventFactory.buildResponse(jsApiVer, callbackName, callback, StatsEventFactory.newResultJson("-5").toString());
            }
            return response;
        }

        @Override
        public boolean isAsync() {
            return false;
        }

        @Override
        public int getMode() {
            return 0;
        }

        @Override
        public int getLevel() {
            return 0;
        }

        @Override
        public String name() {
            return "isApkAvailable";
        }
    };


    /**
     * Handles readSPValue: an empty or missing file_name reads from the "Settings" store,
     * otherwise from the named store, and returns the key's string as value. Failures use code
     * "-4" rather than "-5".
     */
    public final JsApiHandler readSpValueHandler = new BaseJsApiHandler(
            "readSPValue", true, 0, 0) {

        @Override
        public String handle(Context context, String sdkVer, int jsApiVer, String callbackName, Map params, JsCallback callback) {
            String response;
            try {
                String fileName = (String) params.get("file_name");
                String key = (String) params.get("key");
                SettingsStore sp;
                if (TextUtils.isEmpty(fileName)) {
                    sp = new SettingsStore(AppContext.context, "Settings");
                } else {
                    sp = new SettingsStore(AppContext.context, fileName);
                }
                String value = sp.getString(key);

                JSONObject json = StatsEventFactory.newResultJson("0");
                // If the store returns null for the key, JSONObject.put removes the mapping, so
                // the reply then has no value field.
                json.put("value", value);
                response = StatsEventFactory.buildResponse(jsApiVer, callbackName, callback, json.toString());
            } catch (Exception e) {
                response = a_2.e("-4", e, jsApiVer, callbackName, callback);
            }
            return response;
        }
    };


    /**
     * Handles setSPValue with the same store selection as readSPValue, writing value under key and
     * replying "0".
     */
    public final JsApiHandler setSpValueHandler = new BaseJsApiHandler(
            "setSPValue", true, 0, 0) {

        @Override
        public String handle(Context context, String sdkVer, int jsApiVer, String callbackName, Map params, JsCallback callback) {
            String response;
            try {
                String fileName = (String) params.get("file_name");
                String key = (String) params.get("key");
                String value = (String) params.get("value");
                SettingsStore sp;
                if (TextUtils.isEmpty(fileName)) {
                    sp = new SettingsStore(AppContext.context, "Settings");
                } else {
                    sp = new SettingsStore(AppContext.context, fileName);
                }

                // Written before the "web_change_sp_value" event is dispatched; the event carries
                // the page's whole params map, including file_name, key and value.
                sp.putString(key, value);
                ConcurrentHashMap<String, Object> listeners = WebEventHub.listeners;
                WebEventHub.Holder.INSTANCE.dispatch("web_change_sp_value", params);
                response = StatsEventFactory.buildResponse(jsApiVer, callbackName, callback, StatsEventFactory.newResultJson("0").toString());
            } catch (Exception e) {
                response = a_2.e("-4", e, jsApiVer, callbackName, callback);
            }
            return response;
        }
    };


    /**
     * Handles entryLiveDetail by opening the live detail screen for itemId through the ad-info
     * service. Success returns "" with no reply, and an exception takes the "-5" path.
     */
    public final JsApiHandler entryLiveDetailHandler = new JsApiHandler() {

        @Override
        public String handle(Context context, String sdkVer, int jsApiVer, String callbackName, Map params, JsCallback callback) {
            String retJson;
            try {
                String itemId = (String) params.get("itemId");
                AdInfo adInfo = ServiceHub.getAdInfo();
                if (adInfo != null) {
                    adInfo.openLiveDetail(context, sdkVer, itemId);
                }

                retJson = "";
            } catch (Exception e) {
                retJson = a_2.e("-5", e, jsApiVer, callbackName, callback);
            }
            return retJson;
        }

        @Override
        public int getLevel() {
            return 0;
        }

        @Override
        public boolean isAsync() {
            return false;
        }

        @Override
        public int getMode() {
            return 1;
        }

        @Override
        public String name() {
            return "entryLiveDetail";
        }
    };


    /**
     * Handles openOngoingNotification: a missing biz_id is answered with "-4"; otherwise the
     * notification for that id is dismissed and "0" is returned. There is no try/catch, so a
     * non-String biz_id throws ClassCastException out of handle.
     */
    public final JsApiHandler openOngoingNotificationHandler = new JsApiHandler() {

        @Override
        public String handle(Context context, String sdkVer, int jsApiVer, String
                callbackName, Map params, final JsCallback callback) {
            String bizId = (String) params.get("biz_id");
            if (bizId == null) {
                return StatsEventFactory.buildResponse(jsApiVer, callbackName, callback,
                        StatsEventFactory.newResultJson("-4").toString());
            }
            OngoingNotificationManager manager = ServiceHub.getOngoingNotification();
            if (manager != null) {
                manager.dismiss(bizId);
            }

            // Any NotificationState other than 1 starts the host activity through the proxy; with
            // state 1 the call only dismisses.
            boolean isForegound = NotificationState.getState(context) == 1;
            if (!isForegound) {
                HybridHostActivityProxy.startActivityByOngoingNotification(context);
            }
            return StatsEventFactory.buildResponse(jsApiVer, callbackName, callback,
                    StatsEventFactory.newResultJson("0").toString());
        }

        @Override
        public boolean isAsync() {
            return true;
        }

        @Override
        public int getMode() {
            return 0;
        }

        @Override
        public int getLevel() {
            return 0;
        }

        @Override
        public String name() {
            return "openOngoingNotification";
        }
    };


    /**
     * Handles queryOngoingNotification: returns the manager's status for biz_id under result, or 0
     * when no manager is available; a missing biz_id gives "-4".
     */
    public JsApiHandler queryOngoingNotificationHandler = new JsApiHandler() {

        @Override
        public String handle(Context context, String sdkVer, int jsApiVer, String
                callbackName, Map params, final JsCallback callback) {
            String bizId = (String) params.get("biz_id");
            if (bizId == null) {
                return StatsEventFactory.buildResponse(jsApiVer, callbackName, callback,
                        StatsEventFactory.newResultJson("-4").toString());
            }
            int result = 0;
            OngoingNotificationManager manager = ServiceHub.getOngoingNotification();
            if (manager != null) {
                result = manager.queryStatus(bizId);
            }
            JSONObject res = StatsEventFactory.newResultJson("0");
            try {
                res.put("result", result);
                return StatsEventFactory.buildResponse(jsApiVer, callbackName, callback,
                        res.toString());
            } catch (JSONException e) {
                return StatsEventFactory.buildResponse(jsApiVer, callbackName, callback,
                        StatsEventFactory.newErrorJson("-5", e).toString());
            }
        }

        @Override
        public boolean isAsync() {
            return true;
        }

        @Override
        public int getMode() {
            return 0;
        }

        @Override
        public int getLevel() {
            return 0;
        }

        @Override
        public String name() {
            return "queryOngoingNotification";
        }
    };


    /**
     * Handles getAppStatus: compares the installed version of package with versionCode through
     * AppVersionUtils and returns the comparison under appStatus.
     */
    public JsApiHandler getAppStatusHandler = new JsApiHandler() {

        @Override
        public String handle(Context context, String sdkVer, int jsApiVer, String callbackName, Map params, JsCallback callback) {
            String pkgName = (String) params.get("package");
            // versionCode is optional and defaults to 0. It is parsed from its text, so both "12"
            // and 12 work, but 12.0 throws NumberFormatException, which this method does not
            // catch.
            int versionCode = 0;
            if (params.containsKey("versionCode")) {
                versionCode = Integer.valueOf(params.get("versionCode").toString());
            }
            // An empty or missing package gives "-4" without calling AppVersionUtils.
            if (!TextUtils.isEmpty(pkgName)) {
                int status = AppVersionUtils.compareVersionCode(context, pkgName, versionCode);
                JSONObject resultJson = StatsEventFactory.newResultJson("0");

                try {
                    resultJson.put("appStatus", status);
                    return StatsEventFactory.buildResponse(jsApiVer, callbackName, callback, resultJson.toString()) ;
                } catch (JSONException e) {
                    return StatsEventFactory.buildResponse(jsApiVer, callbackName, callback, StatsEventFactory.newErrorJson("-5", e).toString());
                }
            } else {
                return StatsEventFactory.buildResponse(jsApiVer,
                        callbackName, callback, StatsEventFactory.newResultJson("-4").toString());

            }

        }

        @Override
        public boolean isAsync() {
            return false;
        }

        @Override
        public int getMode() {
            return 0;
        }

        @Override
        public int getLevel() {
            return 0;
        }

        @Override
        public String name() {
            return "getAppStatus";
        }
    };
    /**
     * Target of the PendingIntent that createShortcut hands to requestPinShortcut; it only logs.
     * It is static so the system can create it by class, with no InterLevelAction instance.
     */
    public static class ShortcutReceiver extends BroadcastReceiver {
        @Override
        public void onReceive(Context context, Intent intent) {
            Log.i("InterLevelAction", "onReceive: ");
        }
    }

    /**
     * Handles entryContact: only a BaseHybridActivity can start the contact picker, and any other
     * context gets "-7".
     */
    public final JsApiHandler entryContactHandler = new JsApiHandler() {
        @Override
        public String handle(Context context, String sdkVer, int jsApiVer, String callbackName, Map params, JsCallback callback) {
            String result = "";
            try{
                if(context instanceof BaseHybridActivity) {
                    // checkPermission receives this handler and all call arguments; when it
                    // returns false, this call returns "" and sends nothing itself.
                    if(PermissionChecker.checkPermission((FragmentActivity)context, 0, this,
                            sdkVer, jsApiVer, callbackName, params, callback)) {

                        BaseHybridActivity activity = (BaseHybridActivity)context;
                        // The picker is started with request code 1001 before the fragment is
                        // checked, so a missing fragment still leaves the picker open while the
                        // page receives "-7".
                        activity.startActivityForResult(new Intent(Intent.ACTION_PICK, ContactsContract.Contacts.CONTENT_URI),
                                1001);

                        BaseHybridActivityHelper hybridActivityHelper = (BaseHybridActivityHelper) activity.getHybridActivityHelper();
                        Fragment fragment = hybridActivityHelper.getFragment();
                        if (fragment == null) {
                            result = StatsEventFactory.buildResponse(jsApiVer, callbackName, callback,
                                    StatsEventFactory.newResultJson("-7").toString());
                        } else {
                            Bundle bundle = fragment.getArguments();
                            if (bundle == null) {
                                bundle = new Bundle();
                            }

                            // Reuses the existing argument bundle when there is one, so earlier
                            // arguments are kept and only callbackName is set or replaced.
                            bundle.putString("callbackName", callbackName);
                            fragment.setArguments(bundle);
                        }

                        return result;
                    } else {
                        result = "";
                    }
                } else {
                    result = StatsEventFactory.buildResponse(jsApiVer, callbackName, callback,
                            StatsEventFactory.newResultJson("-7").toString());
                }
            } catch(Exception e) {
                result = a_2.e("-5", e, jsApiVer, callbackName, callback);
            }
            return result;
        }

        @Override
        public boolean isAsync() {
            return false;
        }

        @Override
        public int getMode() {
            return 1;
        }

        @Override
        public int getLevel() {
            return 0;
        }

        @Override
        public String name() {
            return "entryContact";
        }
    };

    /**
     * Handles getContacts: on a FragmentActivity with permission granted, it returns every phone
     * row as an object with phone and actionName. A JSON failure inside the query gives "-7", as
     * does any other context type; other exceptions give "-5".
     */
    public final JsApiHandler getContactsHandler = new JsApiHandler() {
        @Override
        public String handle(Context context, String sdkVer, int jsApiVer, String callbackName, Map params, JsCallback callback) {
            String result;
            try{
                if (context instanceof FragmentActivity) {
                    if (PermissionChecker.checkPermission((FragmentActivity)context, 0, this,
                            sdkVer, jsApiVer, callbackName, params, callback)) {
                        String contacts = queryContacts(context);
                        if (contacts != null) {
                            result = StatsEventFactory.buildResponse(jsApiVer, callbackName, callback, contacts);
                        } else {
                            result = StatsEventFactory.buildResponse(jsApiVer, callbackName, callback,
                                    StatsEventFactory.newResultJson("-7").toString());
                        }
                        return result;
                    } else {
                        result = "";
                    }
                } else {
                    result = StatsEventFactory.buildResponse(jsApiVer, callbackName, callback,
                            StatsEventFactory.newResultJson("-7").toString());
                }
            } catch(Exception e) {
                result = a_2.e("-5", e, jsApiVer, callbackName, callback);
            }
            return result;
        }

        @Override
        public boolean isAsync() {
            return false;
        }

        @Override
        public int getMode() {
            return 1;
        }

        @Override
        public int getLevel() {
            return 0;
        }

        @Override
        public String name() {
            return "getContacts";
        }

        // Queries the Phone data table, which has one row per number, so a contact with two
        // numbers appears twice with the same actionName; the reply looks like
        // {"list":[{"phone":"...","actionName":"..."}]} plus the "0" result fields.
        public final String queryContacts(Context context) {
            try{
                Cursor cursor = context.getContentResolver()
                        .query(ContactsContract.CommonDataKinds.Phone.CONTENT_URI,
                                new String[] {ContactsContract.CommonDataKinds.Phone.NUMBER, ContactsContract.CommonDataKinds.Phone.DISPLAY_NAME}, null, null, null);

                JSONObject res = StatsEventFactory.newResultJson("0");
                JSONArray array = new JSONArray();

                // A null cursor from the resolver makes moveToNext throw NullPointerException,
                // which is not a JSONException, so it reaches the handler's catch as "-5".
                while (cursor.moveToNext()) {
                    JSONObject jo = new JSONObject();
                    jo.put("phone", cursor.getString(cursor
                            .getColumnIndex(ContactsContract.CommonDataKinds.Phone.NUMBER)));
                    jo.put("actionName", cursor.getString(cursor
                            .getColumnIndex(ContactsContract.CommonDataKinds.Phone.DISPLAY_NAME)));
                    array.put(jo);
                }
                res.put("list", array);
                return res.toString();
            } catch(JSONException e) {
                return null;
            }
        }
    };

    /**
     * Handles executeSystemEvent: passes event as an int and uri to the app event dispatcher, with
     * empty strings in both id positions and false as the last argument.
     */
    public final JsApiHandler executeSystemEventHandler = new JsApiHandler() {

        @Override
        public String handle(Context context, String sdkVer, int jsApiVer, String callbackName, Map params, JsCallback callback) {
            String res;
            try {
                // A missing or non-numeric event throws NumberFormatException and takes the "-5"
                // path; success returns "" without a reply.
                int event = Integer.valueOf((String) params.get("event"));
                String uri = (String) params.get("uri");
                AppEventDispatcher eventDispatcher = ServiceHub.getAppEvent();
                if(eventDispatcher != null) {
                    eventDispatcher.dispatch(context, "", event, uri, "", false);
                }
                res = "";

            } catch (Exception e) {
                res = a_2.e("-5", e, jsApiVer, callbackName, callback);
            }

            return res;
        }

        @Override
        public boolean isAsync() {
            return false;
        }

        @Override
        public int getMode() {
            return 1;
        }

        @Override
        public int getLevel() {
            return 0;
        }

        @Override
        public String name() {
            return "executeSystemEvent";
        }
    };

    /**
     * Handles executeAppEvent: like executeSystemEvent, but passes id in both id positions, param
     * as the extra value and true as the last argument.
     */
    public final JsApiHandler executeAppEventHandler = new JsApiHandler() {

        @Override
        public String handle(Context context, String sdkVer, int jsApiVer, String callbackName, Map params, JsCallback callback) {
            String res;
            try {

                String id = (String) params.get("id");
                // feedAction must be integer text such as "3"; a missing or non-numeric value
                // throws and gives "-5".
                int feedAction = Integer.valueOf((String) params.get("feedAction"));
                String extra = (String) params.get("param");
                AppEventDispatcher eventDispatcher = ServiceHub.getAppEvent();
                if(eventDispatcher != null) {
                    eventDispatcher.dispatch(context, id, feedAction, extra, id, true);
                }
                res = "";

            } catch (Exception e) {
                res = a_2.e("-5", e, jsApiVer, callbackName, callback);
            }

            return res;
        }

        @Override
        public boolean isAsync() {
            return false;
        }

        @Override
        public int getMode() {
            return 1;
        }

        @Override
        public int getLevel() {
            return 0;
        }

        @Override
        public String name() {
            return "executeAppEvent";
        }
    };

    /**
     * Handles startCashier: always returns null and sends every reply through callback.respond
     * directly.
     */
    public final JsApiHandler startCashierHandler = new JsApiHandler() {

        @Override
        public String handle(Context context, String sdkVer, int jsApiVer, String callbackName, Map params, JsCallback callback) {
            try {
                // An absent or empty parameter map is rejected with "-4" before any navigation.
                if (params == null || params.size() == 0) {
                    callback.respond(callbackName, StatsEventFactory.newResultJson("-4").toString());
                    return null;
                }

                if(context instanceof BaseHybridActivity) {
                    BaseHybridActivity activity = (BaseHybridActivity)context;
                    Postcard postcard = ServiceLocator.getInstance().route("/hybrid/activity/cashier");
                    // The whole parameter map is serialized by Gson into the tradeOrder extra, so
                    // every key the page sent reaches the cashier route.
                    String tradeOrder = new Gson().toJson(params);
                    postcard.bundle.putString("tradeOrder", tradeOrder);
                    // Request code 1002 goes with the route navigation; the callback name and
                    // level 0 are stored in the fragment's arguments only after navigation has
                    // started.
                    postcard.requestCode = 1002;
                    postcard.navigate(activity);

                    BaseHybridActivityHelper hybridActivityHelper = (BaseHybridActivityHelper) activity.getHybridActivityHelper();
                    Fragment fragment = hybridActivityHelper.getFragment();
                    if (fragment != null) {
                        Bundle bundle = fragment.getArguments();
                        if (bundle == null) {
                            bundle = new Bundle();
                        }

                        bundle.putString("callbackName", callbackName);
                        bundle.putInt("level", 0);
                        fragment.setArguments(bundle);
                    } else {
                        // Navigation has already been started here, so the cashier opens even
                        // though the page is answered "-7".
                        callback.respond(callbackName, StatsEventFactory.newResultJson("-7").toString());
                    }
                } else {
                    callback.respond(callbackName, StatsEventFactory.newResultJson("-7").toString());
                }
            } catch (Exception e) {
                callback.respond(callbackName, StatsEventFactory.newErrorJson("-5", e).toString());
            }
            return null;
        }

        @Override
        public boolean isAsync() {
            return false;
        }

        @Override
        public int getMode() {
            return 1;
        }

        @Override
        public int getLevel() {
            return 0;
        }

        @Override
        public String name() {
            return "startCashier";
        }
    };

    /**
     * Built with a reference to this registry.
     */
    public JsApiHandler proxyActionHandler = new InterLevelAction$ProxyHandler(this);

    /**
     * Handles createShortcut: builds a launcher shortcut that opens HybridLocalActivity with url.
     * On Android 8.0 and later it pins the shortcut through ShortcutManager; before that it uses
     * the legacy install broadcast.
     */
    public JsApiHandler createShortcutHandler = new JsApiHandler() {
        @Override
        public String handle(Context context, String sdkVer, int jsApiVer, String callbackName, Map params, JsCallback callback) {
            String res;
            try{
                String url = (String) params.get("url");
                String business = (String)params.get("business");
                String reflectedName = (String)params.get("shortcut_name");

                // The id depends only on business: "morning" gives hybrid_morning_shortcut and a
                // missing business gives hybrid_null_shortcut, so different urls under one
                // business share an id.
                String shortcutId = "hybrid_" + business + "_shortcut";//判断是否有 create 过
                if (TextUtils.isEmpty(reflectedName))
                    reflectedName = AppContext.context.getString(R.string.app_name);

                int iconResource = R.drawable.ic_launcher;
                // Compared ignoring case, so "Morning" also picks the morning icon.
                if ("morning".equalsIgnoreCase(business)) {
                    // 不同 business 生成 快捷键 icon 不同
                    iconResource = R.drawable.morning;
                }

                Intent intent = new Intent();
                intent.setAction("com.melrora.action.SHARE_SHORTCUT");
                intent.addCategory(Intent.CATEGORY_LAUNCHER);
                intent.setPackage(context.getPackageName());

                // setClass makes the intent explicit to HybridLocalActivity while the action and
                // launcher category ride along; NEW_TASK with CLEAR_TASK starts it in a fresh task
                // when launched from the shortcut.
                intent.setClass(context, HybridLocalActivity.class);
                intent.putExtra("INTENT_TAG_URL", url);
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);

                if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                    //先判断是否已经添加
                    ShortcutManager shortcutManager = (ShortcutManager)context.getSystemService(Context.SHORTCUT_SERVICE);
                    // Only pinned shortcuts are checked; a match on the id is answered with "4"
                    // and no new request is made.
                    List<ShortcutInfo> shortcutInfos = shortcutManager.getPinnedShortcuts();
                    for(ShortcutInfo info : shortcutInfos) {
                        if(TextUtils.equals(info.getId(), shortcutId)) {
                            //表示已经存在了快捷键
                            return StatsEventFactory.buildResponse(jsApiVer, callbackName, callback,
                                    StatsEventFactory.newResultJson("4").toString());
                        }
                    }
                    // requestPinShortcut only submits the request, so "0" means it was submitted,
                    // not that the user accepted; launchers without pin support get "-2".
                    if (shortcutManager.isRequestPinShortcutSupported()) {
                        // PendingIntents must declare mutability when targeting Android 12 and
                        // later, hence FLAG_IMMUTABLE; request code 0 with FLAG_UPDATE_CURRENT
                        // reuses one PendingIntent across calls.
                        PendingIntent shortcutCallbackIntent = PendingIntent.getBroadcast(context, 0,
                                new Intent(context, ShortcutReceiver.class), PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);
                        ShortcutInfo shortcut = new ShortcutInfo.Builder(context, shortcutId)
                                .setIcon(Icon.createWithResource(context, iconResource))
                                .setShortLabel(reflectedName)
                                .setIntent(intent)
                                .build();
                        shortcutManager.requestPinShortcut(shortcut, shortcutCallbackIntent.getIntentSender());

                        return StatsEventFactory.buildResponse(jsApiVer, callbackName, callback,
                                StatsEventFactory.newResultJson("0").toString());
                    } else {
                        return StatsEventFactory.buildResponse(jsApiVer, callbackName, callback,
                                StatsEventFactory.newResultJson("-2").toString());
                    }
                } else {
                    // This path does no pinned-shortcut lookup; duplicate false is passed to the
                    // launcher, and "0" is returned as soon as the broadcast is sent.
                    Intent shortcutIntent = new Intent("com.android.launcher.action.INSTALL_SHORTCUT");
                    shortcutIntent.putExtra("duplicate", false);
                    shortcutIntent.putExtra(Intent.EXTRA_SHORTCUT_NAME, reflectedName);
                    Intent.ShortcutIconResource icon = Intent.ShortcutIconResource.fromContext(context, iconResource);
                    shortcutIntent.putExtra(Intent.EXTRA_SHORTCUT_ICON_RESOURCE, icon);
                    shortcutIntent.putExtra(Intent.EXTRA_SHORTCUT_INTENT, intent);
                    context.sendBroadcast(shortcutIntent);

                    res = StatsEventFactory.buildResponse(jsApiVer, callbackName, callback, StatsEventFactory.newResultJson("0").toString());
                }

            } catch(Exception e) {
                // Before Android 8.0 the result comes from res; on later versions every branch
                // returns directly, and any exception, such as a non-String url, lands here as
                // "-5".
                res = a_2.e("-5", e, jsApiVer, callbackName, callback);
            }
            return res;
        }

        @Override
        public boolean isAsync() {
            return false;
        }

        @Override
        public int getMode() {
            return 0;
        }

        @Override
        public int getLevel() {
            return 0;
        }

        @Override
        public String name() {
            return "createShortcut";
        }
    };


    public JsApiHandler downloadApkHandler = new JsApiHandler() {

        @Override
        public String handle(Context context, String sdkVer, int jsApiVer, String callbackName, Map params, JsCallback callback) {
            String url = (String) params.get("url");
            String name = (String) params.get("name");
            long fileSize = Long.valueOf(params.get("fileSize").toString());
            boolean autoStart = false;
            if(params.containsKey("autoStart")) {
                autoStart = Boolean.valueOf(params.get("autoStart").toString());
            }

            return "";
        }

        @Override
        public boolean isAsync() {
            return true;
        }

        @Override
        public int getMode() {
            return 0;
        }

        @Override
        public int getLevel() {
            return 0;
        }

        @Override
        public String name() {
            // The bridge name is assembled from ApkInfo.prefix and ApkInfo.suffix around "And" and
            // "Apk" each time name() is called.
            return ApkInfo.prefix + "And" + ApkInfo.suffix + "Apk";
        }
    };

    /**
     * Handles openQrScan: passes extra_url_prefix and customSchema to the app event service with
     * the caller's sdkVer and replies "0".
     */
    public JsApiHandler openQrScanHandler = new JsApiHandler() {
        @Override
        public String handle(Context context, String sdkVer, int jsApiVer, String callbackName, Map params, JsCallback callback) {
            try {
                String extraUrlPrefix = (String) params.get("extra_url_prefix");
                String customSchema = (String) params.get("customSchema");

                // A null app event service makes this call throw, and the catch answers it with
                // "-5".
                ServiceHub.getAppEvent().openQrScan(context, sdkVer, extraUrlPrefix, customSchema);
                return StatsEventFactory.buildResponse(jsApiVer, callbackName, callback,
                        StatsEventFactory.newResultJson("0").toString());
            } catch (Exception e) {
                Logger.info("Hybrid", e.getLocalizedMessage());
                // The error reply is "-5" plus errorMsg taken from the exception; a null message
                // makes JSONObject.put drop errorMsg.
                JSONObject resJson = StatsEventFactory.newResultJson("-5");
                try {
                    resJson.put("errorMsg", e.getMessage());
                } catch(JSONException ex) {
                    Logger.info("Hybrid", ex.getLocalizedMessage());
                }
                return StatsEventFactory.buildResponse(jsApiVer, callbackName, callback, resJson.toString());
            }
        }

        @Override
        public boolean isAsync() {
            return false;
        }

        @Override
        public int getMode() {
            return 0;
        }

        @Override
        public int getLevel() {
            return 0;
        }

        @Override
        public String name() {
            return "openQrScan";
        }
    };

    /**
     * Handles follow: accountJson is re-serialized with Gson, so a map or object from the page
     * becomes JSON text. It is passed to the ad-info follow call with a listener that overrides
     * nothing.
     */
    public final JsApiHandler followHandler = new JsApiHandler() {
        @Override
        public String handle(Context context, String sdkVer, int jsApiVer, String callbackName, Map params, JsCallback callback) {

            try {

                String accountJson = new Gson().toJson(params.get("accountJson"));
                ServiceHub.getAdInfo().follow(context, accountJson, sdkVer, new AdInfo.FollowListener() {

                });

            } catch (Exception e) {
                // Failures build a "-5" error through buildResponse, and the method still returns
                // "", the same as on success.
                JSONObject jsonObject = StatsEventFactory.newErrorJson("-5", e);
                String msg = jsonObject.toString();
                StatsEventFactory.buildResponse(jsApiVer, callbackName, callback, msg);
            }

            return "";
        }

        @Override
        public int getLevel() {
            return 0;
        }

        @Override
        public boolean isAsync() {
            return false;
        }

        @Override
        public int getMode() {
            return 1;
        }

        @Override
        public String name() {
            return "follow";
        }
    };

    /**
     * Handles entryVideoDetailPage: opens the video detail page with enterItemJson re-serialized
     * by Gson, pveCur and position. It then replies "0", even when no ad-info service is
     * available.
     */
    public final JsApiHandler entryVideoDetailPageHandler = new JsApiHandler() {

        @Override
        public String handle(Context context, String sdkVer, int jsApiVer, String callbackName, Map params, JsCallback callback) {
            String response;
            try {

                String pveCur = (String) params.get("pveCur");
                // position must arrive as a Double; an Integer or a missing value throws and gives
                // "-5". The later cast to long truncates, so 3.9 becomes 3.
                double position = (Double)params.get("position");

                AdInfo adInfo = ServiceHub.getAdInfo();
                if (adInfo != null) {
                    String enterItemJson = new Gson().toJson(params.get("enterItemJson"));
                    adInfo.openVideoDetailPage(context, sdkVer, enterItemJson, pveCur, (long) position);
                }

                response = StatsEventFactory.buildResponse(jsApiVer, callbackName, callback,
                        StatsEventFactory.newResultJson("0").toString());

            } catch (Exception e) {
                response = a_2.e("-5", e, jsApiVer, callbackName, callback);
            }

            return response;
        }

        @Override
        public int getLevel() {
            return 0;
        }

        @Override
        public boolean isAsync() {
            return false;
        }

        @Override
        public int getMode() {
            return 0;
        }

        @Override
        public String name() {
            return "entryVideoDetailPage";
        }
    };

    /**
     * Handles entryAuthorPage: opens the author page for subscriptionId with referrer and a null
     * last argument, replying "0" whether or not the ad-info service exists.
     */
    public final JsApiHandler entryAuthorPageHandler = new JsApiHandler() {

        @Override
        public String handle(Context context, String sdkVer, int jsApiVer, String callbackName, Map params, JsCallback callback) {
            try {

                String referrer = (String) params.get("referrer");
                String subscriptionId = (String) params.get("subscriptionId");

                AdInfo adInfo = ServiceHub.getAdInfo();
                if (adInfo != null) {
                    adInfo.openAuthorPage(context, sdkVer, referrer, subscriptionId, null);
                }

                return StatsEventFactory.buildResponse(jsApiVer, callbackName, callback,
                            StatsEventFactory.newResultJson("0").toString());

            } catch (Exception e) {
                return a_2.e("-5", e, jsApiVer, callbackName, callback);
            }
        }

        @Override
        public int getLevel() {
            return 0;
        }

        @Override
        public boolean isAsync() {
            return false;
        }

        @Override
        public int getMode() {
            return 0;
        }

        @Override
        public String name() {
            return "entryAuthorPage";
        }
    };

    /**
     * Built with a reference to this registry, like proxyActionHandler.
     */
    public final JsApiHandler forwardActionHandler = new InterLevelAction$ForwardHandler(this);
}
