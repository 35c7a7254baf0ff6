/*
 * Clips a frame layout's content to rounded corners, with a separate radius for each corner. The
 * constructor reads the four radii from XML, where the shared radius attribute is the default for
 * any corner not given and itself falls back to a dimension resource; without attributes, that
 * resource is used for all four. dispatchDraw draws the children into an offscreen layer, erases
 * each corner's outer wedge with a destination-out paint, then restores the layer, so those
 * corners turn transparent.
 */
package com.brivatix.mads.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.RectF;
import android.util.AttributeSet;

import com.brivatix.R;

import com.melrora.widget.RectFrameLayout;

public class RoundRectFrameLayout extends RectFrameLayout {

    /**
     * Radii are in pixels; a corner whose value is zero or less stays square, because dispatchDraw
     * skips it.
     */
    public float bottomLeftRadius;
    public float bottomRightRadius;
    public float topLeftRadius;
    public float topRightRadius;

    public Paint clearPaint;
    public Paint layerPaint;

    public RoundRectFrameLayout(Context context, AttributeSet attributeSet) {
        super(context, attributeSet, 0);

        if (attributeSet != null) {
            TypedArray typedArray = context.obtainStyledAttributes(attributeSet, R.styleable.RoundFrameLayout);

            float defaultRadius = typedArray.getDimension(R.styleable.RoundFrameLayout_radius,
                    getResources().getDimensionPixelSize(R.dimen.san_common_dimens_4dp));
            topLeftRadius = typedArray.getDimension(R.styleable.RoundFrameLayout_topLeftRadius, defaultRadius);
            topRightRadius = typedArray.getDimension(R.styleable.RoundFrameLayout_topRightRadius, defaultRadius);
            bottomLeftRadius = typedArray.getDimension(R.styleable.RoundFrameLayout_bottomLeftRadius, defaultRadius);
            bottomRightRadius = typedArray.getDimension(R.styleable.RoundFrameLayout_bottomRightRadius, defaultRadius);

            typedArray.recycle();
        } else {

            float defaultRadius = context.getResources().getDimensionPixelSize(R.dimen.san_common_dimens_4dp);

            bottomLeftRadius = defaultRadius;
            bottomRightRadius = defaultRadius;

            topLeftRadius = defaultRadius;
            topRightRadius = defaultRadius;
        }

        setLayerType(LAYER_TYPE_SOFTWARE, null);

        clearPaint = new Paint();
        clearPaint.setColor(0xFFFFFFFF);
        clearPaint.setAntiAlias(true);
        clearPaint.setStyle(Paint.Style.FILL);
        // DST_OUT keeps destination pixels scaled by one minus the source alpha, so filling a
        // wedge with this fully opaque paint erases the children's pixels there; only its alpha
        // matters, not its white colour.
        clearPaint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.DST_OUT));

        layerPaint = new Paint();
        // No xfermode, so the layer merges back normally when restore runs.
        layerPaint.setXfermode(null);
    }

    @Override
    public void dispatchDraw(Canvas canvas) {
        // помещаем текст и изображения на отдельный слой, который будет затем обрезан
        canvas.saveLayer(new RectF(0, 0, canvas.getWidth(), canvas.getHeight()), layerPaint, Canvas.ALL_SAVE_FLAG);
        // Children draw into the saved layer, so the erasing below affects only them and not what
        // lies beneath this view.
        super.dispatchDraw(canvas);

        if (topLeftRadius > 0) {
            // The path runs from (0, r) to the origin to (r, 0); arcTo then follows the 2r box's
            // circle from -90 degrees, sweeping -90 to 180, back to (0, r), and close leaves only
            // the wedge outside the arc. Example: r = 8 erases the area between the 16 by 16 box's
            // arc and the corner.
            Path path = new Path();

            path.moveTo(0, topLeftRadius);
            path.lineTo(0, 0);
            path.lineTo(topLeftRadius, 0);

            path.arcTo(new RectF(0, 0, 2 * topLeftRadius, 2 * topLeftRadius), -90, -90);
            path.close();

            canvas.drawPath(path, clearPaint);
        }
        if (topRightRadius > 0) {
            int width = getWidth();
            Path path = new Path();

            path.moveTo(width - topRightRadius, 0);
            path.lineTo(width, 0);
            path.lineTo(width, topRightRadius);

            // Same wedge mirrored: the arc starts at 0 degrees, at (width, r), exactly where the
            // straight edges end, so arcTo adds no joining line.
            path.arcTo(new RectF(width - 2 * topRightRadius, 0, width, 2 * topRightRadius), 0, -90);
            path.close();

            canvas.drawPath(path, clearPaint);
        }
        if (bottomLeftRadius > 0) {
            int height = getHeight();

            Path path = new Path();

            path.moveTo(0, height - bottomLeftRadius);
            path.lineTo(0, height);
            path.lineTo(bottomLeftRadius, height);

            // The arc starts at 90 degrees, at (r, height), where the edges end, and sweeps to
            // 180, reaching (0, height - r).
            path.arcTo(new RectF(0, height - 2 * bottomLeftRadius, 2 * bottomLeftRadius, height), 90, 90);
            path.close();

            canvas.drawPath(path, clearPaint);
        }
        if (bottomRightRadius > 0) {
            int width = getWidth();
            int height = getHeight();

            Path path = new Path();

            path.moveTo(width - bottomRightRadius, height);
            path.lineTo(width, height);
            path.lineTo(width, height - bottomRightRadius);

            // The arc starts at (width, height - r), the current point, and sweeps 90 degrees to
            // (width - r, height).
            path.arcTo(new RectF(width - 2 * bottomRightRadius, height - 2 * bottomRightRadius, width, height), 0, 90);
            path.close();

            canvas.drawPath(path, clearPaint);
        }

        // восстановим исходное состояние canvas, чтобы все, что рисуем дальше не было обрезано
        canvas.restore();
    }

    /**
     * Replaces all four radii, including those from XML, and redraws; passing 0 leaves every
     * corner square.
     */
    public void setRoundRadius(float radius)
    {
        topLeftRadius = radius;
        topRightRadius = radius;
        bottomLeftRadius = radius;
        bottomRightRadius = radius;
        invalidate();
    }
}
