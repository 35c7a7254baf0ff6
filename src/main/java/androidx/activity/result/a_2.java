package androidx.activity.result;

/** Shrinker-outlined string code of the app (not AndroidX's): a value appended to a builder, then its text. */
public class a_2 {

    public static String c(Object value, StringBuilder sb) {
        return sb.append(value).toString();
    }
}
