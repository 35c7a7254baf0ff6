package app.luckymoney;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.ColorFilter;
import android.graphics.Paint;
import android.graphics.PixelFormat;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;

import java.util.List;

/**
 * The lottery wheel: the wheel picture with one label (the coins of a prize) in each of its equal
 * sectors, the first sector starting at the top and going clockwise.
 */
public class LotteryWheelDrawable extends Drawable {
    public final Drawable background;
    public final List<String> labels;
    public final Paint textPaint;

    public LotteryWheelDrawable(Context context, Drawable background, List<String> labels) {
        this.background = background;
        this.labels = labels;
        textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        textPaint.setColor(0xFFE02020);
        textPaint.setFakeBoldText(true);
        textPaint.setTextAlign(Paint.Align.CENTER);
        textPaint.setTextSize(14 * context.getResources().getDisplayMetrics().scaledDensity);
    }

    @Override
    public void draw(Canvas canvas) {
        Rect bounds = getBounds();
        if (background != null) {
            background.setBounds(bounds);
            background.draw(canvas);
        }
        if (labels == null || labels.isEmpty()) {
            return;
        }
        float cx = bounds.exactCenterX();
        float cy = bounds.exactCenterY();
        float radius = Math.min(bounds.width(), bounds.height()) / 2f;
        float sweep = 360f / labels.size();
        for (int i = 0; i < labels.size(); i++) {
            canvas.save();
            canvas.rotate(sweep * i + sweep / 2, cx, cy);
            canvas.drawText(labels.get(i), cx, cy - radius * 0.65f, textPaint);
            canvas.restore();
        }
    }

    @Override
    public int getIntrinsicWidth() {
        return background == null ? -1 : background.getIntrinsicWidth();
    }

    @Override
    public int getIntrinsicHeight() {
        return background == null ? -1 : background.getIntrinsicHeight();
    }

    @Override
    public void setAlpha(int alpha) {
        textPaint.setAlpha(alpha);
        if (background != null) {
            background.setAlpha(alpha);
        }
    }

    @Override
    public void setColorFilter(ColorFilter colorFilter) {
        textPaint.setColorFilter(colorFilter);
    }

    @Override
    public int getOpacity() {
        return PixelFormat.TRANSLUCENT;
    }
}
