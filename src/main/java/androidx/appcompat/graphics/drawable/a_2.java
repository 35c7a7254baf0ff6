package androidx.appcompat.graphics.drawable;

/** Shrinker-outlined code of the app (not AppCompat's): a builder holding three texts, and (a - b) * c + d. */
public class a_2 {

    public static StringBuilder d(String first, String second, String third) {
        return new StringBuilder(first).append(second).append(third);
    }

    public static float a(float a, float b, float c, float d) {
        return (a - b) * c + d;
    }
}
