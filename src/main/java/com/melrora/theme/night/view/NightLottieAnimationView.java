/*
 * A Lottie animation view that, in night mode, applies a background tint and an alpha read from
 * XML. It also applies an image tint and draws a mask drawable when those fields hold values.
 * Attributes are read at construction only when the context allows night mode and
 * NightThemeManager already reports it. applyTheme runs on attach and checks the manager again.
 * onDraw draws the animation first, then in night mode paints the mask across the view's drawing
 * rectangle.
 */
package com.melrora.theme.night.view;

import android.content.Context;
import android.content.res.ColorStateList;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;

import androidx.annotation.Nullable;

import com.airbnb.lottie.LottieAnimationView;
import com.melrora.widget.R;

import java.util.Objects;

import night.NightModeAllowable;
import night.NightThemeManager;
import night.NightThemeView;

public class NightLottieAnimationView extends LottieAnimationView implements NightThemeView {

    private ColorStateList mNightColorTint;
    private ColorStateList mNightBackgroundColorTint;

    private float mNightAlpha = -1;
    private Drawable mNightMaskDrawable;
    /**
     * Reused on every frame, so onDraw allocates nothing.
     */
    private Rect mDrawRect = new Rect();
    private boolean mNightModeAllowed = true;

    public NightLottieAnimationView(Context context) {
        super(context);
    }

    public NightLottieAnimationView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        init(context, attrs, -1);
    }

    public NightLottieAnimationView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context, attrs, defStyleAttr);
    }

    private void init(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        if (context instanceof NightModeAllowable) {
            mNightModeAllowed = ((NightModeAllowable) context).isNightModeAllow();
        }
        if (mNightModeAllowed && NightThemeManager.Holder.instance.isNightMode()) {
            TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.NightLottieAnimationView);
            if (typedArray != null) {
                // If the view is built outside night mode, this block is skipped and mNightAlpha
                // stays -1, so the dimming default never applies.
                mNightBackgroundColorTint = typedArray.getColorStateList(R.styleable.NightLottieAnimationView_night_bg_color_tint);
                // without an image tint the animation is dimmed by default
                mNightAlpha = typedArray.getFloat(R.styleable.NightLottieAnimationView_night_alpha, mNightColorTint == null ? 0.66F : -1);
                typedArray.recycle();
            }
        }
    }

    @Override
    public void applyTheme(boolean nightMode) {
        if (!NightThemeManager.Holder.instance.isNightMode())
            return;

        if (mNightColorTint != null) {
            setImageTintList(mNightColorTint);
        }

        if (mNightBackgroundColorTint != null) {
            setBackgroundTintList(mNightBackgroundColorTint);
        }

        // With the dimming default, 0.66 leaves the animation at about two thirds opacity.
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
            // Throws NullPointerException if the manager instance was never created.
            Objects.requireNonNull(NightThemeManager.Holder.instance);
        }
    }

    @Override
    public void onDraw(Canvas canvas) {
        // Any Throwable thrown while drawing is caught and printed, so it does not propagate out
        // of onDraw.
        try {
            super.onDraw(canvas);
            if (!NightThemeManager.Holder.instance.isNightMode()) {
                return;
            }
            if (mNightMaskDrawable != null) {
                // getDrawingRect includes the scroll offset, so the mask covers the area that is
                // currently visible.
                getDrawingRect(mDrawRect);
                mNightMaskDrawable.setBounds(mDrawRect);
                mNightMaskDrawable.draw(canvas);
            }
        } catch (Throwable t) {
            t.printStackTrace();
        }
    }
}
