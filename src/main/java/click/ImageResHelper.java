package click;

import android.view.View;

import java.util.Map;
import java.util.WeakHashMap;

/**
 * 防连点：同一个视图在间隔内的再次点击视为快速点击。
 */
public final class ImageResHelper {
    private static final Map<View, Long> LAST_CLICK = new WeakHashMap<>();

    private ImageResHelper() {
    }

    public static synchronized boolean isFastClick(View view, long interval) {
        long now = System.currentTimeMillis();
        Long last = LAST_CLICK.put(view, now);
        return last != null && now - last < interval;
    }
}
