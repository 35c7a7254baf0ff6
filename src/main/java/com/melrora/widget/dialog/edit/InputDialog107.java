/*
 * Shows a text input dialog built on the group rename dialog base and configured by fragment
 * arguments that newInstance packs. onCreate copies the title, hint, trailing label and length
 * limit into fields. onCreateView shows the trailing label, and initView passes the fields to the
 * base class's chained setters and registers this object as its operation listener. Typing sets
 * whether OK is enabled, and OK and Cancel are passed on to the listener set by
 * setOnDialogBtnListener.
 */
package com.melrora.widget.dialog.edit;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.melrora.widget.R;
import com.melrora.widget.dialog.rename.GroupRenameDialogFragment;

import logging.Logger;

public class InputDialog107 extends GroupRenameDialogFragment implements GroupRenameDialogFragment.OpeListener {

    private String titleText;
    private String hintText;
    private String inputEndText;
    /**
     * -1 is also the fallback read in onCreate, so a dialog created without a limit passes -1 to
     * setAttrValue.
     */
    private int maxLengthLimit = -1;

    private static final String KEY_ATTR_TITLE = "attr_title";
    private static final String KEY_ATTR_HINT = "attr_hint";
    private static final String KEY_ATTR_INPUT_END_TEXT = "attr_input_end_text";
    private static final String KEY_ATTR_MAX_LENGTH = "attr_max_length";
    private static final String KEY_ATTR_SUPPORT_HIDDEN = "attr_support_hidden";

    public interface InputDialogListener {
        void onCancel();

        void onConfirm(String value);
    }

    /**
     * A plain field, not an argument, so an instance the framework recreates through the
     * no-argument constructor has no listener until setOnDialogBtnListener is called again, and
     * its clicks notify nobody.
     */
    private InputDialogListener mListener = null;

    public TextView mEndInputTextView;

    public InputDialog107() {
    }

    public static InputDialog107 newInstance(String title, String attrName, String value, String hint, int maxLimit, String endInputText) {
        Bundle args = new Bundle();
        args.putString(KEY_ATTR_TITLE, title);
        args.putString("attr_name", attrName);
        args.putString("attr_value", value);
        args.putString(KEY_ATTR_HINT, hint);
        args.putInt(KEY_ATTR_MAX_LENGTH, maxLimit);
        args.putString(KEY_ATTR_INPUT_END_TEXT, endInputText);
        InputDialog107 fragment = new InputDialog107();
        fragment.setArguments(args);
        return fragment;
    }

    public void setOnDialogBtnListener(InputDialogListener listener) {
        mListener = listener;
    }

    @Override
    public int getDialogLayoutId() {
        return R.layout.sdkwidget_group_input_dialog_107;
    }

    @Override
    public void onCancelClick() {
        if (mListener != null) mListener.onCancel();
    }

    @Override
    public void initView(@NonNull View rootView) {
        // OK starts enabled only when the original value is non-empty, so a dialog opened with a
        // null or empty value keeps OK off until a non-blank character is typed.
        setTitle(titleText)
                .setAttrTitle(getOriginAttrName())
                .setAttrValue(getOriginAttrValue(), hintText, maxLengthLimit)
                .setOpeListener(this)
                .setOkBtnEnable(!TextUtils.isEmpty(getOriginAttrValue()));
        showSoftInput2Edit();
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // onCreate runs before onCreateView, so inputEndText is ready when the label is set up.
        // Without arguments the text fields stay null and the limit stays -1.
        Bundle bundle = getArguments();
        if (bundle != null) {
            titleText = bundle.getString(KEY_ATTR_TITLE);
            hintText = bundle.getString(KEY_ATTR_HINT);
            inputEndText = bundle.getString(KEY_ATTR_INPUT_END_TEXT);
            maxLengthLimit = bundle.getInt(KEY_ATTR_MAX_LENGTH, -1);
        }
    }

    @NonNull
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View root = super.onCreateView(inflater, container, savedInstanceState);
        mEndInputTextView = root.findViewById(R.id.tv_input_end_text);
        // With null or empty text the label keeps whatever visibility its layout gives it.
        if (!TextUtils.isEmpty(inputEndText)) {
            mEndInputTextView.setVisibility(View.VISIBLE);
            mEndInputTextView.setText(inputEndText);
        }
        return root;
    }

    @Override
    public void onDismissEvent() {

    }

    @Override
    public boolean onOkIntercept(@Nullable String text) {
        return false;
    }

    @Override
    public void onOkClick(@Nullable String text) {
        if (mListener != null) {
            mListener.onConfirm(text);
        }
        // Dismisses after the listener has run, and also when no listener is set.
        dismiss();
    }

    @Override
    public void afterTextChanged(@Nullable Editable s) {
        // Trimming makes whitespace-only input disable OK: "  " trims to "" with length 0, while "
        // ab " trims to "ab" with length 2 and enables it. A null Editable counts as empty.
        String text = s == null ? "" : s.toString().trim();
        setOkBtnEnable(text.length() != 0);
    }
}
