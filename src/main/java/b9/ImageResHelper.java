package b9;

import android.view.View;
import android.widget.ImageView;

/**
 * 给视图设置图片/背景资源（资源 id 为 0 时不设置）。
 */
public final class ImageResHelper {

    private ImageResHelper() {
    }

    public static void setBackground(View view, int resId) {
        if (view != null && resId != 0) {
            view.setBackgroundResource(resId);
        }
    }

    public static void setImageResource(ImageView view, int resId) {
        if (view != null && resId != 0) {
            view.setImageResource(resId);
        }
    }

    public static void setImage(ImageView view, int resId) {
        setImageResource(view, resId);
    }

    public static void setIcon(ImageView view, int resId) {
        setImageResource(view, resId);
    }
}
