/*
 * Draws a progress bar with a centred text label on top, whose size, margins, boldness and colour
 * come from XML attributes. Label text is cut twice, both in the constructor and in setText:
 * ellipsize cuts it to a character limit from Logger, then, only when a pixel limit is set,
 * ellipsizeToWidth cuts it by estimated width. onMeasure sizes a wrap-content bar to fit the label
 * plus padding and margins, and onDraw paints the label over the bar. Clicks reach an
 * OnProgressSelectListener through TextProgressClickListener.
 */
package com.brivatix.mads.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Typeface;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.widget.ProgressBar;

import androidx.annotation.Nullable;

import com.brivatix.R;

import logging.Logger;

public class TextProgress extends ProgressBar {
    public String text;
    public int defaultTextColor;
    /**
     * Label size in pixels; the 20 is replaced by a dimension resource whenever the styled
     * attributes are read.
     */
    public int textSize = 20;
    public int textColor = 0xFFFFFFFF;
    public Paint textPaint;
    /**
     * Pixel width limit for ellipsizeToWidth; 0 turns the width cut off.
     */
    public int textMaxLength = 0;

    public int textMarginLeft;
    public int textMarginRight;
    public int textMarginTop;
    public int textMarginBottom;

    /**
     * Starting progress, from the normal_progress attribute or else 100.
     */
    public int normalProgress = 100;
    public boolean textBold = false;

    public TextProgress(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);

        TypedArray ta = getContext().obtainStyledAttributes(attrs, R.styleable.san_TextProgress);
        if (ta != null) {
            textSize = getResources().getDimensionPixelSize(R.dimen.san_common_dimens_14dp);
            textSize = ta.getDimensionPixelSize(R.styleable.san_TextProgress_textSize, textSize);
            textMarginLeft = ta.getDimensionPixelSize(R.styleable.san_TextProgress_text_margin_left, 0);
            textMarginRight = ta.getDimensionPixelSize(R.styleable.san_TextProgress_text_margin_right, 0);
            textMarginTop = ta.getDimensionPixelSize(R.styleable.san_TextProgress_text_margin_top, 0);
            textMarginBottom = ta.getDimensionPixelSize(R.styleable.san_TextProgress_text_margin_bottom, 0);
            textBold = ta.getBoolean(R.styleable.san_TextProgress_text_bold, false);
            // XML text is cut to the character limit first; the width cut below runs only when
            // text_max_length is above 0.
            text = ellipsize(ta.getString(R.styleable.san_TextProgress_text));
            textMaxLength = ta.getDimensionPixelSize(R.styleable.san_TextProgress_text_max_length, 0);
            if (textMaxLength > 0) {
                text = ellipsizeToWidth(text, textSize, textMaxLength);
            }

            defaultTextColor = ta.getColor(R.styleable.san_TextProgress_text_default_color, 0xFFFFFFFF);
            ta.getColor(R.styleable.san_TextProgress_button_default_color,
                    getResources().getColor(R.color.san_color_00ca89));
            normalProgress = ta.getInteger(R.styleable.san_TextProgress_normal_progress,
                    normalProgress);
            ta.getInteger(R.styleable.san_TextProgress_normal_finish_progress,
                    normalProgress);
            ta.recycle();
        }


        // Apart from its initializer, textColor is set only here, so onDraw uses the
        // text_default_color attribute, or white by default.
        setProgress(normalProgress);
        textColor = defaultTextColor;

        // The paint is built with the final text size, so onMeasure and onDraw measure with the
        // same metrics.
        if (textPaint == null) {
            textPaint = new Paint();
            textPaint.setTextSize(textSize);
            textPaint.setTextAlign(Paint.Align.CENTER);
            textPaint.setAntiAlias(true);
            if (textBold) {
                textPaint.setTypeface(Typeface.DEFAULT_BOLD);
            }
        }
    }

    @Override
    public synchronized void onDraw(Canvas canvas) {
        super.onDraw(canvas);

        if (textPaint == null) {
            return;
        }

        // Once laid out, secondary progress is reset to 0, so only the main progress shows behind
        // the label.
        if (getMeasuredWidth() != 0) {
            setSecondaryProgress(0);
        }
        textPaint.setColor(textColor);

        // baseline that centres the text vertically
        Paint.FontMetrics fm = textPaint.getFontMetrics();
        // The font's top is negative and its bottom positive. Example: height 40, top -15 and
        // bottom 4 give (40 - 4 + 15) / 2 = 25.5, then 23.5 after the subtraction.
        float y = (getHeight() - fm.bottom - fm.top) / 2 - 2;

        final String draw = getText();
        getId();

        if (draw != null) {
            // x is the view's midpoint, because the paint aligns text to CENTER.
            canvas.drawText(draw, getWidth() / 2f, y, textPaint);
        }
    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);

        if (textPaint == null) {
            return;
        }

        int dw = getSuggestedMinimumWidth();
        int dh = getSuggestedMinimumHeight();

        if (textPaint != null) {
            int widthMode = MeasureSpec.getMode(widthMeasureSpec);
            int widthSize = MeasureSpec.getSize(widthMeasureSpec);

            switch (widthMode) {
                case MeasureSpec.UNSPECIFIED:
                    dw = Math.max(dw, widthSize);
                    break;
                // Example for wrap_content: text 60 px wide, padding 8 on each side and margins 4
                // on each side give 60 + 8 + 8 + 4 + 4 = 84; with null text the suggested minimum
                // width is kept.
                case MeasureSpec.AT_MOST:
                    if (text != null) {
                        int textWidth = (int) textPaint.measureText(text);
                        dw = getPaddingLeft() + textWidth + getPaddingRight() + textMarginLeft +
                                textMarginRight;
                    }
                    break;
                case MeasureSpec.EXACTLY:
                    dw = widthSize;
                    break;
            }
        }
        if (textPaint != null) {
            int heightMode = MeasureSpec.getMode(heightMeasureSpec);
            int heightSize = MeasureSpec.getSize(heightMeasureSpec);
            switch (heightMode) {
                case MeasureSpec.UNSPECIFIED:
                    dh = Math.max(dh, heightSize);
                    break;

                case MeasureSpec.AT_MOST:
                    // ascent is negative, so -ascent + descent is the line height; unlike the
                    // width case, this applies even when text is null.
                    int textHeight = (int) (-textPaint.ascent() + textPaint.descent());
                    dh = getPaddingTop() + textHeight + getPaddingBottom() + textMarginTop +
                            textMarginBottom;
                    break;

                case MeasureSpec.EXACTLY:
                    dh = heightSize;
                    break;
            }
        }
        setMeasuredDimension(dw, dh);
    }

    // cuts the text to the configured character limit
    public static String ellipsize(String val) {
        // Null is returned as is. A longer string keeps its first limit characters plus "...":
        // with a limit of 10, a 15-character string becomes 13 characters.
        if (val != null && val.length() > Logger.maxTextLength()) {
            return val.substring(0, Logger.maxTextLength()) + "...";
        }

        return val;
    }

    // cuts the text so that it roughly fits into the given pixel width
    public static String ellipsizeToWidth(String text, float textSize, float width) {
        if (text == null ||
                TextUtils.isEmpty(text) ||
                width <= 0) {
            return text;
        }

        Paint myPaint = new Paint();
        myPaint.setTextSize(textSize);
        float textLength = myPaint.measureText(text);
        int maxLength = text.length();
        if (textLength > width) {
            try {
                // Estimates how many characters fit by dividing the width by the average character
                // width, then drops one. Example: 20 characters measuring 200 px with a width of
                // 120 give 120 / 10 = 12, minus 1, so 11 characters plus "...".
                float subLength = (float) width / ((float) textLength / (float) maxLength);
                int subLen = (int) Math.floor(subLength) - 1;
                // If the estimate is zero or less, the full text is returned uncut.
                if (subLen > 0 && subLen < maxLength) {
                    return text.substring(0, subLen) + "...";
                }
            } catch (Exception ignored) {
            }
        }

        return text;
    }

    /**
     * Replaces any click listener on this view; each tap reaches the listener with both flags
     * false.
     */
    public final void setOnProgressSelectListener(final OnProgressSelectListener listener) {
        setOnClickListener(new TextProgressClickListener(listener));
    }

    public String getText() {
        return text;
    }

    public void setText(String text) {
        // Same two-step cut as the constructor, then invalidate, so onDraw shows the new text.
        this.text = ellipsize(text);
        if (textMaxLength > 0) {
            this.text = ellipsizeToWidth(this.text, textSize, textMaxLength);
        }
        this.invalidate();
    }

    /**
     * When fired through TextProgressClickListener, both arguments are false.
     */
    public interface OnProgressSelectListener {
        void onSelected(boolean fromSchedulePopup, boolean startFromService);
    }
}
