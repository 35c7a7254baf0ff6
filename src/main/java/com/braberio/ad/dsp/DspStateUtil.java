/*
 * Static helpers for the diversion ad flow: a remote switch deciding whether the cloud feature is
 * on for this app version, download file naming, path and size lookup, reading a package name from
 * an APK file, install checks and a calendar-day comparison. The methods share no state;
 * getFilePath alone has a side effect, creating the storage directory when it is missing. Most
 * failures become neutral results: an empty string, 0 or false.
 */
package com.braberio.ad.dsp;

import android.content.Context;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.os.Build;
import android.text.TextUtils;
import android.util.Log;
import android.webkit.URLUtil;

import com.melrora.ccm.utils.Utils;

import java.io.File;
import java.io.IOException;
import java.lang.reflect.Type;
import java.net.HttpURLConnection;
import java.net.MalformedURLException;
import java.net.URL;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import b7.Checks;
import remoteconfig.RemoteConfig;
import ad.sdk.support.AppContext;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import config.ConfigUtils;
import v8.StorageConfig;
import logging.Logger;

public class DspStateUtil {

    private static final String TAG = "Reward.Utils";

    public static final int APP_INSTALL_COMPLETE = 0x08;

    /**
     * The remote value is a JSON array of version codes for which the feature is off: false only
     * when the current code is listed, true for an empty value or a list without it; e.g.
     * ["120","121"] with version 121 gives false.
     */
    public static boolean dspCloudIsOpen() {
        String defaultDsp = RemoteConfig.get().getString("cloud_dsp_version_switch");
        Log.d("gg", "=====defaultDsp===" + defaultDsp);
        if (TextUtils.isEmpty(defaultDsp)) return true;
        Type type = new TypeToken<ArrayList<String>>() {
        }.getType();
        List<String> list = (List<String>) new Gson().fromJson(defaultDsp, type);
        // Concatenating an empty string turns the numeric version code into a string, so list
        // membership is checked by string equality.
        String code = Utils.getVersionCode(AppContext.context) + "";
        if (TextUtils.isEmpty(code) || !list.contains(code)) {
            Log.d("gg", "=====defaultDsp=return==true");
            return true;
        }
        Log.d("gg", "=====defaultDsp=return==false");
        return false;
    }

    /**
     * 从下载地址中获取文件名称
     *
     * @param url http://127.0.0.1:8080/3liuc5e7cabs.txt
     * @return 3liuc5e7cabs.txt
     */
    public static String getFileNameFromURL(String url) {
        // Uses the platform's filename guess with no content disposition or MIME type, so the
        // result rests on the URL alone.
        return URLUtil.guessFileName(url, null, null);
    }

    /**
     * Joins the configured storage directory and the name with the platform separator, creating
     * the directory first if needed; e.g. directory /data/x and name a.apk give /data/x/a.apk.
     */
    public static String getFilePath(String fileName) {
        StringBuilder sb = new StringBuilder();
        StorageConfig config = (StorageConfig) ConfigUtils.getConfig();
        Checks.notNull(config.dir);
        if (!config.dir.exists()) {
            config.dir.mkdirs();
        }
        return sb.append(config.dir).append(File.separator).append(fileName).toString();
    }

    /**
     * Opens a connection only to read Content-Length; blank or malformed URLs and I/O errors give
     * 0, and a response without a length gives -1, which getContentLength reports in that case.
     */
    public static long getFileSizeFromURL(String url) {
        if (TextUtils.isEmpty(url)) return 0;
        URL fileUrl = null;
        try {
            fileUrl = new URL(url);
        } catch (MalformedURLException e) {
            e.printStackTrace();
            return 0;
        }

        HttpURLConnection conn = null;
        int fileSize = 0;
        try {
            conn = (HttpURLConnection) fileUrl.openConnection();
            fileSize = conn.getContentLength();
        } catch (IOException e) {
            e.printStackTrace();
        }
        return fileSize;
    }

    /**
     * 获取apk的包名
     *
     * @param path    apk的路径
     */
    public static String getPackageName(Context context, String path) {
        // Reads the APK's manifest without installing it; each missing step (no package manager,
        // unreadable archive, no application info) logs and returns an empty string, as does any
        // exception.
        try {
            if (TextUtils.isEmpty(path)) {
                return "";
            }

            String name = "";
            PackageManager pm = context.getPackageManager();
            if (pm != null) {
                PackageInfo info = pm.getPackageArchiveInfo(path, PackageManager.GET_ACTIVITIES);

                if (info != null) {
                    ApplicationInfo appInfo = info.applicationInfo;
                    if (appInfo != null) {
                        name = appInfo.packageName;
                    } else {
                        Logger.d(TAG, "getPackageName : can not get application info");
                    }
                } else {
                    Logger.d(TAG, "getPackageName : can not get package info");
                }
            } else {
                Logger.d(TAG, "getPackageName : can not get package manager");
            }
            return name;
        } catch (Exception e) {
            e.printStackTrace();
            return "";
        }
    }

    /**
     * 是否安装
     */
    public static boolean isInstalled(Context context, String packageName) {
        // Blank names are rejected before the lookup, so an empty package name is never reported
        // as installed.
        if (TextUtils.isEmpty(packageName)) return false;
        return AndroidUtilities.isAppInstalled(context, packageName);
    }

    public static boolean isInstalled2(Context context, String packageName) {

        if (TextUtils.isEmpty(packageName)) return false;
        PackageManager packageManager = context.getPackageManager();
        // Above Android 10, package visibility rules can hide apps from direct lookups, so
        // activities resolving ACTION_MAIN are scanned first; a match returns true at once,
        // otherwise the common check decides.
        if (Build.VERSION.SDK_INT > Build.VERSION_CODES.Q) {
            Intent main = new Intent();
            main.setAction(Intent.ACTION_MAIN);
            List<ResolveInfo> resolveInfos = packageManager.queryIntentActivities(main, PackageManager.MATCH_ALL);
            for (ResolveInfo resolveInfo : resolveInfos) {
                if (packageName.equals(resolveInfo.activityInfo.packageName)) {
                    return true;
                }
            }
        }

        return AndroidUtilities.isAppInstalled(context, packageName);
    }

    /**
     * Cuts both times to local midnight by formatting and reparsing as yyyy-MM-dd, then counts
     * whole days between them; any earlier calendar day gives true, e.g. 23:59 on the previous day
     * counts as 1, while a later time today counts 0 and a future time goes negative, both giving
     * false.
     */
    public static boolean isYesterday(long time) {
        boolean b = false;
        try {
            SimpleDateFormat oldParser = new SimpleDateFormat("yyyy-MM-dd");
            Date oldTime = oldParser.parse(oldParser.format(new Date(time)));
            Date nowTime = oldParser.parse(oldParser.format(new Date()));
            long oldLong = oldTime.getTime();
            long nowLong = nowTime.getTime();
            long day = ((nowLong - oldLong) / (1000 * 60 * 60 * 24));

            return day >= 1;
        } catch (ParseException e) {
            e.printStackTrace();
        }
        return b;
    }
}
