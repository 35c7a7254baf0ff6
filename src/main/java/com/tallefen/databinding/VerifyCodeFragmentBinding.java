/*
 * Wraps the views of the verify-code screen layout in one object with typed fields. inflate
 * inflates the layout without attaching it, attaches it by hand when asked, and hands the root to
 * bind. bind looks up each required child by id and builds the object only when all seven are
 * found. The constructor is private, so the static inflate and bind methods are the only ways to
 * get an instance, and every field is fixed once built.
 */
package com.tallefen.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.tallefen.R;
import com.tallefen.widget.BaseTitleBar;
import com.tallefen.widget.VerifyCodeEditText;

public final class VerifyCodeFragmentBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final TextView countDownSms;

    @NonNull
    public final LinearLayout resendSmd;

    @NonNull
    public final TextView resendSmdTv;

    @NonNull
    public final TextView title;

    @NonNull
    public final BaseTitleBar titleBar;

    @NonNull
    public final TextView tvSendNumber;

    @NonNull
    public final VerifyCodeEditText verifyCodeEditView;

    private VerifyCodeFragmentBinding(@NonNull ConstraintLayout rootView,
        @NonNull TextView countDownSms, @NonNull LinearLayout resendSmd,
        @NonNull TextView resendSmdTv, @NonNull TextView title, @NonNull BaseTitleBar titleBar,
        @NonNull TextView tvSendNumber, @NonNull VerifyCodeEditText verifyCodeEditView) {
        this.rootView = rootView;
        this.countDownSms = countDownSms;
        this.resendSmd = resendSmd;
        this.resendSmdTv = resendSmdTv;
        this.title = title;
        this.titleBar = titleBar;
        this.tvSendNumber = tvSendNumber;
        this.verifyCodeEditView = verifyCodeEditView;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static VerifyCodeFragmentBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static VerifyCodeFragmentBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing parent here even though attachment is false lets the inflater build layout
        // params for the root from it. Attachment is then done separately with addView, so the
        // root is already in parent before bind runs.
        View root = inflater.inflate(R.layout.verify_code_fragment, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static VerifyCodeFragmentBinding bind(@NonNull View rootView) {
        // The body of this method is generated in a way you would not otherwise write.
        // This is done to optimize the compiled bytecode for size and performance.
        int id;
        // Each lookup stores its id in id before searching, so a break out of this block leaves id
        // naming the first view that was not found. The checks run in field order, so if both
        // title and title_bar are absent the error reports title.
        missingId: {
            id = R.id.count_down_sms;
            TextView countDownSms = ViewBindings.findChildViewById(rootView, id);
            if (countDownSms == null) {
                break missingId;
            }

            id = R.id.resend_smd;
            LinearLayout resendSmd = ViewBindings.findChildViewById(rootView, id);
            if (resendSmd == null) {
                break missingId;
            }

            id = R.id.resend_smd_tv;
            TextView resendSmdTv = ViewBindings.findChildViewById(rootView, id);
            if (resendSmdTv == null) {
                break missingId;
            }

            id = R.id.title;
            TextView title = ViewBindings.findChildViewById(rootView, id);
            if (title == null) {
                break missingId;
            }

            id = R.id.title_bar;
            BaseTitleBar titleBar = ViewBindings.findChildViewById(rootView, id);
            if (titleBar == null) {
                break missingId;
            }

            id = R.id.tv_send_number;
            TextView tvSendNumber = ViewBindings.findChildViewById(rootView, id);
            if (tvSendNumber == null) {
                break missingId;
            }

            id = R.id.verify_code_edit_view;
            VerifyCodeEditText verifyCodeEditView = ViewBindings.findChildViewById(rootView, id);
            if (verifyCodeEditView == null) {
                break missingId;
            }

            // The cast assumes the layout root is a ConstraintLayout; any other root type throws
            // ClassCastException here instead of the missing-view error.
            return new VerifyCodeFragmentBinding((ConstraintLayout) rootView, countDownSms,
                resendSmd, resendSmdTv, title, titleBar, tvSendNumber, verifyCodeEditView);
        }
        // Reached only through a break; the resource name of the failing id becomes the message of
        // the thrown NullPointerException.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
