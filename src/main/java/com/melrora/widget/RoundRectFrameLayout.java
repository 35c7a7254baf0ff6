/*
 * Combines RectFrameLayout's ratio-based sizing with rounded corners erased from the drawn
 * children. The radii default to the common_dimens_4dp dimension when an attribute is unset or
 * when no attributes are given. The constructor sets a software layer type and prepares an erasing
 * paint. dispatchDraw draws the children into an offscreen layer, erases the area outside each
 * positive-radius corner's quarter circle, then restores the layer. Each corner builds its own new
 * Path on every draw.
 */
package com.melrora.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

/**
 * 圆角FrameLayout
 *
 */
public class RoundRectFrameLayout extends RectFrameLayout {

    public Paint clipPaint;
    public Paint layerPaint;

    public float topLeftRadius;
    public float topRightRadius;
    public float bottomLeftRadius;
    public float bottomRightRadius;


    public RoundRectFrameLayout(Context context, AttributeSet attrs) {
        // The super call also reads the ratio from the same attributes.
        super(context, attrs, 0);
        if (attrs != null) {
            TypedArray t = context.obtainStyledAttributes(attrs, R.styleable.RoundFrameLayout);
            // The resource gives a whole pixel size, and each corner attribute falls back to it.
            float defaultRadius = t.getDimension(R.styleable.RoundFrameLayout_radius, getResources().getDimensionPixelSize(R.dimen.common_dimens_4dp));
            topLeftRadius = t.getDimension(R.styleable.RoundFrameLayout_topLeftRadius, defaultRadius);
            topRightRadius = t.getDimension(R.styleable.RoundFrameLayout_topRightRadius, defaultRadius);
            bottomLeftRadius = t.getDimension(R.styleable.RoundFrameLayout_bottomLeftRadius, defaultRadius);
            bottomRightRadius = t.getDimension(R.styleable.RoundFrameLayout_bottomRightRadius, defaultRadius);
            t.recycle();
        } else {
            // Without attributes, all four corners take the same default pixel radius.
            bottomRightRadius = bottomLeftRadius = topRightRadius = topLeftRadius = context.getResources().getDimensionPixelSize(R.dimen.common_dimens_4dp);
        }

        // The view is rendered into a software layer, so the saveLayer and DST_OUT drawing below
        // run on a software canvas.
        setLayerType(View.LAYER_TYPE_SOFTWARE, null);
        clipPaint = new Paint();
        clipPaint.setColor(Color.WHITE);
        clipPaint.setAntiAlias(true);
        clipPaint.setStyle(Paint.Style.FILL);
        // DST_OUT clears layer pixels under the filled shape, so only its alpha matters.
        clipPaint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.DST_OUT));

        layerPaint = new Paint();
        layerPaint.setXfermode(null);
    }

    @Override
    public void dispatchDraw(Canvas canvas) {
        // The layer keeps the erasing paint from clearing content drawn beneath this view.
        canvas.saveLayer(new RectF(0, 0, canvas.getWidth(), canvas.getHeight()),
                layerPaint, Canvas.ALL_SAVE_FLAG);
        super.dispatchDraw(canvas);
        if (topLeftRadius > 0) {
            // clipPath.moveTo就是路径的起点
            // lineTo就是直线绘制
            Path clipPath = new Path();
            clipPath.moveTo(0, topLeftRadius);
            clipPath.lineTo(0, 0);
            clipPath.lineTo(topLeftRadius, 0);
            // For an 8 px radius, the arc on the oval (0,0,16,16) runs from the top point (8,0) by
            // -90° to the left point (0,8). That closes the corner square minus the quarter disk.
            clipPath.arcTo(new RectF(0, 0, topLeftRadius * 2, topLeftRadius * 2), -90, -90);
            clipPath.close();
            canvas.drawPath(clipPath, clipPaint);
        }

        if (topRightRadius > 0) {
            int width = getWidth();
            Path clipPath = new Path();
            clipPath.moveTo(width - topRightRadius, 0);
            clipPath.lineTo(width, 0);
            clipPath.lineTo(width, topRightRadius);
            // This arc runs from the right point (width, r) up to the top point (width - r, 0).
            clipPath.arcTo(new RectF(width - topRightRadius * 2, 0, width, topRightRadius * 2), 0, -90);
            clipPath.close();
            canvas.drawPath(clipPath, clipPaint);
        }

        if (bottomLeftRadius > 0) {
            int height = getHeight();
            Path clipPath = new Path();
            clipPath.moveTo(0, height - bottomLeftRadius);
            clipPath.lineTo(0, height);
            clipPath.lineTo(bottomLeftRadius, height);
            // This arc runs from the bottom point (r, height) to the left point (0, height - r).
            clipPath.arcTo(new RectF(0, height - bottomLeftRadius * 2, bottomLeftRadius * 2, height), 90, 90);
            clipPath.close();
            canvas.drawPath(clipPath, clipPaint);
        }

        if (bottomRightRadius > 0) {
            int height = getHeight();
            int width = getWidth();
            Path clipPath = new Path();
            clipPath.moveTo(width - bottomRightRadius, height);
            clipPath.lineTo(width, height);
            clipPath.lineTo(width, height - bottomRightRadius);
            // This arc runs from the right point (width, height - r) to the bottom point (width -
            // r, height).
            clipPath.arcTo(new RectF(width - bottomRightRadius * 2, height - bottomRightRadius * 2, width, height), 0, 90);
            clipPath.close();
            canvas.drawPath(clipPath, clipPaint);
        }

        // The restore blends the erased layer back onto the canvas.
        canvas.restore();
    }

    public void setRoundRadius(float radius) {
        // The ratio is untouched, so only a redraw is requested and no new layout.
        topLeftRadius = topRightRadius = bottomLeftRadius = bottomRightRadius = radius;
        invalidate();
    }
}
