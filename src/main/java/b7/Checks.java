package b7;

/** Argument checks: a null fails at once with a NullPointerException. */
public class Checks {
    public static <T> T notNull(T value) {
        if (value == null) {
            throw new NullPointerException();
        }
        return value;
    }
}
