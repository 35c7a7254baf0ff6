package cn.zenbedex.android.shell.common;

import android.util.Log;

import org.json.JSONException;
import org.json.JSONObject;

import java.util.UUID;

import cn.zenbedex.android.device.info2.IdentityStore;

/**
 * The fingerprint SDK's log: events, stages and errors of a collection run go to android.util.Log;
 * it also gives the run's session id (new at each prepare) and the SDK's device id.
 */
public class Logger {
    private static final String TAG = "Fingerprint";
    private static String sessionId;
    private static long startTime;

    public enum LogTag { LOAD_ERROR, UPLOAD, COLLECT_START, COLLECT_SKIPPED, JSON_ERROR, ERROR, INIT, INIT_ERROR }

    public enum Tag { INIT, UPLOAD }

    public enum Level { ERROR }

    /** Starts a new run: a new session id and the time that stages are measured from. */
    public static void prepare() {
        sessionId = UUID.randomUUID().toString();
        startTime = System.currentTimeMillis();
    }

    public static String getSessionId() {
        return sessionId;
    }

    public static String getDeviceId() {
        return IdentityStore.getCombinedId();
    }

    public static void logEvent(LogTag tag, String msg) {
        Log.i(TAG, tag + ": " + msg);
    }

    public static void logJson(LogTag tag, JSONObject json) {
        Log.i(TAG, tag + ": " + json);
    }

    /** Logs that the run reached the stage, with the milliseconds since prepare. */
    public static void markStage(LogTag tag) {
        Log.i(TAG, tag + " at " + (startTime == 0 ? 0 : System.currentTimeMillis() - startTime) + " ms");
    }

    public static void log(Tag tag, String msg) {
        Log.d(TAG, tag + ": " + msg);
    }

    public static void log(Level level, String msg) {
        Log.e(TAG, msg);
    }

    /** The exception as JSON: its class, message and stack trace. */
    public static JSONObject toJson(Throwable e) {
        JSONObject json = new JSONObject();
        try {
            json.put("type", e.getClass().getName());
            json.put("msg", String.valueOf(e.getMessage()));
            json.put("stack", Log.getStackTraceString(e));
        } catch (JSONException ignored) {
            // keys and values are plain strings
        }
        return json;
    }
}
