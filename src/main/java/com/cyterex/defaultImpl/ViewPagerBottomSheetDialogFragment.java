package com.cyterex.defaultImpl;

import android.app.Dialog;
import android.view.View;

import com.google.android.material.bottomsheet.BottomSheetDialogFragment;

/**
 * A bottom-sheet dialog fragment whose sheet holds a ViewPager; once shown, {@link #behavior} keeps the sheet's
 * drag in step with the list of the current page.
 */
public abstract class ViewPagerBottomSheetDialogFragment extends BottomSheetDialogFragment {

    public ViewPagerBottomSheetBehavior behavior;

    /** The sheet's layout, or 0 when the subclass builds its view itself. */
    public abstract int setLayoutId();

    @Override
    public void onStart() {
        super.onStart();
        Dialog dialog = getDialog();
        if (dialog != null) {
            View sheet = dialog.findViewById(com.google.android.material.R.id.design_bottom_sheet);
            if (sheet != null) {
                behavior = new ViewPagerBottomSheetBehavior(sheet);
            }
        }
    }
}
