package screen;

import android.content.Context;
import android.content.res.Resources;
import android.provider.Settings;
import android.util.DisplayMetrics;
import android.view.WindowManager;

import ad.sdk.support.AppContext;

/**
 * Facts about the screen that decide how the dialogs size their window.
 */
public class ScreenUtils {

    /** The real screen is taller than the area apps get (a navigation bar or cutout takes the rest). */
    public static boolean shouldAdjustHeight() {
        WindowManager windowManager = (WindowManager) AppContext.context.getSystemService(Context.WINDOW_SERVICE);
        DisplayMetrics metrics = new DisplayMetrics();
        windowManager.getDefaultDisplay().getMetrics(metrics);
        DisplayMetrics realMetrics = new DisplayMetrics();
        windowManager.getDefaultDisplay().getRealMetrics(realMetrics);
        return realMetrics.heightPixels > metrics.heightPixels;
    }

    /** Gesture navigation: no navigation bar is shown. */
    public static boolean isImmersive() {
        return Settings.Secure.getInt(AppContext.context.getContentResolver(), "navigation_mode", 0) == 2;
    }

    public static boolean isTablet() {
        return AppContext.context.getResources().getConfiguration().smallestScreenWidthDp >= 600;
    }

    /** The built-in display has a cutout. */
    public static boolean isNotch() {
        Resources system = Resources.getSystem();
        int id = system.getIdentifier("config_mainBuiltInDisplayCutout", "string", "android");
        return id > 0 && !system.getString(id).isEmpty();
    }
}
