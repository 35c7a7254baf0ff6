package com.melrora.widget.dialog.rename;

import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.text.Editable;
import android.text.InputFilter;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.melrora.widget.R;
import com.melrora.widget.dialog.base.BaseActionDialogFragment;

/**
 * Dialog with a title, an attribute name and an edit box for its value, and OK/cancel buttons;
 * the clicks and text changes go to its OpeListener.
 */
public abstract class GroupRenameDialogFragment extends BaseActionDialogFragment {

    public interface OpeListener {
        void onCancelClick();

        void onDismissEvent();

        boolean onOkIntercept(@Nullable String text);

        void onOkClick(@Nullable String text);

        void afterTextChanged(@Nullable Editable s);
    }

    public TextView mTitleView;
    public TextView mAttrTitleView;
    public EditText mEditText;
    public View mOkBtn;
    public OpeListener mOpeListener;

    public abstract int getDialogLayoutId();

    public abstract void initView(@NonNull View rootView);

    public String getOriginAttrName() {
        return getArguments() == null ? null : getArguments().getString("attr_name");
    }

    public String getOriginAttrValue() {
        return getArguments() == null ? null : getArguments().getString("attr_value");
    }

    @NonNull
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View root = inflater.inflate(getDialogLayoutId(), container, false);
        mTitleView = root.findViewById(R.id.title_text);
        mAttrTitleView = root.findViewById(R.id.msg_view);
        mEditText = root.findViewById(R.id.edit_text);
        mOkBtn = root.findViewById(R.id.quit_ok);
        mEditText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                if (mOpeListener != null) {
                    mOpeListener.afterTextChanged(s);
                }
            }
        });
        mOkBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String text = mEditText.getText().toString();
                if (mOpeListener != null && !mOpeListener.onOkIntercept(text)) {
                    mOpeListener.onOkClick(text);
                }
            }
        });
        root.findViewById(R.id.quit_cancel).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mOpeListener != null) {
                    mOpeListener.onCancelClick();
                }
                dismiss();
            }
        });
        initView(root);
        return root;
    }

    public GroupRenameDialogFragment setTitle(String title) {
        mTitleView.setText(title);
        return this;
    }

    public GroupRenameDialogFragment setAttrTitle(String attrTitle) {
        mAttrTitleView.setText(attrTitle);
        return this;
    }

    public GroupRenameDialogFragment setAttrValue(String value, String hint, int maxLimit) {
        if (maxLimit > 0) {
            mEditText.setFilters(new InputFilter[]{new InputFilter.LengthFilter(maxLimit)});
        }
        mEditText.setHint(hint);
        mEditText.setText(value);
        mEditText.setSelection(mEditText.getText().length());
        return this;
    }

    public GroupRenameDialogFragment setOpeListener(OpeListener listener) {
        mOpeListener = listener;
        return this;
    }

    public GroupRenameDialogFragment setOkBtnEnable(boolean enable) {
        mOkBtn.setEnabled(enable);
        return this;
    }

    public void showSoftInput2Edit() {
        mEditText.requestFocus();
        mEditText.post(new Runnable() {
            @Override
            public void run() {
                InputMethodManager imm = (InputMethodManager) mEditText.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
                if (imm != null) {
                    imm.showSoftInput(mEditText, InputMethodManager.SHOW_IMPLICIT);
                }
            }
        });
    }

    @Override
    public void onDismiss(@NonNull DialogInterface dialog) {
        super.onDismiss(dialog);
        if (mOpeListener != null) {
            mOpeListener.onDismissEvent();
        }
    }
}
