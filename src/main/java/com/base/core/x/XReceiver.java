/*
 * Sends a stats report at most once per app version, and tries at most once per process. The first
 * broadcast delivered checks connectivity, builds a key from the version code, and compares it
 * with the key stored under "x_report_record". On a mismatch it sends a ReportPayload through
 * StatsManager.collect and stores the new key. The static sReceived flag is set on every path,
 * including no network, so later broadcasts in the same process return at once.
 */
package com.base.core.x;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.util.Log;

import androidx.annotation.Keep;

import com.melrora.base.core.stats.StatsManager;
import com.melrora.base.core.stats.StatsParam;

import java.util.HashMap;

import report.ReportLog;
import report.ReportPayload;
import prefs.SettingsStore;

@Keep
public class XReceiver extends BroadcastReceiver {

    /**
     * Because the flag is static, it lasts for the whole process and is shared by every receiver
     * instance.
     */
    private static boolean sReceived;

    @Override
    public void onReceive(Context context, Intent intent) {
        Log.i(ReportLog.TAG, "receive");

        if (sReceived) {
            return;
        }

        // A null context leaves net false, so nothing is sent, but the flag is still set below.
        boolean net = false;
        if (context != null) {
            ConnectivityManager cm = (ConnectivityManager) context
                    .getSystemService(Context.CONNECTIVITY_SERVICE);
            NetworkInfo info = cm.getActiveNetworkInfo();
            net = info != null && info.isConnected();
        }

        if (!net) {
            Log.e(ReportLog.TAG, "x report fail: network not connected");
        } else {
            SettingsStore sp = new SettingsStore(context, "x_report_record");

            PackageManager pm = context.getPackageManager();
            PackageInfo info = null;
            try {
                info = pm.getPackageInfo(context.getPackageName(), 0);
            } catch (PackageManager.NameNotFoundException e) {
                e.printStackTrace();
            }
            // If the package lookup fails, versionCode stays 0 and the key becomes "0_true".
            int versionCode = 0;
            if (info != null) {
                versionCode = info.versionCode;
            }

            // The report is sent only once per app version.
            String lastMsg = sp.getString("x_report_msg", "");
            // For version 42 the key is "42_true"; if the stored key is "41_true", the mismatch
            // triggers a report and "42_true" replaces it.
            String currentMsg = versionCode + "_" + true;

            if (!currentMsg.equals(lastMsg)) {
                Log.i(ReportLog.TAG, "start x report");
                StatsParam param = new StatsParam(null);
                param.content = new ReportPayload().toString();
                param.params = new HashMap<>();
                param.collectType = StatsParam.CollectType.OnlyMetis;
                StatsManager.collect(context, param);
                sp.putString("x_report_msg", currentMsg, true);
            } else {
                Log.i(ReportLog.TAG, "x has reported");
            }
        }

        // Reached whether or not a report went out, so a failed network check is not retried until
        // the process restarts.
        sReceived = true;
    }
}
