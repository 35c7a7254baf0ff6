package android.support.v4.media;

import android.util.Log;

/** String-building code that the shrinker pulled out of the app's classes: a builder, and a debug line. */
public class f_2 {

    public static StringBuilder g(String text) {
        return new StringBuilder(text);
    }

    /** Logs the builder's text followed by the value, under the tag. */
    public static void k(StringBuilder sb, Object value, String tag) {
        Log.d(tag, sb.append(value).toString());
    }
}
