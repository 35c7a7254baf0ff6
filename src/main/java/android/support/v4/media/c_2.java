package android.support.v4.media;

import android.util.Log;

/** Shrinker-outlined error logging: the builder's text followed by the exception, under the tag. */
public class c_2 {

    public static void i(Throwable e, StringBuilder sb, String tag) {
        Log.e(tag, sb.append(e).toString());
    }
}
