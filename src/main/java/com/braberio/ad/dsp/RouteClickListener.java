/*
 * Turns a click into one of four actions by the fixed code: the ad view's content handler, the ad
 * view's title handler, the number entry fragment's country picker, or, for any other code, a
 * video ad click report. target must be of the type its code expects, or the cast fails on click.
 */
package com.braberio.ad.dsp;

import android.view.View;

import com.tallefen.ui.EnterNumFragment;

import ui.media.AdClickListener;
import san.video.VastVideoView;

public final class RouteClickListener implements View.OnClickListener {

    public final int action;
    public final Object target;

    public RouteClickListener(Object target, int action) {
        this.action = action;
        this.target = target;
    }


    @Override
    public final void onClick(View v) {
        switch (action) {
            case 0:
                DspRenderView.onContentClick((DspRenderView) target, v);
                break;
            case 1:
                DspSpRenderView.handleTitleClick((DspSpRenderView) target, v);
                break;
            case 2:
                EnterNumFragment.onCountrySelectClicked((EnterNumFragment) target, v);
                break;
            // Reports the click under the label video with both flags false, only when a listener
            // is attached.
            default: {
                AdClickListener listener = ((VastVideoView) target).mediaViewListener;
                if (listener != null) {
                    listener.onAdClick("video", false, false);
                }
                break;
            }
        }
    }

}
