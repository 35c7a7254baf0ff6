package statusbar;

import android.app.Activity;
import android.graphics.Color;
import android.view.View;

import androidx.core.content.ContextCompat;

/**
 * Tints the status bar of an activity that draws under it, and pads the activity's top layout so that
 * it starts below the bar.
 */
public class SystemBarTintController {
    private final Activity activity;
    private final View topLayout;

    public SystemBarTintController(Activity activity) {
        this(activity, 0);
    }

    public SystemBarTintController(Activity activity, int topLayoutId) {
        this.activity = activity;
        this.topLayout = topLayoutId > 0 ? activity.findViewById(topLayoutId) : null;
    }

    public void setStatusBarTintColor(Activity activity, int colorRes) {
        activity.getWindow().setStatusBarColor(ContextCompat.getColor(activity, colorRes));
        setStatusBarTintEnabled(true);
    }

    public void setStatusBarTintEnabled(boolean enabled) {
        if (!enabled) {
            activity.getWindow().setStatusBarColor(Color.TRANSPARENT);
        }
        if (topLayout != null) {
            int top = enabled ? statusBarHeight() : 0;
            topLayout.setPadding(topLayout.getPaddingLeft(), top, topLayout.getPaddingRight(), topLayout.getPaddingBottom());
        }
    }

    private int statusBarHeight() {
        int id = activity.getResources().getIdentifier("status_bar_height", "dimen", "android");
        return id > 0 ? activity.getResources().getDimensionPixelSize(id) : 0;
    }
}
