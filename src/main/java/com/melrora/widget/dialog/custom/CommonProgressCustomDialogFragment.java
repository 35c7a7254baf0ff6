/*
 * Shows a translucent progress dialog with no title and an optional text line. The static
 * showProgressDialog overloads store the message in the arguments bundle, set cancelability (false
 * unless asked), show the fragment through the activity's support fragment manager under a tag,
 * and return it. onCreate reads the message back from the arguments, and onCreateView inflates the
 * layout and shows the text only when the message is non-empty.
 */
package com.melrora.widget.dialog.custom;

import android.os.Bundle;
import android.support.v4.media.d_2;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentActivity;

import com.melrora.widget.R;
import com.melrora.widget.dialog.base.BaseActionDialogFragment;

/**
 * Displays an area for progress.
 */
public class CommonProgressCustomDialogFragment extends BaseActionDialogFragment {
    /**
     * Which message should be displayed.
     */
    public static final String EXTRA_MSG = "msg";

    /**
     * Default fragment-manager tag, used by the two-argument overload.
     */
    private static final String TAG = "CommonProgressCustomDialogFragment";
    private TextView mMessageView;
    private String mMessage;

    public static CommonProgressCustomDialogFragment showProgressDialog(FragmentActivity activity, String msg) {
        return showProgressDialog(activity, TAG, msg);
    }

    public static CommonProgressCustomDialogFragment showProgressDialog(FragmentActivity activity, String tag, String msg) {
        return showProgressDialog(activity, tag, msg, false);
    }

    public static CommonProgressCustomDialogFragment showProgressDialog(FragmentActivity activity, String tag, String msg, boolean couldCancel) {
        // The message travels in the arguments rather than in a field. Arguments are kept when the
        // fragment is recreated, so onCreate can always read it back from there.
        final Bundle args = d_2.b(EXTRA_MSG, msg);
        final CommonProgressCustomDialogFragment dialog = new CommonProgressCustomDialogFragment();
        dialog.setCouldCancel(couldCancel);
        dialog.setArguments(args);
        dialog.show(activity.getSupportFragmentManager(), tag);
        return dialog;
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        final Bundle args = getArguments();
        // The message is reset first, so a missing bundle or key leaves it null. onCreateView then
        // treats null like an empty message and hides the text.
        mMessage = null;
        if (null != args) {
            mMessage = args.getString(EXTRA_MSG);
        }

        setStyle(DialogFragment.STYLE_NO_TITLE, android.R.style.Theme_Translucent);
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.widget_progress_dialog_fragment, container, false);
        mMessageView = view.findViewById(R.id.progress_text);

        // Both null and an empty message hide the text view; any other string is shown as given.
        if (!TextUtils.isEmpty(mMessage)) {
            mMessageView.setVisibility(View.VISIBLE);
            mMessageView.setText(mMessage);
        } else {
            mMessageView.setVisibility(View.GONE);
        }

        return view;
    }
}
