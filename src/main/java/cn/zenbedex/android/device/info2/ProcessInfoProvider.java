package cn.zenbedex.android.device.info2;

import android.app.ActivityManager;
import android.content.Context;

import cn.zenbedex.android.device.info2.collector.SystemCollector;

final class ProcessInfoProvider implements SystemCollector {
    private final Context context;
    private final ActivityManager activityManager;

    private ProcessInfoProvider(Context appContext, ActivityManager activityManager) {
        this.context = appContext;
        this.activityManager = activityManager;
    }

    public static ProcessInfoProvider create(Context appContext, ActivityManager activityManager) {
        return new ProcessInfoProvider(appContext, activityManager);
    }

    @Override
    public Object collect() {
        return DeviceInfo2.getRunningProcesses(context, activityManager);
    }
}
