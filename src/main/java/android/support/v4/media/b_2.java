package android.support.v4.media;

/** Shrinker-outlined string code: two texts appended to a builder, then its text. */
public class b_2 {

    public static String g(StringBuilder sb, String first, String second) {
        return sb.append(first).append(second).toString();
    }
}
