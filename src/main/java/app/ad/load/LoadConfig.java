/*
 * Holds the application context and a text value for a load; getText returns that text after a
 * parity test on the static counter_.
 */
package app.ad.load;

import android.content.Context;

import androidx.annotation.NonNull;

public final class LoadConfig {
    public static char[] text_;
    public static int seed_ = 1;
    public static int counter_;
    public String text;
    public Context appContext;

    /**
     * Keeps the application-wide context instead of the caller's, so an Activity passed here is
     * not retained.
     */
    public LoadConfig(@NonNull Context context) {
        this.appContext = context.getApplicationContext();
    }

    public static String getText(LoadConfig loadConfig) {
        // While counter_ holds its initial 0, n becomes 25, seed_ becomes 25, and n is odd, so n2
        // is 27 and the text is returned.
        int n = counter_;
        seed_ = (n += 25) % 128;
        int n2 = n % 2 == 0 ? 'P' : 27;
        String string = loadConfig.text;
        if (n2 != 80) {
            return string;
        }
        // even counter values end in a NullPointerException
        throw new NullPointerException();
    }

    static {
        text_ = new char[]{';', 'k', 'j', 's', 'i', 'a', 'i', 's', 'r', 'm', 'm', 'h', 'b'};
    }
}
