package com.melrora.widget.dialog.base;

import android.view.KeyEvent;

/**
 * Dialog fragment that may refuse the back key, and tells whether its view exists yet.
 */
public class BaseActionDialogFragment extends BaseDialogFragment {
    private boolean mCouldCancel = true;

    public void setCouldCancel(boolean couldCancel) {
        mCouldCancel = couldCancel;
    }

    public boolean isViewCreated() {
        return getView() != null;
    }

    @Override
    public boolean handleOnKeyDown(int keyCode, KeyEvent event) {
        return !mCouldCancel;
    }
}
