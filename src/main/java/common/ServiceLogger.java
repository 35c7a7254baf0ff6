package common;

import android.util.Log;

/** Logs for one bound Play service under its tag. */
public class ServiceLogger {
    public final String tag;

    public ServiceLogger(String tag) {
        this.tag = tag;
    }

    public void info(String msg) {
        Log.i("PlayCore", tag + " : " + msg);
    }
}
