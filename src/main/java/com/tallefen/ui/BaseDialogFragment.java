/*
 * Base for app dialogs that gives them a translucent, title-less style, a window animation,
 * optional full-screen flags and control over cancelling. onCreateDialog applies the animation and
 * window params; onActivityCreated then makes the status bar translucent, tries a reflective
 * dark-icon call and clears the decor background. mCouldCancel and mIsFullScreen are read when the
 * dialog is built, so setCouldCancel and setFullScreen must be called before showing. Confirm and
 * cancel reach the ConfirmListener, and fragment destruction reaches the DismissListener.
 */
package com.tallefen.ui;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Color;
import android.os.Bundle;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.tallefen.R;

import com.melrora.base.core.stats.StatsManager;

import app.luckymoney.NotificationBarUtil;

import ad.sdk.support.AppContext;

import logging.Logger;

import java.lang.reflect.Field;
import java.lang.reflect.Method;

public class BaseDialogFragment extends DialogFragment {
    private static final String TAG = "BaseDialogFragment";

    public Context mContext;

    /**
     * Starts true; when false, outside touches and Back cannot close the dialog.
     */
    private boolean mCouldCancel = true;
    private ConfirmListener mListener;
    private DismissListener mDismissListener;
    private boolean mIsFullScreen = false;

    private void onDialogDismiss() {
        if (mDismissListener != null) {
            // Passes the concrete subclass's simple name, so two instances of the same subclass
            // report the same string.
            mDismissListener.onDismiss(this.getClass().getSimpleName());
        }
    }

    private void updateWidowAnimations(Dialog dialog) {
        Window window = dialog.getWindow();
        if (window != null) {
            // Goes through getDialogAnimations so a subclass can swap the style by overriding it.
            window.setWindowAnimations(getDialogAnimations());
        }
    }

    @Override
    public void dismiss() {
        try {
            // Allowing state loss avoids the exception raised after the host has saved its state;
            // anything still thrown is logged, not rethrown.
            dismissAllowingStateLoss();
        } catch (Exception e) {
            Logger.log(Log.ERROR, TAG, "dismiss exception", e);
        }
    }

    public int getDialogAnimations() {
        return R.style.common_dialog_animstyle;
    }

    /**
     * Routes every key through handleOnKeyDown, so a subclass that overrides it changes what the
     * dialog consumes.
     */
    private final DialogInterface.OnKeyListener mKeyListener = (di, keyCode, event) -> handleOnKeyDown(keyCode, event);

    /**
     * @return 不可取消时是否拦截返回键
     */
    public boolean handleOnKeyDown(int keyCode, KeyEvent event) {
        // Consumes the event only when the dialog is not cancellable, the key is Back and the
        // repeat count is 0; for example, with mCouldCancel false a held Back key at repeat 1
        // returns false and passes on.
        return !mCouldCancel && keyCode == KeyEvent.KEYCODE_BACK && event.getRepeatCount() == 0;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        final Dialog dialog = getDialog();
        if (dialog != null) {
            Window window = dialog.getWindow();
            // 透明状态栏并通过反射设置深色状态栏图标
            if (window != null) {
                // Makes the status bar translucent so the dialog content can draw behind it.
                window.setFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS,
                        WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
                Logger.debug("NotificationBarUtil", "setDarkStatus >> window : " + window
                        + " ; dark : true ; methodSetDarkStatusIcon : " + NotificationBarUtil.darkStatusIconMethod);
                try {
                    // The reflective method may be null, which skips the call; an invocation
                    // failure is only logged.
                    Method setDarkStatusIcon = NotificationBarUtil.darkStatusIconMethod;
                    if (setDarkStatusIcon != null) {
                        setDarkStatusIcon.invoke(window, true);
                    }
                } catch (Exception e) {
                    Logger.debug("NotificationBarUtil", "Exception : " + e);
                }
            }

            try {
                // getWindow may be null here; the resulting exception is caught and sent to stats
                // instead of crashing.
                View decorView = dialog.getWindow().getDecorView();
                decorView.setBackgroundColor(Color.TRANSPARENT);
            } catch (Exception e) {
                StatsManager.logException(AppContext.context, e);
            }
        } else {
            // Without a dialog, the fragment stops trying to show one and acts as a plain
            // fragment.
            setShowsDialog(false);
        }
        try {
            // A NullPointerException from the superclass is swallowed so setup above still counts.
            super.onActivityCreated(savedInstanceState);
        } catch (NullPointerException ignored) {
        }

    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        mContext = context;
    }

    public void onCancel() {
        if (mListener != null) {
            mListener.onCancel();
        }
    }

    @Override
    public void onCancel(DialogInterface dialog) {
        super.onCancel(dialog);
        // Forwards the system cancel to the no-argument onCancel, which notifies the
        // ConfirmListener.
        onCancel();
    }

    @Override
    public void onCreate(@Nullable Bundle bundle) {
        super.onCreate(bundle);

        // Combines no title with a translucent theme, so only the subclass layout is visible.
        setStyle(STYLE_NO_TITLE, android.R.style.Theme_Translucent);
    }

    @NonNull
    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        final Dialog dialog = super.onCreateDialog(savedInstanceState);
        // Animation and params must be set before the dialog is returned, since the cancel flags
        // and key listener are attached here.
        updateWidowAnimations(dialog);
        updateDialogParams(dialog);
        return dialog;
    }

    @Override
    public void onDestroy() {
        // The dismiss listener fires when the fragment is destroyed, not on the dialog's own
        // dismiss callback.
        onDialogDismiss();
        super.onDestroy();
    }

    public void onOk() {
        if (mListener != null) {
            mListener.onConfirm();
        }
    }

    public final void setCouldCancel(boolean couldCancel) {
        mCouldCancel = couldCancel;
    }

    public void setDialogDismissListener(DismissListener listener) {
        mDismissListener = listener;
    }

    public final void setFullScreen() {
        this.mIsFullScreen = true;
    }

    public void setOnConfirmListener(ConfirmListener listener) {
        mListener = listener;
    }

    @Override
    public void show(FragmentManager manager, String tag) {
        try {
            Class<?> dialogFragmentClass = Class.forName("androidx.fragment.app.DialogFragment");
            Object newInstance = dialogFragmentClass.getConstructor().newInstance();
            Field mDismissedField = dialogFragmentClass.getDeclaredField("mDismissed");
            mDismissedField.setAccessible(true);
            mDismissedField.set(newInstance, false);

            Field mShownByMeField = dialogFragmentClass.getDeclaredField("mShownByMe");
            mShownByMeField.setAccessible(true);
            mShownByMeField.set(newInstance, true);
        } catch (Exception e) {
            e.printStackTrace();
        }
        FragmentTransaction ft = manager.beginTransaction();
        ft.add(this, tag);
        // Committing with state loss lets show be called after the host saved its state without
        // throwing; the add runs later, not inside this call.
        ft.commitAllowingStateLoss();
    }

    public void updateDialogParams(Dialog dialog) {
        if (mIsFullScreen) {
            // Full screen also keeps the screen on while the dialog is shown.
            WindowManager.LayoutParams params = dialog.getWindow().getAttributes();
            params.flags |= WindowManager.LayoutParams.FLAG_FULLSCREEN;
            params.flags |= WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON;
            dialog.getWindow().setAttributes(params);
        }
        // 是否可触摸外层退出
        dialog.setCanceledOnTouchOutside(mCouldCancel);
        // Back-press cancelling follows the same flag as outside touches, and the key listener
        // adds the first-Back interception.
        dialog.setCancelable(mCouldCancel);

        dialog.setOnKeyListener(mKeyListener);
    }

    /**
     * onConfirm is reached through onOk, and onCancel through either cancel path.
     */
    public interface ConfirmListener {
        void onConfirm();

        void onCancel();
    }

    public interface DismissListener {
        void onDismiss(String dialogTag);
    }
}
