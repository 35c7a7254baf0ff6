package b9;

import android.content.res.Resources;
import android.view.View;

/**
 * 设置背景并保持原来的 padding（title bars and their buttons）。
 */
public final class ViewUtil {

    private ViewUtil() {
    }

    /**
     * @param background a drawable/colour resource id, or a colour value (CountryCodesActivity passes its title bar colour)
     */
    public static void applyStyle(View view, int background) {
        if (view == null) {
            return;
        }
        int left = view.getPaddingLeft();
        int top = view.getPaddingTop();
        int right = view.getPaddingRight();
        int bottom = view.getPaddingBottom();
        try {
            view.setBackgroundResource(background);
        } catch (Resources.NotFoundException e) {
            view.setBackgroundColor(background);
        }
        view.setPadding(left, top, right, bottom);
    }
}
