package text;

/** Appends two values to a builder and returns its text (shrinker-outlined string code). */
public class StringHelper {

    public static String appendAll(StringBuilder sb, String first, String second) {
        return sb.append(first).append(second).toString();
    }

    public static String append(StringBuilder sb, String first, String second) {
        return appendAll(sb, first, second);
    }
}
