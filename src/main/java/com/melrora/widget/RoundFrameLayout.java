/*
 * A FrameLayout that cuts rounded corners out of its drawn children. The radii come from
 * per-corner attributes, each falling back to a shared radius and then to 0. They can be replaced
 * by non-zero values from the getter hooks, or all set at once through setRadius. dispatchDraw
 * draws the children into an offscreen layer. For each corner with a positive radius, it fills the
 * area between the corner square and its quarter circle with an erasing paint, then restores the
 * layer onto the canvas. A single shared Path is reset and rebuilt for each corner.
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
import android.widget.FrameLayout;

public class RoundFrameLayout extends FrameLayout {

    /**
     * DST_OUT removes destination pixels wherever this paint is opaque, so only its alpha matters,
     * not its colour.
     */
    public Paint clipPaint;
    /**
     * With no xfermode set, the saved layer is composited back with the normal source-over mode.
     */
    public Paint layerPaint;
    public Path clipPath;

    /**
     * Radii are in pixels, and a radius of zero or below leaves that corner square.
     */
    public float topLeftRadius;
    public float topRightRadius;
    public float bottomLeftRadius;
    public float bottomRightRadius;


    public RoundFrameLayout(Context context, AttributeSet attrs) {
        super(context, attrs, 0);
        if (attrs != null) {
            TypedArray t = context.obtainStyledAttributes(attrs, R.styleable.RoundFrameLayout);
            float defaultRadius = t.getDimension(R.styleable.RoundFrameLayout_radius, 0);
            topLeftRadius = t.getDimension(R.styleable.RoundFrameLayout_topLeftRadius, defaultRadius);
            topRightRadius = t.getDimension(R.styleable.RoundFrameLayout_topRightRadius, defaultRadius);
            bottomLeftRadius = t.getDimension(R.styleable.RoundFrameLayout_bottomLeftRadius, defaultRadius);
            bottomRightRadius = t.getDimension(R.styleable.RoundFrameLayout_bottomRightRadius, defaultRadius);
            t.recycle();
        }

        // Every getter in this class returns 0, so the attribute values stand unless a subclass
        // overrides a getter to return a non-zero radius.
        if (getTopLeftRadius() != 0) {
            topLeftRadius = getTopLeftRadius();
        }
        if (getTopRightRadius() != 0) {
            topRightRadius = getTopRightRadius();
        }
        if (getBottomLeftRadius() != 0) {
            bottomLeftRadius = getBottomLeftRadius();
        }
        if (getBottomRightRadius() != 0) {
            bottomRightRadius = getBottomRightRadius();
        }

        clipPaint = new Paint();
        clipPaint.setColor(Color.WHITE);
        clipPaint.setAntiAlias(true);
        clipPaint.setStyle(Paint.Style.FILL);
        clipPaint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.DST_OUT));

        layerPaint = new Paint();
        layerPaint.setXfermode(null);

        clipPath = new Path();
    }

    @Override
    public void dispatchDraw(Canvas canvas) {
        // The offscreen layer confines DST_OUT to the children's pixels. Drawing straight onto the
        // canvas would also erase whatever lies beneath this view.
        canvas.saveLayer(new RectF(0, 0, canvas.getWidth(), canvas.getHeight()),
                layerPaint, Canvas.ALL_SAVE_FLAG);
        super.dispatchDraw(canvas);
        if (topLeftRadius > 0) {
            // clipPath.reset()是重置clipPath之前的属性，如果不重置，前面画的圆角角度会和后面画的重叠
            // clipPath.moveTo就是路径的起点
            // lineTo就是直线绘制
            clipPath.reset();
            // For a radius of 20, the path runs from (0,20) up to the corner (0,0) and across to
            // (20,0). The arc then returns to (0,20), which encloses the corner square minus the
            // quarter disk.
            clipPath.moveTo(0, topLeftRadius);
            clipPath.lineTo(0, 0);
            clipPath.lineTo(topLeftRadius, 0);
            // On the oval (0,0,40,40), -90° is the top point (20,0), which is already the current
            // point, so no extra segment is added. Sweeping -90° ends at the left point (0,20).
            clipPath.arcTo(new RectF(0, 0, topLeftRadius * 2, topLeftRadius * 2), -90, -90);
            clipPath.close();
            canvas.drawPath(clipPath, clipPaint);
        }

        if (topRightRadius > 0) {
            int width = getWidth();

            clipPath.reset();
            clipPath.moveTo(width - topRightRadius, 0);
            clipPath.lineTo(width, 0);
            clipPath.lineTo(width, topRightRadius);
            // On this oval, 0° is the right point (width, r). Sweeping -90° goes up to the top
            // point (width - r, 0).
            clipPath.arcTo(new RectF(width - topRightRadius * 2, 0, width, topRightRadius * 2), 0, -90);
            clipPath.close();
            canvas.drawPath(clipPath, clipPaint);
        }

        if (bottomLeftRadius > 0) {
            int height = getHeight();
            clipPath.reset();
            clipPath.moveTo(0, height - bottomLeftRadius);
            clipPath.lineTo(0, height);
            clipPath.lineTo(bottomLeftRadius, height);
            // On this oval, 90° is the bottom point (r, height). Sweeping 90° reaches the left
            // point (0, height - r).
            clipPath.arcTo(new RectF(0, height - bottomLeftRadius * 2, bottomLeftRadius * 2, height), 90, 90);
            clipPath.close();
            canvas.drawPath(clipPath, clipPaint);
        }

        if (bottomRightRadius > 0) {
            int height = getHeight();
            int width = getWidth();
            clipPath.reset();
            clipPath.moveTo(width - bottomRightRadius, height);
            clipPath.lineTo(width, height);
            clipPath.lineTo(width, height - bottomRightRadius);
            // On this oval, 0° is the right point (width, height - r). Sweeping 90° reaches the
            // bottom point (width - r, height).
            clipPath.arcTo(new RectF(width - bottomRightRadius * 2, height - bottomRightRadius * 2, width, height), 0, 90);
            clipPath.close();
            canvas.drawPath(clipPath, clipPaint);
        }

        // Restoring composites the layer, corners now erased, onto the target canvas through
        // layerPaint.
        canvas.restore();
    }

    /**
     * Changing the radii only changes drawing, not size, so invalidate is enough and no layout is
     * requested.
     */
    public void setRadius(float radius) {
        topLeftRadius = topRightRadius = bottomLeftRadius = bottomRightRadius = radius;
        invalidate();
    }

    /**
     * These hooks are read only in the constructor, and a non-zero result replaces the attribute
     * value for that corner.
     */
    public float getTopLeftRadius() {
        return 0;
    }

    public float getTopRightRadius() {
        return 0;
    }

    public float getBottomLeftRadius() {
        return 0;
    }

    public float getBottomRightRadius() {
        return 0;
    }
}
