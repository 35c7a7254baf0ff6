package card;

import android.content.res.Resources;

/**
 * Home card layout settings: the card types that get a special size, whether titles are
 * upper-cased, and the cached width of a wide card.
 */
public class HomeCardConfig {
    public static boolean upperCaseTitle;
    // card types named by the home config; none is set by default
    public static String primaryCardType = "";
    public static String secondaryCardType = "";
    public static String wideCardType = "";
    public static int cachedWidth;

    public static int getScreenWidth() {
        return Resources.getSystem().getDisplayMetrics().widthPixels;
    }
}
