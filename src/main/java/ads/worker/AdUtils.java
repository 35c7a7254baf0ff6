package ads.worker;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.res.Resources;
import android.os.Environment;
import android.text.TextUtils;

import java.io.File;
import java.util.List;

import ad.sdk.support.AppContext;
import logging.Logger;
import model.AdInfo;
import model.AdItem;
import web.WebViewHolder;

/**
 * Small static helpers of the Mads SDK: what kind of creative an ad carries, where its assets are
 * cached, installed-package checks and argument checks.
 */
public final class AdUtils {
    public static volatile boolean active;
    public static int touchX;
    public static int touchY;

    // ---- creative kind ----

    /** Whether a banner shows the "Ad" label: not when the creative carries its own (show type 1). */
    /** Whether the CPI chain records an ad click of this portal (cloud switch "cpi_<portal>", on by default). */
    public static boolean isEnabled(String portal) {
        return v8.ConfigUtils.isEnabled("cpi_" + portal, 1, portal);
    }

    public static boolean shouldShowTag(AdItem ad) {
        return ad != null && ad.getShowType() != 1;
    }

    public static boolean isJsTag(AdItem ad) {
        return ad.getAdInfo() != null && !TextUtils.isEmpty(ad.getAdInfo().jsTag);
    }

    public static boolean isHtmlAd(AdItem ad) {
        return isJsTag(ad);
    }

    public static boolean isWebAd(AdItem ad) {
        return isJsTag(ad);
    }

    public static boolean isWebAction(AdItem ad) {
        return isJsTag(ad);
    }

    public static boolean isVideo(AdItem ad) {
        return ad != null && ad.isVideo();
    }

    public static boolean isVideoAd(AdItem ad) {
        return isVideo(ad);
    }

    public static boolean hasVideoAsset(AdItem ad) {
        return isVideo(ad);
    }

    public static boolean hasVideo(AdInfo creative) {
        return creative != null && creative.duration > 0;
    }

    public static boolean isVast(AdItem ad) {
        return !TextUtils.isEmpty(ad.getVastUrl()) || !TextUtils.isEmpty(ad.getVastContent());
    }

    public static boolean isVastAd(AdItem ad) {
        return isVast(ad);
    }

    public static boolean hasVastAsset(AdItem ad) {
        return isVast(ad);
    }

    /** Creative file named by creative_info, played from the local cache. */
    public static boolean isLocalFileAd(AdItem ad) {
        return ad.getCreativeInfo() != null && !TextUtils.isEmpty(ad.getCreativeInfo().getUrl());
    }

    /** The image of a precache ad has to be in the cache before it shows. */
    public static boolean isCachePending(AdItem ad) {
        return ad.isPrecache() && ad.getAdInfo() != null;
    }

    public static boolean needsAssetCache(AdItem ad) {
        return ad.isPrecache();
    }

    public static String getPreferredSource(AdItem ad) {
        return ad.getVideo() == null ? null : ad.getVideo().getUrl();
    }

    public static String getFallbackUrl(AdItem ad) {
        return getPreferredSource(ad);
    }

    public static String getCoverUrl(AdItem ad) {
        return ad.getAdInfo() == null ? null : ad.getAdInfo().getImageUrl();
    }

    public static String getAdTitle(AdItem ad) {
        return ad.getTitle();
    }

    public static void prepare(AdItem ad) {
        ad.prepareLoad();
    }

    public static void reportTouch(AdItem ad, int x, int y) {
        touchX = x;
        touchY = y;
    }

    // ---- cache ----

    public static File getCacheFile(String url, boolean mkdirs) {
        File dir = new File(AppContext.context.getCacheDir(), "mads_creative");
        if (mkdirs) {
            dir.mkdirs();
        }
        return new File(dir, Integer.toHexString(url.hashCode()));
    }

    public static File getCachedFile(String url, boolean mkdirs) {
        return getCacheFile(url, mkdirs);
    }

    public static boolean isAvailable(Context context, String path) {
        if (TextUtils.isEmpty(path)) {
            return false;
        }
        File file = new File(path);
        return file.exists() && file.length() > 0;
    }

    public static boolean isCached(Context context, String url) {
        return isAvailable(context, getCacheFile(url, false).getPath());
    }

    public static void setActive(boolean value) {
        active = value;
    }

    // ---- packages ----

    public static PackageInfo getPackageInfo(Context context, String pkg) {
        try {
            return context.getPackageManager().getPackageInfo(pkg, 0);
        } catch (Exception e) {
            return null;
        }
    }

    public static boolean isInstalled(Context context, String pkg) {
        return !TextUtils.isEmpty(pkg) && getPackageInfo(context, pkg) != null;
    }

    public static boolean isAppInstalled(Context context, String pkg) {
        return isInstalled(context, pkg);
    }

    public static boolean parseContentRange(Context context, String pkg) {
        return isInstalled(context, pkg);
    }

    public static boolean canReport(Context context, String pkg) {
        return isInstalled(context, pkg);
    }

    /** Sets the status of the install record of an ad's package. */
    public static void sendStatus(Context context, String pkg, int status) {
        san.install.InstallRecord record = app.report2.AdRecordStore.getInstance(context).findInstallRecord(pkg, "");
        if (record != null) {
            record.status = status;
            app.report2.AdRecordStore.getInstance(context).updateInstallRecord(record);
        }
    }

    public static long getFirstInstallTime(Context context, String pkg) {
        PackageInfo info = getPackageInfo(context, pkg);
        return info == null ? 0L : info.firstInstallTime;
    }

    /** An app has been opened once it has made its data dir on external storage (or its obb dir, if it ships none). */
    public static boolean isActivated(String pkg, boolean hasObb) {
        File root = Environment.getExternalStorageDirectory();
        return new File(root, "Android/data/" + pkg).exists()
                || (!hasObb && new File(root, "Android/obb/" + pkg).exists());
    }

    public static boolean isValidHostPrefix(String pkg, boolean hasObb) {
        return isActivated(pkg, hasObb);
    }

    public static String getGpVersion(Context context) {
        PackageInfo info = getPackageInfo(context, "com.android.vending");
        return info == null ? "" : info.versionName;
    }

    public static String getPlayStoreVersion(Context context) {
        return getGpVersion(context);
    }

    /** Number of apps the user installed (not part of the system image). */
    public static int getInstalledCount() {
        return countApps(false);
    }

    public static int getInstallCount() {
        return getInstalledCount();
    }

    /** Number of system apps. */
    public static int getOtherInstalledCount() {
        return countApps(true);
    }

    public static int getOtherInstallCount() {
        return getOtherInstalledCount();
    }

    private static int countApps(boolean system) {
        int count = 0;
        try {
            List<ApplicationInfo> apps = AppContext.context.getPackageManager().getInstalledApplications(0);
            for (ApplicationInfo app : apps) {
                if (((app.flags & ApplicationInfo.FLAG_SYSTEM) != 0) == system) {
                    count++;
                }
            }
        } catch (Exception e) {
            Logger.log("AdUtils", e.toString());
        }
        return count;
    }

    /** Ad records carry the portal (source) that made them; records without one are not reported. */
    public static boolean hasPortal(String portalKey) {
        return !TextUtils.isEmpty(portalKey);
    }

    public static boolean needsCommonExtra(String portalKey) {
        return hasPortal(portalKey);
    }

    // ---- views ----

    public static int dipToPx(int dp) {
        return (int) (dp * Resources.getSystem().getDisplayMetrics().density + 0.5f);
    }

    public static WebViewHolder createWebHolder(Context context, boolean hardware) {
        return new WebViewHolder(context, hardware);
    }

    public static WebViewHolder createWebView(Context context, boolean hardware) {
        return createWebHolder(context, hardware);
    }

    // ---- checks ----

    public static void ensureInitialized(Context context) {
        if (AppContext.context == null) {
            AppContext.init(context);
        }
    }

    public static <T> T checkNotNull(T value) {
        if (value == null) {
            throw new NullPointerException();
        }
        return value;
    }

    public static void checkFile(Object file) {
        checkNotNull(file);
    }

    public static void checkState(boolean state) {
        if (!state) {
            throw new IllegalStateException();
        }
    }

    public static void checkClassName(String className) {
        if (TextUtils.isEmpty(className)) {
            throw new IllegalArgumentException("class name is empty");
        }
    }

    public static void checkMethodName(String methodName) {
        if (TextUtils.isEmpty(methodName)) {
            throw new IllegalArgumentException("method name is empty");
        }
    }

    public static void log(String msg) {
        Logger.log("AdUtils", msg);
    }
}
