/*
 * Dispatches a click by the fixed action code: 0 forwards to the ad view's icon handler, 1 to the
 * number entry fragment's continue handler, and any other value casts target to FeedbackDialog and
 * dismisses it, so target must have the type its code expects.
 */
package com.braberio.ad.dsp;

import android.app.Dialog;
import android.view.View;

import com.tallefen.ui.EnterNumFragment;

import eb.FeedbackDialog;

public final class CodedClickListener implements View.OnClickListener {

    public final int action;
    public final Object target;

    public CodedClickListener(Object target, int action) {
        this.action = action;
        this.target = target;
    }


    @Override
    public final void onClick(View v) {
        switch (action) {
            case 0:
                DspSpRenderView.handleIconClick((DspSpRenderView) target, v);
                break;
            case 1:
                EnterNumFragment.onContinueClicked((EnterNumFragment) target, v);
                break;
            default: {
                Dialog dialog = (FeedbackDialog) target;
                dialog.dismiss();
                break;
            }
        }
    }
}
