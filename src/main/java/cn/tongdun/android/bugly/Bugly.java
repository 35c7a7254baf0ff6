package cn.tongdun.android.bugly;

import android.content.Context;

import cn.zenbedex.android.bugly.appinfo.AppInfo;
import cn.zenbedex.android.bugly.filestore.CrashHandler;

/**
 * The fingerprint SDK's crash-capture module, which HandlerRegistry finds by this name and
 * FingerprintCollector inits with the SDK's id and version: the id is the marker that CrashHandler looks
 * for, and each uncaught crash goes through CrashHandler before the handler that was there before.
 */
public class Bugly implements Thread.UncaughtExceptionHandler {

    private final Thread.UncaughtExceptionHandler previous;

    private Bugly(Thread.UncaughtExceptionHandler previous) {
        this.previous = previous;
    }

    public static synchronized void init(Context context, String appId, String version) {
        AppInfo.init(context, appId, version);
        Thread.UncaughtExceptionHandler current = Thread.getDefaultUncaughtExceptionHandler();
        if (!(current instanceof Bugly)) {
            Thread.setDefaultUncaughtExceptionHandler(new Bugly(current));
        }
    }

    @Override
    public void uncaughtException(Thread thread, Throwable throwable) {
        new CrashHandler().handleException(throwable);
        if (previous != null) {
            previous.uncaughtException(thread, throwable);
        }
    }
}
