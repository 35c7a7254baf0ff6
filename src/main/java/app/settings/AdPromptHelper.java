package app.settings;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.text.TextUtils;

import ads.worker.AdUtils;
import app.report2.AdRecordStore;
import logging.Logger;
import san.install.InstallRecord;

/** Asks the user to open an ad app that was installed from an ad but has not been opened yet. */
public final class AdPromptHelper {
    private static final String TAG = "AdPromptHelper";

    /** True when the app is installed and has never been opened. */
    public static boolean shouldPrompt(Context context, String pkg, String adId) {
        if (context == null || TextUtils.isEmpty(pkg) || !AdUtils.isInstalled(context, pkg)) {
            return false;
        }
        InstallRecord record = AdRecordStore.getInstance(context).findInstallRecord(pkg, "");
        boolean hasObb = record != null && "true".equals(record.getExtra("hasObb"));
        return !AdUtils.isActivated(pkg, hasObb);
    }

    /** Shows a dialog with the app's name and icon; OK starts the app. */
    public static void show(final Context context, final String pkg, String adId) {
        if (!(context instanceof Activity) || ((Activity) context).isFinishing()) {
            return;
        }
        final PackageManager pm = context.getPackageManager();
        final Intent launch = pm.getLaunchIntentForPackage(pkg);
        if (launch == null) {
            return;
        }
        try {
            ApplicationInfo info = pm.getApplicationInfo(pkg, 0);
            ((Activity) context).runOnUiThread(() -> new AlertDialog.Builder(context)
                    .setIcon(pm.getApplicationIcon(info))
                    .setTitle(pm.getApplicationLabel(info))
                    .setPositiveButton(android.R.string.ok, (dialog, which) -> context.startActivity(launch))
                    .setNegativeButton(android.R.string.cancel, null)
                    .show());
        } catch (Exception e) {
            Logger.logError(TAG, e);
        }
    }
}
