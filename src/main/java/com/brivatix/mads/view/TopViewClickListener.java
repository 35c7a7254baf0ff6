/*
 * Forwards a tap on the AdTopView skip text to its finish listener, read on each click, so a
 * listener set later still works; with none set the tap is ignored.
 */
package com.brivatix.mads.view;

import android.view.View;

public class TopViewClickListener implements View.OnClickListener {
    public final AdTopView topView;

    public TopViewClickListener(AdTopView topView) {
        this.topView = topView;
    }

    @Override
    public void onClick(View v) {
        AdTopView.OnFinishListener listener = topView.finishListener;
        if (listener != null) {
            listener.onFinish();
        }
    }
}
