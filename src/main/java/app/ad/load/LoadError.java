/*
 * Represents a load failure. PARAMS_ERROR is a shared instance created when the class loads, and
 * LoadReporter builds new instances from failure messages.
 */
package app.ad.load;

import android.text.TextUtils;

public final class LoadError {
    public static final LoadError PARAMS_ERROR;

    static {
        TextUtils.isEmpty("Network Error");
        TextUtils.isEmpty("File size < 0");
        TextUtils.isEmpty("url error");
        PARAMS_ERROR = new LoadError("params error");
        TextUtils.isEmpty("exception");
        TextUtils.isEmpty("io exception");
    }

    public LoadError(String string) {
        TextUtils.isEmpty(string);
    }
}
