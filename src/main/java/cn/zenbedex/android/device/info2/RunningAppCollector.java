/*
 * Captures a Context and an ActivityManager up front and, on each collect, hands both to
 * DeviceInfo2.getRunningApps, so the caller chooses which ActivityManager is queried.
 */
package cn.zenbedex.android.device.info2;

import android.app.ActivityManager;
import android.content.Context;

import cn.zenbedex.android.device.info2.collector.SystemCollector;

final class RunningAppCollector implements SystemCollector {
    private final Context context;
    private final ActivityManager activityManager;

    private RunningAppCollector(Context context, ActivityManager am) {
        this.context = context;
        this.activityManager = am;
    }

    /**
     * Neither argument is checked here; a null only reaches DeviceInfo2 once collect runs.
     */
    public static RunningAppCollector create(Context context, ActivityManager am) {
        return new RunningAppCollector(context, am);
    }

    @Override
    public Object collect() {
        return DeviceInfo2.getRunningApps(context, activityManager);
    }
}
