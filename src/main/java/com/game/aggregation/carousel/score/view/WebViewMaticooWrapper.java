package com.game.aggregation.carousel.score.view;

import android.content.Context;
import android.util.AttributeSet;

/**
 * The web view frame of the interactive and Maticoo ad pages (their activities add the JS bridges).
 */
public class WebViewMaticooWrapper extends WebViewWrapper {

    public WebViewMaticooWrapper(Context context) {
        super(context);
    }

    public WebViewMaticooWrapper(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
