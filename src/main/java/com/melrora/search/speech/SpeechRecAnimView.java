/*
 * Custom FrameLayout that stacks centered children built in code: a halo, a 76dp round button, and
 * a 24dp voice icon and spinner. These are exposed as public fields that the dialog toggles
 * directly. pulseWithVolume turns a volume level into a target scale and arms an animation. While
 * recording is true, onDraw then runs that animation frame by frame, growing the halo over 130 ms
 * and shrinking it over 500 ms. Target scales are in reduced units; the halo's view scale is 1.353
 * times that value.
 */
package com.melrora.search.speech;

import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.Canvas;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AccelerateInterpolator;
import android.view.animation.DecelerateInterpolator;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.graphics.drawable.a_2;

import com.melrora.frame.R;
import com.melrora.widget.materialprogressbar.MaterialProgressBar;

import java.util.Random;

public class SpeechRecAnimView extends FrameLayout {

    public View hintView;
    public ImageView centerButton;
    public ImageView voiceIcon;
    public MaterialProgressBar progressBar;
    public boolean recording;
    public boolean expanding;
    public float animStartScale = 0;
    public float animTargetScale = 0;
    public long animStartTime;
    public float hintScale;
    public boolean animationDone;

    public SpeechRecAnimView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs, 0);

        FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.CENTER);
        layoutParams.gravity = Gravity.CENTER;

        hintView = new ImageView(context);
        hintView.setBackgroundResource(R.drawable.speech_center_voice_hint);
        hintView.setLayoutParams(layoutParams);
        addView(hintView);

        FrameLayout.LayoutParams layoutParams2 = new FrameLayout.LayoutParams(getResources().getDimensionPixelSize(R.dimen.common_dimens_76dp), getResources().getDimensionPixelSize(R.dimen.common_dimens_76dp), Gravity.CENTER);
        layoutParams2.gravity = Gravity.CENTER;

        centerButton = new ImageView(context);
        centerButton.setBackgroundResource(R.drawable.speech_center_button_background_blue);
        centerButton.setLayoutParams(layoutParams2);
        addView(centerButton);

        FrameLayout.LayoutParams layoutParams3 = new FrameLayout.LayoutParams(getResources().getDimensionPixelSize(R.dimen.common_dimens_24dp), getResources().getDimensionPixelSize(R.dimen.common_dimens_24dp), Gravity.CENTER);
        layoutParams3.gravity = Gravity.CENTER;

        voiceIcon = new ImageView(context);
        voiceIcon.setImageResource(R.drawable.speech_voice_icon_white);
        voiceIcon.setLayoutParams(layoutParams3);
        voiceIcon.setVisibility(View.GONE);
        addView(voiceIcon);

        progressBar = new MaterialProgressBar(context);
        progressBar.setSupportIndeterminateTintList(ColorStateList.valueOf(context.getResources().getColor(R.color.white)));
        progressBar.setIndeterminate(true);
        progressBar.setVisibility(View.VISIBLE);
        // The spinner reuses the voice icon's layout params, so both occupy the same 24dp center
        // area and only one is made visible at a time.
        addView(progressBar, layoutParams3);

        // FrameLayout skips onDraw by default; without this the pulse animation would never run.
        setWillNotDraw(false);
    }

    private void setHintScale(float hintScale) {
        hintView.setScaleX(hintScale);
        hintView.setScaleY(hintScale);
        this.hintScale = hintScale;
    }

    public void showError() {
        this.recording = false;
        this.centerButton.setBackgroundResource(R.drawable.speech_center_button_background_grey);
        this.voiceIcon.setImageResource(R.drawable.speech_voice_icon_grey);
        this.progressBar.setVisibility(View.GONE);
        this.voiceIcon.setVisibility(View.VISIBLE);
        setHintScale(1.0f);
    }

    public void pulseWithVolume(float volume) {
        // Volume below 3 maps to 0.7. Volume from 3 to 7 maps to 0.7 plus a random value, capped
        // at 0.9. Above 7, the target is 0.9 plus a random value, or 1.0 when that sum exceeds
        // 1.0.
        float targetScale = 1.0f;
        if (volume < 3.0f) {
            targetScale = 0.7f;
        } else if (volume >= 3.0f && volume <= 7.0f) {
            targetScale = new Random().nextFloat() + 0.7f;
            if (targetScale > 0.9f) {
                targetScale = 0.9f;
            }
        } else {
            float newTargetScale = new Random().nextFloat() + 0.9f;
            if (newTargetScale <= 1.0f) {
                targetScale = newTargetScale;
            }
        }
        // A pulse smaller than the current halo is ignored. After showProgress the halo is 1.0,
        // about 0.739 in reduced units, so volume 2 (target 0.7) is dropped. A target of 0.9
        // starts a grow from view scale 1.0 to about 1.218.
        if ((this.hintScale / 1.353f) > targetScale) {
            return;
        }
        this.animationDone = false;
        invalidate();
        this.animStartScale = this.hintScale / 1.353f;
        this.animTargetScale = targetScale;
        this.animStartTime = System.currentTimeMillis();
        this.expanding = true;

    }

    public void showProgress() {
        this.centerButton.setBackgroundResource(R.drawable.speech_center_button_background_blue);
        this.voiceIcon.setVisibility(View.GONE);
        this.progressBar.setVisibility(View.VISIBLE);
        setHintScale(1.0f);
    }

    @Override
    public void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (recording && !this.animationDone) {
            long dt = System.currentTimeMillis() - animStartTime;
            if (this.expanding) {
                float fromScale = 1.353f * this.animStartScale;
                float toScale = this.animTargetScale * 1.353f;
                boolean scaleFinished = false;
                // 放大阶段：从起始缩放加速过渡到目标缩放
                float scale = a_2.a(toScale, fromScale, new AccelerateInterpolator().getInterpolation(((float) dt) / 130), fromScale);
                // The halo only grows in this phase: a result below the current scale leaves it
                // unchanged, and one at or past toScale is clamped and ends the phase.
                if (scale >= this.hintScale) {
                    if (scale >= toScale) {
                        scale = toScale;
                        scaleFinished = true;
                    }
                    setHintScale(scale);
                    if (scaleFinished) {
                        this.expanding = false;
                        // Resetting the start time makes the shrink phase measure its 500 ms from
                        // the end of growth.
                        this.animStartTime = System.currentTimeMillis();
                    }
                }
            } else {
                float st = 1.0f;
                // 回落阶段：从目标缩放减速回到原始大小
                float ds = a_2.a(this.animTargetScale * 1.353f, 1.0f, 1.0f - new DecelerateInterpolator().getInterpolation(((float) dt) / 500), st);
                // The animation ends once the result would grow the halo or reaches 1.0 or below;
                // otherwise the halo takes the new scale.
                if (ds > this.hintScale) {
                    this.animationDone = true;
                } else if (ds <= st) {
                    this.animationDone = true;
                } else {
                    setHintScale(ds);
                }
            }
            // Requesting another frame keeps the loop going until animationDone is set or
            // recording is cleared.
            invalidate();
        }
    }
}
