package display;

import android.content.Context;
import android.util.DisplayMetrics;

/** Screen size helpers. */
public class DisplayUtil {

    public static DisplayMetrics getDisplayMetrics(Context context) {
        return context.getResources().getDisplayMetrics();
    }
}
