package text;

/** Appends a value, a quote char and the next label to a builder (shrinker-outlined toString code). */
public class StringAppender {

    public static void appendAll(StringBuilder sb, String value, char quote, String next) {
        sb.append(value).append(quote).append(next);
    }

    public static void append(StringBuilder sb, String value, char quote, String next) {
        appendAll(sb, value, quote, next);
    }
}
