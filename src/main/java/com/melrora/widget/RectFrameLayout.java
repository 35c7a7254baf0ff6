/*
 * A FrameLayout whose height follows its width by a height-to-width ratio, taken from a styled
 * attribute or from setRatio. onMeasure gives every measured child an exact width and a height
 * derived from that ratio. It then works out its own width from the children, padding and
 * minimums, and sets its height from that width times the ratio.
 */
package com.melrora.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;

public class RectFrameLayout extends FrameLayout {
    /**
     * Any constructor that gets a typed array replaces this initial value with the attribute
     * value, or with 0.4 when the attribute is unset.
     */
    public float ratio = 0.5235602F;// 高：宽

    public RectFrameLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public RectFrameLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        TypedArray ta = getContext().obtainStyledAttributes(attrs, R.styleable.RectFrame);
        if (ta != null) {
            // Index 0 is the first attribute declared in the RectFrame styleable.
            ratio = ta.getFloat(0, 0.4f);
            ta.recycle();
        }
    }

    /**
     * 设置高：宽比值
     */
    public void setRatio(float ratio) {
        // Equal values are skipped so that no layout pass is requested.
        if (this.ratio != ratio) {
            this.ratio = ratio;
            requestLayout();
        }
    }


    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // A ratio of zero or below switches off ratio sizing and measures like a plain
        // FrameLayout.
        if (ratio <= 0) {
            super.onMeasure(widthMeasureSpec, heightMeasureSpec);
            return;
        }
        final int measuredWidth = MeasureSpec.getSize(widthMeasureSpec);
        // The spec size is used whatever the spec's mode is. For example, a width of 1000 px with
        // a ratio of 0.5 gives 500, and any fraction is truncated.
        final int measuredHeight = (int) ((MeasureSpec.getSize(widthMeasureSpec)) * ratio);

        int count = getChildCount();

        widthMeasureSpec = MeasureSpec.makeMeasureSpec(measuredWidth, MeasureSpec.EXACTLY);
        heightMeasureSpec = MeasureSpec.makeMeasureSpec(measuredHeight, MeasureSpec.EXACTLY);

        int maxWidth = 0;

        for (int i = 0; i < count; ++i) {
            final View child = getChildAt(i);
            // When the FrameLayout flag to consider gone children is set, hidden children are
            // measured as well.
            if (getConsiderGoneChildrenWhenMeasuring() || child.getVisibility() != GONE) {
                measureChildWithMargins(child, widthMeasureSpec, 0, heightMeasureSpec, 0);
                maxWidth = Math.max(maxWidth, child.getMeasuredWidth());
            }
        }

        // Account for padding too
        maxWidth += getPaddingLeft() + getPaddingRight();

        // Check against our minimum width
        Drawable drawable = getForeground();
        Rect padding = new Rect();
        if (drawable != null) {
            drawable.getPadding(padding);
        }
        maxWidth += padding.left + padding.right;
        maxWidth = Math.max(maxWidth, getSuggestedMinimumWidth());
        if (drawable != null) {
            maxWidth = Math.max(maxWidth, drawable.getMinimumWidth());
        }
        // The width spec was rebuilt as EXACTLY above, so resolveSize returns measuredWidth here,
        // whatever the children measured.
        maxWidth = resolveSize(maxWidth, widthMeasureSpec);

        // The height is derived again from the final width. For example, 1000 × 0.5235602 gives
        // 523 after truncation.
        setMeasuredDimension(maxWidth, (int) (maxWidth * ratio));
    }

}
