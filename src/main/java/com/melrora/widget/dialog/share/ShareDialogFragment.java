package com.melrora.widget.dialog.share;

import android.view.View;

import com.melrora.widget.dialog.base.SIDialogFragment;

import h9.BaseDialogController;

/**
 * The kit's share dialog: its controller keeps the share panel that ShareAnimatorListener shows when
 * the panel's enter animation starts.
 */
public class ShareDialogFragment extends SIDialogFragment {

    public abstract static class DialogController extends BaseDialogController {
        public View shareContainer;
    }
}
