package androidx.appcompat.graphics.drawable;

/** Shrinker-outlined string code of the app (not AppCompat's): a builder holding three texts. */
public class a_2 {

    public static StringBuilder d(String first, String second, String third) {
        return new StringBuilder(first).append(second).append(third);
    }
}
