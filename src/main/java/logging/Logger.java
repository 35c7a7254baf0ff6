package logging;

import android.content.pm.ApplicationInfo;
import android.util.Log;

import ad.sdk.support.AppContext;

/** The app's log: writes each line to android.util.Log under the caller's tag. */
public class Logger {

    /** True in a debuggable build of the app. */
    public static boolean isDebug() {
        return AppContext.context != null
                && (AppContext.context.getApplicationInfo().flags & ApplicationInfo.FLAG_DEBUGGABLE) != 0;
    }

    public static boolean isEnabled() {
        return isDebug();
    }

    /** Longest text that an ad's button shows before it is cut with "..." (TextProgress). */
    public static int maxTextLength() {
        return 20;
    }

    public static void log(int priority, String tag, String msg, Throwable tr) {
        Log.println(priority, tag, tr == null ? msg : msg + '\n' + Log.getStackTraceString(tr));
    }

    public static void log(String tag, String msg) {
        Log.v(tag, msg);
    }

    public static void print(String tag, String msg) {
        Log.v(tag, msg);
    }

    public static void d(String tag, String msg) {
        Log.d(tag, msg);
    }

    public static void debug(String tag, String msg) {
        Log.d(tag, msg);
    }

    public static void i(String tag, String msg) {
        Log.i(tag, msg);
    }

    public static void info(String tag, String msg) {
        Log.i(tag, msg);
    }

    public static void warn(String tag, String msg) {
        Log.w(tag, msg);
    }

    public static void warn(String tag, Throwable tr) {
        Log.w(tag, tr);
    }

    public static void warning(String tag, String msg) {
        Log.w(tag, msg);
    }

    public static void warning(String msg) {
        Log.w("Logger", msg);
    }

    public static void error(String tag, String msg) {
        Log.e(tag, msg);
    }

    public static void error(String tag, Throwable tr) {
        Log.e(tag, String.valueOf(tr), tr);
    }

    public static void error(String tag, String msg, Throwable tr) {
        Log.e(tag, msg, tr);
    }

    public static void e(String msg) {
        error("Logger", msg);
    }

    public static void e(String tag, Throwable tr) {
        error(tag, tr);
    }

    public static void exception(String tag, Throwable tr) {
        error(tag, tr);
    }

    public static void logError(String tag, Throwable tr) {
        error(tag, tr);
    }

    public static void logException(String tag, Throwable tr) {
        error(tag, tr);
    }

    public static void logException(String tag, String msg, Throwable tr) {
        error(tag, msg, tr);
    }
}
