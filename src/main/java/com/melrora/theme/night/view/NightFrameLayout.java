/*
 * A FrameLayout that, in night mode, tints its background and sets its alpha from XML attributes.
 * Only the inflation constructor exists, and it runs init. init reads the values only when the
 * context is NightModeAllowable and allows night mode. onAttachedToWindow then passes control to
 * applyTheme, which changes nothing unless NightThemeManager reports night mode.
 */
package com.melrora.theme.night.view;

import android.content.Context;
import android.content.res.ColorStateList;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import androidx.annotation.Nullable;

import com.melrora.widget.R;

import java.util.Objects;

import night.NightModeAllowable;
import night.NightThemeManager;
import night.NightThemeView;

/**
 * 需要换肤的 View 直接继承 NightXXXView 即可
 */
public class NightFrameLayout extends FrameLayout implements NightThemeView {

    public NightFrameLayout(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        init(context, attrs, -1);
    }

    /**
     * These fields are public, so outside code can change them, and a change takes effect at the
     * next applyTheme call.
     */
    public ColorStateList mNightColorTint;
    public float mNightAlpha = -1;

    /**
     * False by default, so any context that is not NightModeAllowable leaves the layout without
     * night styling.
     */
    public boolean mNightModeAllowed = false;

    private void init(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {

        if (context instanceof NightModeAllowable) {
            mNightModeAllowed = ((NightModeAllowable) context).isNightModeAllow();
        }
        if (!mNightModeAllowed) {
            return;
        }
        TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.NightFrameLayout);
        if (typedArray != null) {
            mNightColorTint = typedArray.getColorStateList(R.styleable.NightFrameLayout_night_bg_color_tint);
            mNightAlpha = typedArray.getFloat(R.styleable.NightFrameLayout_night_alpha, -1);
            typedArray.recycle();
        }
    }

    @Override
    public void applyTheme(boolean nightMode) {
        if (!NightThemeManager.Holder.instance.isNightMode())
            return;

        if (mNightColorTint != null) {
            setBackgroundTintList(mNightColorTint);
        }

        // -1 means unset. Zero is a valid value and makes the layout fully transparent.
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
            Objects.requireNonNull(NightThemeManager.Holder.instance);
            applyTheme(true);
        }
    }

    @Override
    public void onDetachedFromWindow() {
        super.onDetachedFromWindow();

        if (mNightModeAllowed) {
            // Throws NullPointerException when the manager instance is missing.
            Objects.requireNonNull(NightThemeManager.Holder.instance);
        }
    }

    @Override
    public void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        NightThemeManager.Holder.instance.isNightMode();
    }
}
