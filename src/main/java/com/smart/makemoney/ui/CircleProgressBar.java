/*
 * Draws a circular progress ring, with a full 360° track and a progress arc over it, both starting
 * at the top (-90°). Stroke widths and radius come from dimension resources in the constructor,
 * and the arc rectangle is fixed there too, so it uses the padding present at construction.
 * setProgress redraws at once, while setMax takes effect on the next draw.
 */
package com.smart.makemoney.ui;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

import androidx.annotation.Nullable;

import com.smart.makemoney.R;

public class CircleProgressBar extends View {
    public Paint progressPaint;
    public Paint trackPaint;
    //底轨的线宽
    public float trackStrokeWidth = 10;
    //进度的线宽
    public float progressStrokeWidth = 5;
    //是圆角
    public boolean roundCap = true;
    //最大进度
    public long max = 100;
    //进度
    public long progress;
    //矩形
    public RectF arcBounds;
    public int radius;

    public CircleProgressBar(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs, 0);
        progressPaint = new Paint();
        progressPaint.setAntiAlias(true); // 抗锯齿
        progressPaint.setDither(true); // 防抖动
        progressPaint.setStyle(Paint.Style.STROKE);
        trackPaint = new Paint();
        trackPaint.setAntiAlias(true); // 抗锯齿
        trackPaint.setDither(true); // 防抖动
        trackPaint.setStyle(Paint.Style.STROKE);
        int trackColor = getResources().getColor(R.color.make_money_E02020);
        int progressColor = getResources().getColor(R.color.make_money_black_transparent_20);
        radius = getResources().getDimensionPixelSize(R.dimen.make_money_dimens_24dp);
        progressStrokeWidth = getResources().getDimension(R.dimen.make_money_dimens_2dp);
        trackStrokeWidth = getResources().getDimension(R.dimen.make_money_dimens_2dp);
        // roundCap is still its initial true here, so the progress arc gets rounded ends while the
        // track keeps the default cap.
        if (roundCap) {
            progressPaint.setStrokeCap(Paint.Cap.ROUND);
        }
        progressPaint.setStrokeWidth(progressStrokeWidth);
        progressPaint.setColor(trackColor);
        trackPaint.setStrokeWidth(trackStrokeWidth);
        trackPaint.setColor(progressColor);
        // Insets by half a stroke so the stroke fits inside the rectangle. Example with radius 72,
        // stroke 6 and no padding: the rectangle is (3,3)-(153,153), inside the measured 156 by
        // 156.
        arcBounds = new RectF(
                getPaddingLeft() + trackStrokeWidth / 2,
                getPaddingTop() + trackStrokeWidth / 2,
                getPaddingLeft() + 2 * radius + 3 * trackStrokeWidth / 2,
                getPaddingTop() + 2 * radius + 3 * trackStrokeWidth / 2);
    }

    @Override
    public void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        canvas.drawArc(arcBounds, -90, 360, false, trackPaint);
        // The sweep uses long integer math and truncates: progress 3000 with max 10000 gives
        // 1080000/10000 = 108°. A max of 0 throws, since long division by zero is an error.
        canvas.drawArc(arcBounds, -90, 360 * progress / max, false, progressPaint);
    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        // Ignores the measure specs and always requests a square sized from radius, stroke and
        // padding.
        setMeasuredDimension((int) (2 * (radius + trackStrokeWidth) + getPaddingLeft() + getPaddingRight())
                , (int) (2 * (radius + trackStrokeWidth) + getPaddingTop() + getPaddingBottom()));
    }

    /**
     * Does not invalidate, so the ring keeps its old sweep until the next redraw.
     */
    public void setMax(long max) {
        this.max = max;
    }

    public void setProgress(long progress) {
        this.progress = progress;
        invalidate();
    }
}
