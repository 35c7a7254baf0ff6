package util;

import android.util.Log;

/** String-building helpers that the shrinker pulled out of their callers. */
public class DisplayUtil {

    /** Returns a builder holding the text followed by the separator. */
    public static StringBuilder concat(String text, String separator) {
        return new StringBuilder(String.valueOf(text)).append(separator);
    }

    /** Logs the builder's text followed by the value under the tag. */
    public static void log(StringBuilder sb, String value, String tag) {
        Log.d(tag, sb.append(value).toString());
    }
}
