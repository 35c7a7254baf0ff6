/*
 * Text view that shows every text assigned through setText in upper case.
 */
package com.melrora.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatTextView;

public class UpperCaseTextView extends AppCompatTextView {

    public UpperCaseTextView(Context context) {
        super(context);
    }

    public UpperCaseTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public UpperCaseTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /**
     * Converts to a plain String using the default locale, so any spans in the given text are
     * dropped; null passes through unchanged.
     */
    @Override
    public void setText(CharSequence text, TextView.BufferType type) {
        super.setText(text == null ? null : text.toString().toUpperCase(), type);
    }
}
