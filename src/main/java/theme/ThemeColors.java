package theme;

import android.content.Context;
import android.graphics.Color;
import android.util.TypedValue;
import android.view.View;

import androidx.annotation.AttrRes;
import androidx.annotation.ColorInt;
import androidx.annotation.FloatRange;
import androidx.annotation.IntRange;
import androidx.annotation.NonNull;
import androidx.core.graphics.ColorUtils;

import com.google.android.material.resources.MaterialAttributes;

/**
 * 系统样式辅助类
 */
public class ThemeColors {
    /**
     * 根据给定的Alpha返回新的颜色值
     *
     * @param baseColor 基础颜色
     * @param alpha     透明度
     * @return 带透明度的颜色值
     */
    @ColorInt
    public static int withAlpha(@ColorInt int baseColor, @IntRange(from = 0, to = 255) int alpha) {
        int originalAlpha = Color.alpha(baseColor);
        return ColorUtils.setAlphaComponent(baseColor, originalAlpha * alpha / 255);
    }

    /**
     * 通过ColorResolver解析颜色值，确保返回值有效
     *
     * @param context      访问资源的上下文
     * @param attr         引用颜色资源的样式属性
     * @param defaultColor 默认颜色
     * @return 返回解析后的颜色值
     */
    @ColorInt
    public static int resolveColor(@NonNull Context context, @AttrRes int attr, @ColorInt int defaultColor) {
        TypedValue typedValue = MaterialAttributes.resolve(context, attr);
        return typedValue != null ? typedValue.data : defaultColor;
    }

    /**
     * 通过ColorResolver解析颜色值，确保返回值有效
     *
     * @param view 包含视图上下文属性的视图
     * @param attr 引用颜色资源的样式属性
     * @return 返回解析后的颜色值
     */
    @ColorInt
    public static int resolveViewColor(@NonNull View view, @AttrRes int attr) {
        Context context = view.getContext();
        String className = view.getClass().getCanonicalName();
        return MaterialAttributes.resolveOrThrow(context, attr, className);
    }

    @ColorInt
    public static int blendColors(
            @ColorInt int colorBase, @ColorInt int colorOverlay, @FloatRange(from = 0, to = 1) float alpha) {
        int baseAlpha = Math.round(Color.alpha(colorOverlay) * alpha);
        int baseColor = ColorUtils.setAlphaComponent(colorOverlay, baseAlpha);
        return ColorUtils.compositeColors(baseColor, colorBase);
    }
}
