/*
 * Shows a guide banner with a message and an action label inflated from guide_view_layout, and
 * lets a caller attach a click listener to the whole banner.
 */
package com.smart.makemoney.ui;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.smart.makemoney.R;

public class GuideView extends LinearLayout {
    public View rootView;
    public TextView messageView;
    public TextView actionView;
    public String actionText;
    public String message;
    public OnClickListener clicker;

    public GuideView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs, 0);
        // View.inflate with this as the root returns the root itself, so rootView is this
        // GuideView.
        rootView = View.inflate(context, R.layout.guide_view_layout, this);
        if (clicker != null) {
            rootView.setOnClickListener(clicker);
        }
        messageView = rootView.findViewById(R.id.tv_msg);
        actionView = rootView.findViewById(R.id.tv_action);
        if (actionView != null) {
            if (!TextUtils.isEmpty(actionText)) {
                actionView.setText(actionText);
            }
        }
        if (messageView != null && !TextUtils.isEmpty(message)) {
            messageView.setText(message);
        }
    }

    /**
     * Stores the listener and also applies it at once when the view already exists, so it can be
     * called at any time after construction.
     */
    public void setClicker(OnClickListener clicker) {
        this.clicker = clicker;
        if (rootView != null) {
            rootView.setOnClickListener(clicker);
        }
    }
}
