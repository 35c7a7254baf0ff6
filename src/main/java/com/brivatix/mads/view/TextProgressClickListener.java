/*
 * Turns a plain view click into onSelected(false, false); the listener must not be null, or the
 * click throws.
 */
package com.brivatix.mads.view;

import android.view.View;

public class TextProgressClickListener implements View.OnClickListener {
    public final TextProgress.OnProgressSelectListener listener;

    public TextProgressClickListener(TextProgress.OnProgressSelectListener listener) {
        this.listener = listener;
    }

    @Override
    public void onClick(View view) {
        this.listener.onSelected(false, false);
    }
}
