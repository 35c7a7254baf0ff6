package android.support.v4.media;

/** Shrinker-outlined string code: text followed by one char. */
public class a_2 {

    public static String d(String text, char c) {
        return text + c;
    }
}
