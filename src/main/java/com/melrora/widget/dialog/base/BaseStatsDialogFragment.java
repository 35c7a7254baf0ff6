package com.melrora.widget.dialog.base;

import androidx.fragment.app.DialogFragment;

/**
 * Root of the widget kit's dialog fragments.
 */
public class BaseStatsDialogFragment extends DialogFragment {
}
