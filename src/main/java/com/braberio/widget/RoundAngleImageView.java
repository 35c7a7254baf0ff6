/*
 * Image view that clips its drawing to a rounded rectangle. init reads the corner size once at
 * construction, onLayout records the view's width and height, and onDraw rebuilds the path from
 * those three values on every draw. The canvas is clipped before super.onDraw, so the image is
 * painted only inside the path.
 */
package com.braberio.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Path;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatImageView;

import com.braberio.R;

public class RoundAngleImageView extends AppCompatImageView {

    private float width, height;
    private final Path path = new Path();
    private float angle = 0f;

    public RoundAngleImageView(Context context) {
        this(context, null);
    }

    public RoundAngleImageView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public RoundAngleImageView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context, attrs);
    }

    private void init(Context context, AttributeSet attrs) {
        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.RoundAngleIV);
        float angleAttr = a.getDimension(R.styleable.RoundAngleIV_angleValue, 0.0f);
        // A missing attribute and an explicit zero both fall back to the common_dimens_4dp size in
        // pixels, so the attribute cannot produce square corners.
        if (angleAttr == 0.0f) {
            angle = context.getResources().getDimensionPixelSize(R.dimen.common_dimens_4dp);
        }else {
            angle = angleAttr;
        }
        a.recycle();
    }

    @Override
    public void onDraw(Canvas canvas) {
        // Example with width 100, height 60 and angle 8: the top edge runs from (8,0) to (92,0),
        // then a curve with control point (100,0) ends at (100,8). The other three corners repeat
        // this pattern.
        path.reset();
        path.moveTo(angle, 0);
        path.lineTo(width - angle, 0);
        path.quadTo(width, 0, width, angle);
        path.lineTo(width, height - angle);
        path.quadTo(width, height, width - angle, height);
        path.lineTo(angle, height);
        path.quadTo(0, height, 0, height - angle);
        path.lineTo(0, angle);
        path.quadTo(0, 0, angle, 0);
        canvas.clipPath(path);
        super.onDraw(canvas);
    }

    @Override
    public void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
        width = getWidth();
        height = getHeight();
    }
}
