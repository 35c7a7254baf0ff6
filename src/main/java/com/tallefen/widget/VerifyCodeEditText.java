package com.tallefen.widget;

import android.content.Context;
import android.text.Editable;
import android.text.InputFilter;
import android.text.InputType;
import android.text.TextWatcher;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatEditText;

/**
 * Input of the SMS code: digits only, at most codeLength of them; a full code goes to the listener.
 */
public class VerifyCodeEditText extends AppCompatEditText {
    private int codeLength;
    private OnCodeCompleteListener listener;

    /** Told when the whole code has been typed. */
    public interface OnCodeCompleteListener {
        void onCodeComplete(String code);
    }

    public VerifyCodeEditText(Context context) {
        this(context, null);
    }

    public VerifyCodeEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
        setInputType(InputType.TYPE_CLASS_NUMBER);
        addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                if (listener != null && codeLength > 0 && s.length() == codeLength) {
                    listener.onCodeComplete(s.toString());
                }
            }
        });
    }

    public void setCodeLength(int codeLength) {
        this.codeLength = codeLength;
        if (codeLength > 0) {
            setFilters(new InputFilter[]{new InputFilter.LengthFilter(codeLength)});
        }
    }

    public void setOnCodeCompleteListener(OnCodeCompleteListener listener) {
        this.listener = listener;
    }
}
