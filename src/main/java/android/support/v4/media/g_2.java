package android.support.v4.media;

/** Shrinker-outlined string code: three texts joined. */
public class g_2 {

    public static String f(String first, String second, String third) {
        return first + second + third;
    }
}
