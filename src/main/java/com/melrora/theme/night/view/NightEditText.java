/*
 * An EditText that takes night-mode text color, background tint, compound-drawable tint and alpha
 * from XML attributes. init decides at construction. When the context allows night mode and
 * NightThemeManager already reports it, the attributes are stored for applyTheme. When night mode
 * is on but the context does not allow it, the current text color is passed through NightColors
 * instead. If night mode is off at construction, nothing is read, so a later applyTheme finds
 * every field unset. onAttachedToWindow runs applyTheme, which checks the manager again before
 * touching anything.
 */
package com.melrora.theme.night.view;

import android.content.Context;
import android.content.res.ColorStateList;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.os.Build;
import android.util.AttributeSet;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;

import com.melrora.widget.R;

import java.util.Objects;

import night.NightModeAllowable;
import night.NightThemeManager;
import night.NightThemeView;
import splitinstall.NightColors;

/**
 * 需要换肤的 View 直接继承 NightXXXView 即可
 */
public class NightEditText extends AppCompatEditText implements NightThemeView {

    private ColorStateList mNightTextColor;
    private ColorStateList mNightColorTint;
    /**
     * Applied only on API 23 and later.
     */
    private ColorStateList mNightDrawableTint;
    private float mNightAlpha = -1;

    private boolean mNightModeAllowed = true;

    public NightEditText(Context context) {
        super(context);
    }

    public NightEditText(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        init(context, attrs, -1);
    }

    public NightEditText(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context, attrs, defStyleAttr);
    }

    private void init(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {

        if (context instanceof NightModeAllowable) {
            mNightModeAllowed = ((NightModeAllowable) context).isNightModeAllow();
        }
        if (mNightModeAllowed && NightThemeManager.Holder.instance.isNightMode()) {
            TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.NightEditText);
            if (typedArray != null) {
                mNightTextColor = typedArray.getColorStateList(R.styleable.NightEditText_night_et_text_color);
                mNightColorTint = typedArray.getColorStateList(R.styleable.NightEditText_night_et_bg_color_tint);
                mNightDrawableTint = typedArray.getColorStateList(R.styleable.NightEditText_night_et_drawable_tint);
                mNightAlpha = typedArray.getFloat(R.styleable.NightEditText_night_et_alpha, -1);
                typedArray.recycle();
            }
        } else if (NightThemeManager.Holder.instance.isNightMode()) {
            revertNightColor();
        }
    }

    private void revertNightColor() {
        // Only the default color is converted and set as a single int, so the result is one color
        // for every state.
        ColorStateList colorStateList = getTextColors();
        if (colorStateList != null) {
            setTextColor(NightColors.toNightColor(colorStateList.getDefaultColor()));
            colorStateList.isStateful();
        }
    }

    @Override
    public void applyTheme(boolean nightMode) {
        // The argument is ignored, and the manager's current mode is what counts.
        if (!NightThemeManager.Holder.instance.isNightMode())
            return;

        if (mNightTextColor != null) {
            setTextColor(mNightTextColor);
        }

        int buildSdk = Build.VERSION.SDK_INT;

        if (mNightColorTint != null) {
            setBackgroundTintList(mNightColorTint);
        }

        // setCompoundDrawableTintList exists only from API level 23 (M), so older devices keep
        // their drawable colors.
        if (mNightDrawableTint != null && buildSdk >= Build.VERSION_CODES.M) {
            setCompoundDrawableTintList(mNightDrawableTint);
        }

        // -1 means the attribute was absent. A value such as 0.7 sets the field to 70% opacity.
        if (mNightAlpha >= 0) {
            setAlpha(mNightAlpha);
        } else {
            invalidate();
        }
    }

    @Override
    public void onAttachedToWindow() {
        super.onAttachedToWindow();

        if (mNightModeAllowed) {
            // Throws NullPointerException if the manager instance is null, and only after that
            // check is the theme applied.
            Objects.requireNonNull(NightThemeManager.Holder.instance);
            applyTheme(true);
        }
    }

    @Override
    public void onDetachedFromWindow() {
        super.onDetachedFromWindow();

        if (mNightModeAllowed) {
            Objects.requireNonNull(NightThemeManager.Holder.instance);
        }
    }

    @Override
    public void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        NightThemeManager.Holder.instance.isNightMode();
    }
}
