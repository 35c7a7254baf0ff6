/*
 * Draws a solid line as a View whose background color is the line color. Its size along any axis
 * not given an exact size is the line weight in pixels. The constructor reads the color and weight
 * from XML attributes, and onMeasure applies the weight.
 */
package com.tallefen.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.View;

import com.tallefen.R;

/**
 * 布局分割符
 */
public class LineDivider
    extends View
{

    public int lineWeight = 1;
    
    public LineDivider(Context context, AttributeSet attrs)
    {
        super(context, attrs);
        TypedArray array = context.obtainStyledAttributes(attrs, R.styleable.LineDivider);
        setBackgroundColor(array.getColor(R.styleable.LineDivider_lineColor, 
                context.getResources().getColor(R.color.uikit_line_color)));
        // The weight defaults to 1 and is raised to 1 if it is zero or negative, so a bad
        // attribute still gives a visible 1-pixel line.
        lineWeight = array.getInteger(R.styleable.LineDivider_lineWeight, 1);
        if (lineWeight <= 0)
        {
            lineWeight = 1;
        }
        if (isInEditMode())
        {
            invalidate();
        }
        array.recycle();
    }
    
    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec)
    {
        int fixWidth = MeasureSpec.getSize(widthMeasureSpec);
        // For example, a match_parent width with an exact 720 and a wrap_content height with
        // weight 2 measures 720 by 2. An exact size of zero also falls back to the weight.
        if (MeasureSpec.getMode(widthMeasureSpec) != MeasureSpec.EXACTLY)
        {
            fixWidth = lineWeight;
        }
        if (fixWidth <= 0)
        {
            fixWidth = lineWeight;
        }
        
        int fixHeight = MeasureSpec.getSize(heightMeasureSpec);
        if (MeasureSpec.getMode(heightMeasureSpec) != MeasureSpec.EXACTLY)
        {
            fixHeight = lineWeight;
        }
        if (fixHeight <= 0)
        {
            fixHeight = lineWeight;
        }
        
        setMeasuredDimension(fixWidth, fixHeight);
    }
    
    public void setLineColor(int lineColor)
    {
        setBackgroundColor(lineColor);
    }

    /**
     * Stored as given, and used the next time onMeasure runs.
     */
    public void setLineWeight(int lineWeight)
    {
        this.lineWeight = lineWeight;
        invalidate();
    }

}
